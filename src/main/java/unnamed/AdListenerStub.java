/*
 * Binder-facing listener interface for ad events: loading, opening, closing, leaving the app,
 * video events and errors.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zze;

public interface AdListenerStub extends IInterface {
    void onVideoEvent(VideoEvent event);

    void onAdClosed();

    void onAdError(final zze p0);

    void onAdLeftApplication();

    void onAdLoaded();

    void onAdOpened();

    void onAdFailedToLoad(final int p0);
}
