package unnamed;

import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of res/layout/layout_native_gallery.xml, written by hand (no code generation runs). The
 * ad view AdNativeGalleryView looks its views up and builds it; the root is the layout's NativeAdView.
 */
public final class LayoutNativeGalleryBinding implements ViewBinding {
    private final NativeAdView rootView;
    public final MaterialTextView adAttribute;
    public final MaterialButton adCallToAction;
    public final MaterialTextView adHeadline;
    public final NativeAdView nativeAdView;

    public LayoutNativeGalleryBinding(NativeAdView rootView, MaterialTextView adAttribute, MaterialButton adCallToAction, MaterialTextView adHeadline, NativeAdView nativeAdView) {
        this.rootView = rootView;
        this.adAttribute = adAttribute;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.nativeAdView = nativeAdView;
    }

    @Override
    public NativeAdView getRoot() {
        return rootView;
    }
}
