package minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys;

import enumentries.EntryList;
import kotlin.enums.a_2;

/**
 * This enum declares a single constant; the semicolon on its own line closes the list.
 */
public enum RewardedAdKey {
    PREMIUM_FILTER("premium_filter"),
	;

    private final String value;

    private static final EntryList entries = a_2.a(values());

	RewardedAdKey(String value) {
        this.value = value;
    }

    public static EntryList getEntries() {
        return entries;
    }

    public final String getValue() {
        return value;
    }
}
