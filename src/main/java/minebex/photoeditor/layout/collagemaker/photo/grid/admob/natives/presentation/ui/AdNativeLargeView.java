/*
 * FrameLayout that inflates layout_native_medium_smart and requires seven child views: app icon,
 * attribute label, body, call-to-action button, headline, media view and a loading label. It keeps
 * them in a binding whose root is a NativeAdView. setNativeAd hides the loading label, shows the
 * attribute and button, and registers media, icon, headline, body and button with the root. It
 * then fills text and icon from the ad, hides the icon or button when the ad gives none, makes the
 * frame visible and binds the ad to the root last.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.admob.natives.presentation.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.google.android.gms.ads.nativead.MediaView;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.internal.Intrinsics;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

import unnamed.LayoutNativeMediumSmartBinding;

public final class AdNativeLargeView extends FrameLayout {
    public final LayoutNativeMediumSmartBinding binding;

    public AdNativeLargeView(Context context) {
        // Mask 6 sets bit 2, so the three-argument constructor passes a null attribute set.
        this(context, null, 6);
    }

    public AdNativeLargeView(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps bit 2 clear, so attributeSet is passed on; defStyleAttr is always 0.
        this(context, attributeSet, 4);
    }

    public AdNativeLargeView(Context context, AttributeSet attributeSet, int i) {
        // bit 2 of the mask means no attribute set was passed
        super(context, (i & 2) != 0 ? null : attributeSet, 0);

        // Inflated unattached and added by hand, so this frame holds the NativeAdView as its only
        // child.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_native_medium_smart, this, false);
        addView(inflate);
        // Lookups run in order and stop at the first missing view, which missingId then names in the
        // error; e.g. a layout lacking ad_body fails with ad_body's resource name even if later
        // views are also absent.
        int missingId = R.id.ad_app_icon;
        ImageFilterView adAppIcon = (ImageFilterView) ViewBindings.findChildViewById(inflate, R.id.ad_app_icon);
        if (adAppIcon != null) {
            missingId = R.id.ad_attribute;
            MaterialTextView adAttribute = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.ad_attribute);
            if (adAttribute != null) {
                missingId = R.id.ad_body;
                MaterialTextView adBody = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.ad_body);
                if (adBody != null) {
                    missingId = R.id.ad_call_to_action;
                    MaterialButton adCallToAction = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.ad_call_to_action);
                    if (adCallToAction != null) {
                        missingId = R.id.ad_headline;
                        MaterialTextView adHeadline = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.ad_headline);
                        if (adHeadline != null) {
                            missingId = R.id.ad_media_view;
                            MediaView adMediaView = (MediaView) ViewBindings.findChildViewById(inflate, R.id.ad_media_view);
                            if (adMediaView != null) {
                                missingId = R.id.mtvLoadingAds;
                                MaterialTextView mtvLoadingAds = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.mtvLoadingAds);
                                if (mtvLoadingAds != null) {
                                    // The inflated root must be a NativeAdView; it is stored as
                                    // both the binding root and its nativeAdView field.
                                    NativeAdView nativeAdView = (NativeAdView) inflate;
                                    this.binding = new LayoutNativeMediumSmartBinding(nativeAdView, adAppIcon, adAttribute, adBody, adCallToAction, adHeadline, adMediaView, mtvLoadingAds, nativeAdView);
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
        // drawable starts null so that an ad without an icon image clears any icon left from an
        // earlier call.
        Drawable drawable = null;
        LayoutNativeMediumSmartBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialTextView) binding.mtvLoadingAds).setVisibility(View.GONE);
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
        ((NativeAdView) binding.nativeAdView).setMediaView((MediaView) binding.adMediaView);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((NativeAdView) binding.nativeAdView).setIconView(binding.adAppIcon);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((NativeAdView) binding.nativeAdView).setHeadlineView((MaterialTextView) binding.adHeadline);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((NativeAdView) binding.nativeAdView).setBodyView((MaterialTextView) binding.adBody);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((NativeAdView) binding.nativeAdView).setCallToActionView(binding.adCallToAction);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialTextView) binding.adHeadline).setText(nativeAd.getHeadline());
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialTextView) binding.adBody).setText(nativeAd.getBody());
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
        // e() may be null, and so may its drawable; either way the icon view gets a null image.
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
        // The icon is shown (0) only when e() is non-null and holds a non-null drawable, and is
        // GONE (8) otherwise, so an icon-less ad takes no space for it.
        imageFilterView2.setVisibility((icon != null ? icon.getDrawable() : null) != null ? 0 : 8);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View materialButton = binding.adCallToAction;
        String c = nativeAd.getCallToAction();
        // A null or empty c() hides the button (8), overriding the VISIBLE set above; e.g. an
        // empty string has length 0 and is hidden.
        materialButton.setVisibility((c != null && c.length() != 0) ? 0 : 8);
        // The whole frame is made visible on every bind, whatever its visibility before.
        setVisibility(View.VISIBLE);
        // Binding the ad comes last, after every asset view is registered and filled.
        if (binding != null) {
            ((NativeAdView) binding.nativeAdView).setNativeAd(nativeAd);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
