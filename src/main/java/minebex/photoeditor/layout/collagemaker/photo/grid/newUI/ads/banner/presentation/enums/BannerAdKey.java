package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.ads.banner.presentation.enums;

import enumentries.EntryList;
import kotlin.enums.a_2;

public enum BannerAdKey {
    /**
     * This string also appears in InterAdKey and NativeAdKey; each enum is still its own type.
     */
    ON_BOARDING_B("on_boarding_b"),
    DASHBOARD_ONLY("dashboard_only"),
    DASHBOARD("dashboard");
    private final String value;

    private static final EntryList entries = a_2.a(values());

    BannerAdKey(final String value) {
        this.value = value;
    }

    public static EntryList getEntries() {
        return entries;
    }

    public final String getValue() {
        return value;
    }

}
