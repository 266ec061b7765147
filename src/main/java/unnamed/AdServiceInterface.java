/*
 * Declares an ad service as an IInterface, so an implementation can be handed across a Binder.
 * Getters report loading and playing state, ad unit, response ID and time, mediation details and
 * listeners. Setters attach listeners, sizes and options. Lifecycle calls such as pause, resume,
 * stop and destroy control the ad. A zzm request is loaded either through loadAd, which returns a
 * boolean, or through loadAdWithListener, which also takes a LoadCallback.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zzfw;
import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.ads.internal.client.zzx;

public interface AdServiceInterface extends IInterface {
    boolean isLoading();

    Bundle getAdInfo();

    AdRequestListener getAdSize();

    zzr getAdSizeInfo();

    VideoControllerHandle getVideoController();

    MediationAdapterHandle getMediationAdapter();

    String getAdUnitId();

    PaidEventListener getPaidEventListener();

    AdEventCallback getAdEventListener();

    String getMediationVersion();

    String getResponseId();

    long getResponseTime();

    void cancel();

    void clearListeners();

    void destroy();

    void dispose();

    boolean isPlaying();

    boolean isReady();

    void loadAdWithListener(zzm request, LoadCallback callback);

    void pause();

    void refresh();

    void reset();

    void resume();

    void stop();

    void setAdListener(AdEventCallback listener);

    void setAdSize(AdRequestListener listener);

    void setAdSizes(zzr adSize);

    void setAdLoaderOptions(zzx options);

    /**
     * The delay is a long, and no unit is fixed by this interface.
     */
    void setDelay(long delay);

    void setAdMetadataListener(AdMetadataCallback listener);

    void setRewardListener(RewardCallback listener);

    void setAppEventListener(AppEventCallback listener);

    void setUserId(String userId);

    void setImmersive(boolean immersive);

    void setIconAdOptions(IconOptions options);

    void setVideoOptions(VideoOptionsConfig options);

    void setManualImpressionsEnabled(boolean enabled);

    void setOnPaidEventListener(PaidEventListener listener);

    void showInterstitial();

    void setOptionsParcel(zzfw parcel);

    /**
     * The only loading call with a return value, unlike loadAdWithListener, which returns nothing
     * and takes a callback instead.
     */
    boolean loadAd(zzm request);

    void setAdHandler(AdHandler handler);

    void setAdObserver(AdObserver observer);
}
