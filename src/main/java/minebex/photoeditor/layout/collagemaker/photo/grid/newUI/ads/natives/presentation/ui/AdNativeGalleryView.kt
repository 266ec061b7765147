/*
 * Shows a compact native ad with only a headline, an attribution label and a call-to-action
 * button. The constructor inflates the layout and checks that those three children exist. If one
 * is missing, it throws a NullPointerException naming that view; otherwise it stores them in a
 * binding. setNativeAd fills in the text, assigns the headline and button as asset views and then
 * hands the ad to the NativeAdView.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.ads.natives.presentation.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

import databinding.AdNativeGalleryBinding

import extensions.ViewExt

import minebex.photoeditor.layout.collagemaker.photo.grid.R

import views.ViewLookup

class AdNativeGalleryView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    private lateinit var binding: AdNativeGalleryBinding

    init {
        val view = LayoutInflater.from(getContext()).inflate(R.layout.layout_native_gallery, this, false)
        addView(view)

        // Fails the same way a view binding does when a required view is missing
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val adAttribute = ViewLookup.findChildView(R.id.ad_attribute, view) as MaterialTextView?
            ?: missingView(R.id.ad_attribute)
        val adCallToAction = ViewLookup.findChildView(R.id.ad_call_to_action, view) as MaterialButton?
            ?: missingView(R.id.ad_call_to_action)
        val adHeadline = ViewLookup.findChildView(R.id.ad_headline, view) as MaterialTextView?
            ?: missingView(R.id.ad_headline)
        // The layout's root must be a NativeAdView, or this cast throws a ClassCastException.
        val nativeAdView = view as NativeAdView

        binding = AdNativeGalleryBinding(nativeAdView, adAttribute, adCallToAction, adHeadline, nativeAdView)
    }

    /**
     * The button is shown first and then hidden again if b() returns null or empty. The asset
     * views are assigned before nativeAdView.setNativeAd so the SDK has them when the ad is set.
     */
    fun setNativeAd(nativeAd: NativeAd) {
        ViewExt.show(binding.adAttribute)
        ViewExt.show(binding.adCallToAction)

        with(binding) {
            nativeAdView.headlineView = adHeadline
            nativeAdView.callToActionView = adCallToAction
            adHeadline.text = nativeAd.c()
            adCallToAction.text = nativeAd.b()


            // Set the call-to-action button visibility
            adCallToAction.visibility = if (nativeAd.b().isNullOrEmpty()) View.GONE else View.VISIBLE

            // The view becomes visible only after its text and asset views are in place.
            this@AdNativeGalleryView.visibility = View.VISIBLE

            nativeAdView.setNativeAd(nativeAd)
        }
    }
}
