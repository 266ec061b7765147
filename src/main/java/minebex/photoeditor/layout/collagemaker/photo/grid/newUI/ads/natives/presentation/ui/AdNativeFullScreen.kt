/*
 * Shows a native ad in a full-screen layout that has a loading label and an exit button. The
 * constructor inflates the layout and looks up each required child. If a child is missing, it
 * throws a NullPointerException naming that view; otherwise it wraps the children in a binding
 * that both public methods share. setExitClickListener stores the callback that the exit button
 * runs. setNativeAd replaces the loading label with the ad's attribution and call-to-action, fills
 * in the text and icon, assigns the asset views and then hands the ad to the NativeAdView.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.ads.natives.presentation.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.utils.widget.ImageFilterView

import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

import databinding.AdNativeFullScreenBinding

import extensions.ViewExt

import minebex.photoeditor.layout.collagemaker.photo.grid.R

import views.ViewLookup

class AdNativeFullScreen(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    private lateinit var binding: AdNativeFullScreenBinding

    private var exitCallback: (() -> Unit)? = null

    init {
        // Inflating against this view without attaching lets the parent's layout params apply to
        // the root, and the explicit addView then attaches it once.
        val view = LayoutInflater.from(getContext()).inflate(R.layout.layout_native_full_screen, this, false)
        addView(view)

        // Fails the same way a view binding does when a required view is missing
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val adAppIcon = ViewLookup.findChildView(R.id.ad_app_icon, view) as ImageFilterView?
            ?: missingView(R.id.ad_app_icon)
        val adAttribute = ViewLookup.findChildView(R.id.ad_attribute, view) as MaterialTextView?
            ?: missingView(R.id.ad_attribute)
        val adBody = ViewLookup.findChildView(R.id.ad_body, view) as MaterialTextView?
            ?: missingView(R.id.ad_body)
        val adCallToAction = ViewLookup.findChildView(R.id.ad_call_to_action, view) as MaterialButton?
            ?: missingView(R.id.ad_call_to_action)
        val adHeadline = ViewLookup.findChildView(R.id.ad_headline, view) as MaterialTextView?
            ?: missingView(R.id.ad_headline)
        val adMbExit = ViewLookup.findChildView(R.id.ad_mb_exit, view) as MaterialButton?
            ?: missingView(R.id.ad_mb_exit)
        val adMediaView = ViewLookup.findChildView(R.id.ad_media_view, view) as MediaView?
            ?: missingView(R.id.ad_media_view)
        ViewLookup.findChildView(R.id.ad_mtv_counter, view) as MaterialTextView?
            ?: missingView(R.id.ad_mtv_counter)
        val mtvLoadingAds = ViewLookup.findChildView(R.id.mtvLoadingAds, view) as MaterialTextView?
            ?: missingView(R.id.mtvLoadingAds)
        // The layout's root must itself be a NativeAdView; any other root makes this cast throw a
        // ClassCastException.
        val nativeAdView = view as NativeAdView

        // The same NativeAdView is passed both as the binding's root and as its nativeAdView
        // field.
        binding = AdNativeFullScreenBinding(
            nativeAdView,
            adAppIcon,
            adAttribute,
            adBody,
            adCallToAction,
            adHeadline,
            adMbExit,
            adMediaView,
            mtvLoadingAds,
            nativeAdView
        )

        // The callback stays null until setExitClickListener is called, so a tap on exit before
        // then does nothing; a later call replaces the earlier callback.
        binding.adMbExit.setOnClickListener {
            exitCallback?.invoke()
        }
    }

    fun setExitClickListener(callback: () -> Unit) {
        exitCallback = callback
    }

    /**
     * The asset views are assigned before nativeAdView.setNativeAd because the Google Mobile Ads
     * SDK expects them in place when the ad is set.
     */
    fun setNativeAd(nativeAd: NativeAd) {
        ViewExt.hide(binding.mtvLoadingAds)
        ViewExt.show(binding.adAttribute)
        ViewExt.show(binding.adCallToAction)

        with(binding) {
            nativeAdView.mediaView = adMediaView
            nativeAdView.iconView = adAppIcon
            nativeAdView.headlineView = adHeadline
            nativeAdView.bodyView = adBody
            nativeAdView.callToActionView = adCallToAction
            adHeadline.text = nativeAd.c()
            adBody.text = nativeAd.a()
            // The value from b() also decides the button's visibility a few lines below: null or
            // empty gives GONE, which overrides the show call at the top of this method.
            adCallToAction.text = nativeAd.b()

            // Set the icon image
            adAppIcon.setImageDrawable(nativeAd.d()?.c as Drawable?)
            // If d() returns null or its c is null, there is no icon, and GONE removes it from the
            // layout instead of leaving empty space.
            adAppIcon.visibility = if ((nativeAd.d()?.c as Drawable?) != null) View.VISIBLE else View.GONE

            // Set the call-to-action button visibility
            adCallToAction.visibility = if (nativeAd.b().isNullOrEmpty()) View.GONE else View.VISIBLE

            // The whole view is made visible only after its content and asset views are filled in.
            this@AdNativeFullScreen.visibility = View.VISIBLE

            nativeAdView.setNativeAd(nativeAd)
        }
    }
}
