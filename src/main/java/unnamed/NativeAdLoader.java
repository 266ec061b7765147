package unnamed;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import minebex.photoeditor.layout.collagemaker.photo.grid.admob.natives.presentation.enums.NativeAdKey;

/**
 * The native-ad use case behind ViewModelNative: the preferences (premium state and remote
 * switches), the connectivity check, and one native request at a time.
 */
public final class NativeAdLoader {
    public final AdRepository repository;
    public final PreferencesStore preferences;
    public final AppContextHelper internetManager;
    public final Context context;
    /**
     * Set while a request is out, so ViewModelNative refuses a second one meanwhile.
     */
    public boolean isLoading;

    public NativeAdLoader(AdRepository repository, PreferencesStore preferences, AppContextHelper internetManager, Context context) {
        this.repository = repository;
        this.preferences = preferences;
        this.internetManager = internetManager;
        this.context = context;
    }

    public final void requestNative(NativeAdKey nativeAdKey, String adId, Function1<NativeAd, Unit> onResult) {
        isLoading = true;
        repository.fetchNativeAd(nativeAdKey.getValue(), adId, nativeAd -> {
            isLoading = false;
            return onResult.invoke(nativeAd);
        });
    }
}
