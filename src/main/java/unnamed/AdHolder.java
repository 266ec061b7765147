package unnamed;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.HashMap;

/**
 * The native-ad local data source: the native ads loaded so far, by placement key (NativeAdKey
 * value).
 */
public final class AdHolder {
    public final HashMap<String, NativeAd> ads = new HashMap<>();
}
