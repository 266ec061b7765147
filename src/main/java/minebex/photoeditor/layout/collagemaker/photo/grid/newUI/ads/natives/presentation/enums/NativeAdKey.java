package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.ads.natives.presentation.enums;

import enumentries.EntryList;
import kotlin.enums.a_2;

public enum NativeAdKey {

    LANGUAGE("language"),
    LANGUAGE_B("language_b"),
    ON_BOARDING("on_boarding"),
    ON_BOARDING_B("on_boarding_b"),
    FULL_SCREEN("full_screen"),
    GALLERY("gallery"),
    SHARE("share"),
    EXIT("exit");

    private final String value;

    NativeAdKey(final String value) {
        this.value = value;
    }

    /**
     * Although declared after the constructor, this still initialises after the constants, so
     * values() returns all eight.
     */
    private static final EntryList entries = a_2.a(values());

    public static EntryList getEntries() {
        return entries;
    }

    public final String getValue() {
        return value;
    }
}
