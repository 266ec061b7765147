/*
 * Pairs each app-open key constant with a fixed string that getValue returns; the only constant is
 * SPLASH, paired with "splash".
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AppOpenAdKey {
    SPLASH("splash");

    public static EnumEntries<AppOpenAdKey> getEntries() {
        return $ENTRIES;
    }

    /**
     * Set once by the constructor; callers read this string rather than the constant's name.
     */
    private final String value;

    private static final EnumEntries<AppOpenAdKey> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public final String getValue() {
        return this.value;
    }

    AppOpenAdKey(String value) {
        this.value = value;
    }
}
