/*
 * FrameLayout that inflates layout_native_gallery, requires its attribute label, call-to-action
 * button and headline, and keeps them in a binding whose root is a NativeAdView. setNativeAd
 * registers the headline and button with that root and fills their text from the ad. It shows the
 * button only when c() gives text, makes the frame visible, and hands the ad to the root last.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.admob.natives.presentation.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.internal.Intrinsics;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

import unnamed.LayoutNativeGalleryBinding;

public final class AdNativeGalleryView extends FrameLayout {
    public final LayoutNativeGalleryBinding binding;

    public AdNativeGalleryView(Context context) {
        // Mask 6 has bit 2 set (6 & 2 = 2), so the attribute set is replaced by null.
        this(context, null, 6);
    }

    public AdNativeGalleryView(Context context, AttributeSet attributeSet) {
        // Mask 4 leaves bit 2 clear (4 & 2 = 0), so the given attribute set reaches FrameLayout;
        // the default style attribute is always 0.
        this(context, attributeSet, 4);
    }

    public AdNativeGalleryView(Context context, AttributeSet attributeSet, int i) {
        // bit 2 of the mask means no attribute set was passed
        super(context, (i & 2) != 0 ? null : attributeSet, 0);

        // Inflated without attaching and then added explicitly, so the inflated root becomes this
        // frame's only child.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_native_gallery, this, false);
        addView(inflate);
        // missingId always holds the id being looked up, so a failed lookup reports that exact view's
        // resource name.
        int missingId = R.id.ad_attribute;
        MaterialTextView adAttribute = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.ad_attribute);
        if (adAttribute != null) {
            missingId = R.id.ad_call_to_action;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.ad_call_to_action);
            if (materialButton != null) {
                missingId = R.id.ad_headline;
                MaterialTextView adHeadline = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.ad_headline);
                if (adHeadline != null) {
                    // The inflated root must itself be a NativeAdView; it fills both the root and
                    // nativeAdView slots of the binding.
                    NativeAdView nativeAdView = (NativeAdView) inflate;
                    this.binding = new LayoutNativeGalleryBinding(nativeAdView, adAttribute, materialButton, adHeadline, nativeAdView);
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * binding is assigned on every constructor path that returns, so none of the null checks here
     * throw for a constructed view.
     */
    public final void setNativeAd(NativeAd nativeAd) {
        LayoutNativeGalleryBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.adAttribute.setVisibility(View.VISIBLE);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialButton) binding.adCallToAction).setVisibility(View.VISIBLE);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((NativeAdView) binding.nativeAdView).setHeadlineView((MaterialTextView) binding.adHeadline);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((NativeAdView) binding.nativeAdView).setCallToActionView((MaterialButton) binding.adCallToAction);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialTextView) binding.adHeadline).setText(nativeAd.getHeadline());
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialButton) binding.adCallToAction).setText(nativeAd.getCallToAction());
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MaterialButton materialButton = (MaterialButton) binding.adCallToAction;
        String c = nativeAd.getCallToAction();
        // Overrides the earlier VISIBLE: a null or empty c() gives GONE (8), e.g. an empty string
        // has length 0, while any non-empty text keeps the button VISIBLE (0).
        materialButton.setVisibility((c != null && c.length() != 0) ? 0 : 8);
        setVisibility(View.VISIBLE);
        // The ad is handed to the NativeAdView only after its headline and button are registered
        // and filled.
        if (binding != null) {
            ((NativeAdView) binding.nativeAdView).setNativeAd(nativeAd);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
