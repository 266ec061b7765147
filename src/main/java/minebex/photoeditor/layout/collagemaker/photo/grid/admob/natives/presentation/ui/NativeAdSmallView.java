/*
 * FrameLayout that inflates layout_native_small and requires an app icon, attribute label, body,
 * call-to-action button, headline, barrier and loading label. It binds all but the barrier, with a
 * NativeAdView as root. setNativeAd hides the loading label, registers icon, headline, body and
 * button with the root, and fills their text and image from the ad. It hides the icon or button
 * when the ad gives none, shows the frame and binds the ad to the root last.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.admob.natives.presentation.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;

import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.internal.Intrinsics;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

import unnamed.LayoutNativeSmallBinding;

public final class NativeAdSmallView extends FrameLayout {
    public final LayoutNativeSmallBinding binding;

    public NativeAdSmallView(Context context) {
        // Mask 6 sets bit 2, so no attribute set is passed to FrameLayout.
        this(context, null, 6);
    }

    public NativeAdSmallView(Context context, AttributeSet attributeSet) {
        // Mask 4 leaves bit 2 clear, so attributeSet is kept; defStyleAttr is always 0.
        this(context, attributeSet, 4);
    }

    public NativeAdSmallView(Context context, AttributeSet attributeSet, int i) {
        // bit 2 of the mask means no attribute set was passed
        super(context, (i & 2) != 0 ? null : attributeSet, 0);

        // Inflated without attaching, then added, so the NativeAdView root is this frame's only
        // child.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_native_small, this, false);
        addView(inflate);
        // missingId is updated before each lookup, so the first missing view, in this order, is the one
        // named in the error.
        int missingId = R.id.adAppIcon;
        ImageFilterView adAppIcon = (ImageFilterView) ViewBindings.findChildViewById(inflate, R.id.adAppIcon);
        if (adAppIcon != null) {
            missingId = R.id.adAttribute;
            MaterialTextView adAttribute = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.adAttribute);
            if (adAttribute != null) {
                missingId = R.id.adBody;
                MaterialTextView adBody = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.adBody);
                if (adBody != null) {
                    missingId = R.id.adCallToAction;
                    MaterialButton adCallToAction = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.adCallToAction);
                    if (adCallToAction != null) {
                        missingId = R.id.adHeadline;
                        MaterialTextView adHeadline = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.adHeadline);
                        if (adHeadline != null) {
                            missingId = R.id.barrier;
                            // The barrier only has to exist; it is not kept in the binding, but a
                            // layout without it still fails here.
                            if ((Barrier) ViewBindings.findChildViewById(inflate, R.id.barrier) != null) {
                                missingId = R.id.mtvLoadingAds;
                                MaterialTextView mtvLoadingAds = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.mtvLoadingAds);
                                if (mtvLoadingAds != null) {
                                    // The cast needs the layout root to be a NativeAdView; it is
                                    // both root and nativeAdView of the binding.
                                    NativeAdView nativeAdView = (NativeAdView) inflate;
                                    this.binding = new LayoutNativeSmallBinding(nativeAdView, adAppIcon, adAttribute, adBody, adCallToAction, adHeadline, mtvLoadingAds, nativeAdView);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    public final void setNativeAd(NativeAd nativeAd) {
        // Starting from null lets an ad with no icon image clear the icon view rather than keep an
        // older drawable.
        Drawable drawable = null;
        LayoutNativeSmallBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View mtvLoadingAds = binding.mtvLoadingAds;
        // GONE (8) removes the loading label from layout once an ad arrives.
        mtvLoadingAds.setVisibility(View.GONE);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.adAttribute.setVisibility(View.VISIBLE);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.adCallToAction.setVisibility(View.VISIBLE);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Registering icon, headline, body and button tells the NativeAdView which views show
        // those assets; unlike the large view, no media view is registered.
        binding.nativeAdView.setIconView(binding.adAppIcon);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.nativeAdView.setHeadlineView(binding.adHeadline);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.nativeAdView.setBodyView(binding.adBody);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.nativeAdView.setCallToActionView(binding.adCallToAction);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Text is taken unchanged from d(), b() and c() for headline, body and button.
        binding.adHeadline.setText(nativeAd.getHeadline());
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.adBody.setText(nativeAd.getBody());
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.adCallToAction.setText(nativeAd.getCallToAction());
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageFilterView imageFilterView = binding.adAppIcon;
        // A null e() leaves drawable null, so the icon view is cleared.
        NativeAd.Image e = nativeAd.getIcon();
        if (e != null) {
            drawable = e.getDrawable();
        }
        imageFilterView.setImageDrawable(drawable);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View imageFilterView2 = binding.adAppIcon;
        NativeAd.Image icon = nativeAd.getIcon();
        // Visible (0) only if e() and its drawable are both non-null; e.g. an NativeAd.Image with a null
        // drawable still hides the icon with GONE (8).
        imageFilterView2.setVisibility((icon != null ? icon.getDrawable() : null) != null ? 0 : 8);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View materialButton = binding.adCallToAction;
        String c = nativeAd.getCallToAction();
        // A null or empty c() hides the button, undoing the VISIBLE set at the top; e.g. an empty
        // string has length 0.
        materialButton.setVisibility((c != null && c.length() != 0) ? 0 : 8);
        // The frame is shown on every bind regardless of its earlier visibility.
        setVisibility(View.VISIBLE);
        // The ad is bound only after all asset views are registered and filled.
        if (binding != null) {
            binding.nativeAdView.setNativeAd(nativeAd);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
