package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.ads.banner.presentation.enums;

import enumentries.EntryList;
import kotlin.enums.a_2;

/**
 * Unlike the key enums, these constants carry no string value.
 */
public enum BannerAdType {
    ADAPTIVE,
    COLLAPSIBLE_TOP,
    COLLAPSIBLE_BOTTOM;

    private static final EntryList entries = a_2.a(values());

    public static EntryList getEntries() {
        return entries;
    }
}
