/*
 * Inflates a native ad layout into this container, looks up each required child view by id and
 * keeps them in a binding, throwing if any is absent, and wires the exit button to an optional
 * callback. A later call to setNativeAd hides the loading text and registers the asset views with
 * the ad view. It then fills text and icon from the ad, hides the icon and call-to-action when
 * they have no content, and attaches the ad last. The exit callback is read at click time, so it
 * can be set before or after the ad is shown.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.admob.natives.presentation.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

import unnamed.AdNativeFullScreenBinding;

public final class AdNativeFullScreen extends FrameLayout {
    /**
     * Null until setExitClickListener runs; the click handler checks it on every click, so a click
     * before that does nothing.
     */
    public Function0<Unit> exitClickListener;
    public final AdNativeFullScreenBinding binding;

    public AdNativeFullScreen(@NonNull Context context) {
        this(context, null);
    }

    public AdNativeFullScreen(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdNativeFullScreen(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final LayoutInflater mLayoutInflater = LayoutInflater.from(getContext());
        // Inflated without attaching and then added by hand; the root is later cast to
        // NativeAdView, so the layout's root must be one or construction fails with a
        // ClassCastException.
        View rootView = mLayoutInflater.inflate(R.layout.layout_native_full_screen, this, false);
        addView(rootView);

        // Look up every required child view; missingId tracks the one checked last
        int missingId = R.id.ad_app_icon;
        // Each lookup runs only if the previous one found its view, so the first absent view stops
        // the chain.
        ImageFilterView adAppIcon = (ImageFilterView) ViewBindings.findChildViewById(rootView, R.id.ad_app_icon);
        if (adAppIcon != null) {
            missingId = R.id.ad_attribute;
            MaterialTextView adAttribute = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.ad_attribute);
            if (adAttribute != null) {
                missingId = R.id.ad_body;
                MaterialTextView adBody = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.ad_body);
                if (adBody != null) {
                    missingId = R.id.ad_call_to_action;
                    MaterialButton adCallToAction = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.ad_call_to_action);
                    if (adCallToAction != null) {
                        missingId = R.id.ad_headline;
                        MaterialTextView adHeadline = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.ad_headline);
                        if (adHeadline != null) {
                            missingId = R.id.ad_mb_exit;
                            MaterialButton adMbExit = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.ad_mb_exit);
                            if (adMbExit != null) {
                                missingId = R.id.ad_media_view;
                                MediaView adMediaView = (MediaView) ViewBindings.findChildViewById(rootView, R.id.ad_media_view);
                                if (adMediaView != null) {
                                    missingId = R.id.ad_mtv_counter;
                                    // The counter view is only checked for presence; it is not
                                    // passed into the binding.
                                    if (ViewBindings.findChildViewById(rootView, R.id.ad_mtv_counter) != null) {
                                        missingId = R.id.mtvLoadingAds;
                                        MaterialTextView mtvLoadingAds = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.mtvLoadingAds);
                                        if (mtvLoadingAds != null) {
                                            // The same root view fills both the binding's root
                                            // slot and its ad-view slot.
                                            NativeAdView adNativeAdView = (NativeAdView) rootView;
                                            binding = new AdNativeFullScreenBinding(adNativeAdView, adAppIcon, adAttribute,
                                                    adBody, adCallToAction, adHeadline, adMbExit, adMediaView,
                                                    mtvLoadingAds, adNativeAdView);

                                            adMbExit.setOnClickListener(v -> {
                                                if (exitClickListener != null) {
                                                    exitClickListener.invoke();
                                                }
                                            });
                                            // Returning here skips the throw below; this is the
                                            // only path that assigns the final binding field.
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails, and missingId names it: if ad_body is absent, missingId
        // was set to ad_body just before its lookup, so the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    public void setExitClickListener(@NonNull Function0<Unit> exitClickListener) {
        this.exitClickListener = exitClickListener;
    }

    /**
     * Registers the asset views and fills them before the final setNativeAd call, so the ad is
     * attached to a view whose content is already in place.
     */
    public void setNativeAd(@NonNull NativeAd nativeAd) {
        ((MaterialTextView) binding.mtvLoadingAds).setVisibility(View.GONE);
        binding.adAttribute.setVisibility(View.VISIBLE);
        // Made visible here, but the check below hides it again when the ad has no call-to-action
        // text.
        binding.adCallToAction.setVisibility(View.VISIBLE);
        ((NativeAdView) binding.adNativeAdView).setMediaView((MediaView) binding.adMediaView);
        ((NativeAdView) binding.adNativeAdView).setIconView(binding.adAppIcon);
        ((NativeAdView) binding.adNativeAdView).setHeadlineView((MaterialTextView) binding.adHeadline);
        ((NativeAdView) binding.adNativeAdView).setBodyView((MaterialTextView) binding.adBody);
        ((NativeAdView) binding.adNativeAdView).setCallToActionView(binding.adCallToAction);

        // Set the text
        ((MaterialTextView) binding.adHeadline).setText(nativeAd.getHeadline());
        ((MaterialTextView) binding.adBody).setText(nativeAd.getBody());
        binding.adCallToAction.setText(nativeAd.getCallToAction());

        NativeAd.Image nativeAdImage = nativeAd.getIcon();
        // An ad with no icon yields a null drawable, which clears any image shown from an earlier
        // ad.
        binding.adAppIcon.setImageDrawable((nativeAdImage != null) ? nativeAdImage.getDrawable() : null);

        NativeAd.Image iconImage = nativeAd.getIcon();
        // The icon is fetched a second time for the visibility check; a null icon or a null
        // drawable gives GONE.
        binding.adAppIcon.setVisibility(((iconImage != null) ? iconImage.getDrawable() : null) != null ? View.VISIBLE : View.GONE);
        String callToAction = nativeAd.getCallToAction();
        // A null or zero-length string such as "" hides the button, so no empty button is shown.
        binding.adCallToAction.setVisibility((callToAction != null && callToAction.length() != 0) ? View.VISIBLE : View.GONE);
        // Shows this container itself, which may have been hidden before an ad arrived.
        setVisibility(View.VISIBLE);

        ((NativeAdView) binding.adNativeAdView).setNativeAd(nativeAd);
    }
}
