/*
 * Names banner ad placements, each tied to a fixed lowercase string key that getValue returns.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.admob.banner.presentation.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BannerAdKey {
    ON_BOARDING_B("on_boarding_b"),
    DASHBOARD_ONLY("dashboard_only"),
    DASHBOARD("dashboard"),
    GALLERY("gallery");
    private final String value;

    /**
     * Built once at class load from values(), so getEntries hands back the same list on each call.
     */
    private static final EnumEntries<BannerAdKey> entries = EnumEntriesKt.enumEntries(values());

    BannerAdKey(final String value) {
        this.value = value;
    }

    public static EnumEntries<BannerAdKey> getEntries() {
        return entries;
    }

    public final String getValue() {
        return value;
    }

}
