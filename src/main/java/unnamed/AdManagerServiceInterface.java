/*
 * Declares, as an Android binder interface, the calls a client uses to set up and start an ad
 * load: registering ad, paid-event, click, full-screen and native listeners, setting view and
 * native-ad options, adding custom template loaders, and loadAd with the request data and a
 * configuration.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.ads.formats.AdManagerAdViewOptions;
import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.internal.ads.zzbmk;
import com.google.android.gms.internal.ads.zzbst;

public interface AdManagerServiceInterface extends IInterface {
    /**
     * Registers a loader keyed by a template id, with one listener for template ads and a separate
     * listener for their errors.
     */
    void addCustomTemplateAdLoader(String templateId, CustomTemplateListener customTemplateListener, CustomTemplateErrorListener customTemplateErrorListener);

    AdapterCreator getAdapterCreator();

    void loadAd(AdRequestData adRequestData, zzr adConfig);

    void setAdListener(AdListenerCallback adListenerCallback);

    void setAdManagerAdViewOptions(AdManagerAdViewOptions adManagerAdViewOptions);

    void setAdRequestListener(AdRequestListener adRequestListener);

    void setCustomClickListener(CustomClickListener customClickListener);

    void setFullScreenCallback(FullScreenCallback fullScreenCallback);

    void setNativeAdListener(zzbmk listener);

    void setNativeAdOptions(zzbst options);

    void setOnPublisherAdLoadedListener(AdLoadedListener adLoadedListener);

    void setPaidEventListener(PaidEventListener paidEventListener);

    void setPublisherAdViewOptions(PublisherAdViewOptions publisherAdViewOptions);
}
