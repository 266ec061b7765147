/*
 * Contract through which an ad host reports a load error and attaches or detaches a native ad
 * view.
 */
package unnamed;

import android.view.ViewGroup;

public interface AdViewCallbacks {
    void onAdError(final AdLoadError error);

    void attachView(final NativeAdView2 view, final ViewGroup.LayoutParams layoutParams);

    void detach();
}
