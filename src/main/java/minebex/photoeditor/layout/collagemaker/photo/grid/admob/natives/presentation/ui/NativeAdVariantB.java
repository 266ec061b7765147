/*
 * Inflates a native ad layout without an icon or exit button, checks every required child view by
 * id and stores them in a binding, throwing if one is missing. setNativeAd hides the loading text
 * and registers headline, body, media and call-to-action views with the ad view. It then copies
 * the ad's texts, hides an empty call-to-action and attaches the ad last.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.admob.natives.presentation.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

import unnamed.NativeAdVariantBBinding;

public final class NativeAdVariantB extends FrameLayout {
    public final NativeAdVariantBBinding binding;

    public NativeAdVariantB(@NonNull Context context) {
        this(context, null);
    }

    public NativeAdVariantB(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NativeAdVariantB(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final LayoutInflater mLayoutInflator = LayoutInflater.from(getContext());
        // The layout root must be a NativeAdView; it is cast to one once every child is found.
        View rootView = mLayoutInflator.inflate(R.layout.layout_native_variant_b, this, false);
        addView(rootView);

        // Look up every required child view; missingId tracks the one checked last
        int missingId = R.id.adAttribute;
        // Lookups are nested so the first missing view ends the chain, with missingId already
        // naming it.
        MaterialTextView adAttribute = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.adAttribute);
        if (adAttribute != null) {
            missingId = R.id.adBody;
            MaterialTextView adBody = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.adBody);
            if (adBody != null) {
                missingId = R.id.adCallToAction;
                MaterialButton adCallToAction = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.adCallToAction);
                if (adCallToAction != null) {
                    missingId = R.id.adHeadline;
                    MaterialTextView adHeadline = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.adHeadline);
                    if (adHeadline != null) {
                        missingId = R.id.adMediaView;
                        MediaView adMediaView = (MediaView) ViewBindings.findChildViewById(rootView, R.id.adMediaView);
                        if (adMediaView != null) {
                            missingId = R.id.mtvLoadingAds;
                            MaterialTextView mtvLoadingAds = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.mtvLoadingAds);
                            if (mtvLoadingAds != null) {
                                NativeAdView adNativeAdView = (NativeAdView) rootView;
                                binding = new NativeAdVariantBBinding(adNativeAdView, adAttribute, adBody, adCallToAction,
                                        adHeadline, adMediaView, mtvLoadingAds, adNativeAdView);
                                // The only path that assigns binding; every failed lookup falls
                                // through to the throw.
                                return;
                            }
                        }
                    }
                }
            }
        }
        // If, for example, adHeadline is absent, missingId was set to adHeadline just before its
        // lookup, so the exception names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    /**
     * Unlike the full-screen variant, no icon view is registered or filled, so any icon the ad
     * carries is not shown.
     */
    public void setNativeAd(@NonNull NativeAd nativeAd) {
        binding.mtvLoadingAds.setVisibility(View.GONE);
        binding.adAttribute.setVisibility(View.VISIBLE);
        // Visible by default; the check further down hides it when the ad has no call-to-action
        // text.
        binding.adCallToAction.setVisibility(View.VISIBLE);
        binding.adNativeAdView.setMediaView((MediaView) binding.adMediaView);
        binding.adNativeAdView.setHeadlineView(binding.adHeadline);
        binding.adNativeAdView.setBodyView(binding.adBody);
        binding.adNativeAdView.setCallToActionView(binding.adCallToAction);

        // Set the text
        binding.adHeadline.setText(nativeAd.getHeadline());
        binding.adBody.setText(nativeAd.getBody());
        binding.adCallToAction.setText(nativeAd.getCallToAction());

        String callToAction = nativeAd.getCallToAction();
        // A null or empty call-to-action hides the button, e.g. getCallToAction() returning ""
        // gives GONE.
        binding.adCallToAction.setVisibility((callToAction != null && callToAction.length() != 0) ? View.VISIBLE : View.GONE);
        setVisibility(View.VISIBLE);

        // Attached only after the asset views are registered and filled.
        binding.adNativeAdView.setNativeAd(nativeAd);
    }
}
