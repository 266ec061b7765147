/*
 * Lists four banner variants and exposes them, in declaration order, through a Kotlin EnumEntries
 * list that is created once when the class initializes.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.admob.banners.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BannerType {
    ADAPTIVE, COLLAPSIBLE_TOP, COLLAPSIBLE_BOTTOM, MEDIUM_RECTANGLE;

    public static EnumEntries<BannerType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries<BannerType> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
