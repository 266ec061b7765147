package unnamed;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The native-ad repository: loads through the remote source and keeps each loaded ad in the local
 * holder under its placement key.
 */
public final class AdRepository {
    public final AdHolder localSource;
    public final AdContext2 remoteSource;

    public AdRepository(AdHolder localSource, AdContext2 remoteSource) {
        this.localSource = localSource;
        this.remoteSource = remoteSource;
    }

    public final void fetchNativeAd(String adKey, String adId, Function1<NativeAd, Unit> onResult) {
        remoteSource.loadNativeAd(adId, nativeAd -> {
            if (nativeAd != null) {
                localSource.ads.put(adKey, nativeAd);
            }
            return onResult.invoke(nativeAd);
        });
    }
}
