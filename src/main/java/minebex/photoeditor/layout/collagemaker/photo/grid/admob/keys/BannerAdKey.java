/*
 * Pairs each banner key constant with a string that getValue returns, and exposes all three
 * constants through getEntries.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BannerAdKey {
    /**
     * The strings do not always equal the lowercased constant name: FEATURED maps to "feature".
     */
    SPLASH("splash"),FEATURED("feature"),SAVED("saved");

    public static EnumEntries<BannerAdKey> getEntries() {
        return $ENTRIES;
    }

    private final String value;

    private static final EnumEntries<BannerAdKey> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public final String getValue() {
        return this.value;
    }

    BannerAdKey(String value) {
        this.value = value;
    }
}
