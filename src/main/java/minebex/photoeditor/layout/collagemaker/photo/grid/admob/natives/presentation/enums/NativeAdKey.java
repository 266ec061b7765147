/*
 * Native ad placement keys, each carrying a string value read through getValue, with getEntries
 * returning a list of all ten constants built once from values().
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.admob.natives.presentation.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NativeAdKey {

    LANGUAGE("language"),
    LANGUAGE_B("language_b"),
    ON_BOARDING("on_boarding"),
    ON_BOARDING_B("on_boarding_b"),
    FULL_SCREEN("full_screen"),
    GALLERY("gallery"),
    SHARE("share"),
    EXIT("exit"),
    MENU("menu"),
    HOME_B("home_b");

    /**
     * Each value is the constant's name in lower case, for example HOME_B gives "home_b".
     */
    private final String value;

    NativeAdKey(final String value) {
        this.value = value;
    }

    /**
     * Although declared after the constructor, this still initialises after the constants, so
     * values() returns all ten.
     */
    private static final EnumEntries<NativeAdKey> entries = EnumEntriesKt.enumEntries(values());

    /**
     * Returns the same cached list on every call.
     */
    public static EnumEntries<NativeAdKey> getEntries() {
        return entries;
    }

    public final String getValue() {
        return value;
    }
}
