/*
 * Holds the views of the variant B native ad layout, which has a MediaView but no app icon, as
 * public final fields set once. getRoot returns the first constructor argument, which is stored
 * apart from the adNativeAdView field.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of res/layout/layout_native_variant_b.xml, written by hand (no code generation runs). The
 * ad view NativeAdVariantB looks its views up and builds it; the root is the layout's NativeAdView.
 */
public final class NativeAdVariantBBinding implements ViewBinding {
    private final NativeAdView rootView;
    public final MaterialTextView adAttribute;
    public final MaterialTextView adBody;
    public final MaterialButton adCallToAction;
    public final MaterialTextView adHeadline;
    public final MediaView adMediaView;
    public final MaterialTextView mtvLoadingAds;
    /**
     * This field is named adNativeAdView here but nativeAdView in the other native bindings, so
     * code moved between them must rename it.
     */
    public final NativeAdView adNativeAdView;

    /**
     * The references are stored unchecked. The four MaterialTextView parameters share a type, so a
     * swapped order compiles and fills the wrong views.
     */
    public NativeAdVariantBBinding(NativeAdView rootView, MaterialTextView adAttribute, MaterialTextView adBody, MaterialButton adCallToAction, MaterialTextView adHeadline, MediaView adMediaView, MaterialTextView mtvLoadingAds, NativeAdView adNativeAdView) {
        this.rootView = rootView;
        this.adAttribute = adAttribute;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adMediaView = adMediaView;
        this.mtvLoadingAds = mtvLoadingAds;
        this.adNativeAdView = adNativeAdView;
    }

    @Override
    public NativeAdView getRoot() {
        return rootView;
    }
}
