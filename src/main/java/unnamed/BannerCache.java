package unnamed;

import com.google.android.gms.ads.AdView;

import java.util.HashMap;

/**
 * The banners loaded so far, by placement key (BannerAdKey value).
 */
public final class BannerCache {
    public final HashMap<String, Entry> banners = new HashMap<>();

    public static final class Entry {
        public final AdView bannerView;
        public final boolean isLoaded;

        public Entry(AdView bannerView, boolean isLoaded) {
            this.bannerView = bannerView;
            this.isLoaded = isLoaded;
        }
    }
}
