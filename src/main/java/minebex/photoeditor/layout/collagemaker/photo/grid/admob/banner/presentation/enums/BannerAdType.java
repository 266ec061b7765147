/*
 * Lists three banner kinds with no attached string, so callers switch on the constant itself;
 * getEntries returns a list cached at class load.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.admob.banner.presentation.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BannerAdType {
    ADAPTIVE,
    COLLAPSIBLE_TOP,
    COLLAPSIBLE_BOTTOM;

    private static final EnumEntries<BannerAdType> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<BannerAdType> getEntries() {
        return entries;
    }
}
