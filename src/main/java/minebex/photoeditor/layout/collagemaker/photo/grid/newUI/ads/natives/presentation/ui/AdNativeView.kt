/*
 * Shows a Google native ad inside a FrameLayout. Construction inflates the ad_native_view layout,
 * finds each required child view and stores them in a binding, throwing if any is missing.
 * setNativeAd then registers those children as the NativeAdView's asset views and fills them from
 * the ad. It hides the icon and button when the ad lacks them, and finally hands the ad to the
 * NativeAdView.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.ads.natives.presentation.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.Barrier
import androidx.viewbinding.ViewBindings
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import databinding.AdNativeViewBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.R

class AdNativeView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet, 0) {
        private lateinit var binding: AdNativeViewBinding

    init {
        // The layout is inflated with this view as parent so its layout params resolve, but it is
        // attached by the explicit addView below rather than by the inflater.
        val view = LayoutInflater.from(getContext()).inflate(R.layout.ad_native_view, this, false)
        addView(view)

        // Binds the inflated layout; i holds the id of the view being looked up, for the error message.
    run {
    var i = R.id.ad_icon
    val iconView = ViewBindings.findChildViewById<ImageFilterView>(view, R.id.ad_icon)
    // Each lookup runs only if the previous one succeeded, so the first missing view leaves i at
    // its id and falls through to the throw; for example, a missing ad_body leaves i as
    // R.id.ad_body and the message names it.
    if (iconView != null) {
        i = R.id.ad_advertiser
        if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.ad_advertiser) != null) {
            i = R.id.ad_body
            val bodyView = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.ad_body)
            if (bodyView != null) {
                i = R.id.ad_call_to_action
                val callToActionView = ViewBindings.findChildViewById<MaterialButton>(view, R.id.ad_call_to_action)
                if (callToActionView != null) {
                    i = R.id.ad_headline
                    val headlineView = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.ad_headline)
                    if (headlineView != null) {
                        i = R.id.root
                        if (ViewBindings.findChildViewById<Barrier>(view, R.id.root) != null) {
                            // The inflated root must itself be a NativeAdView; it is passed to the
                            // binding as both first and last argument.
                            val nativeAdView = view as NativeAdView
                            binding = AdNativeViewBinding(nativeAdView, iconView, bodyView, callToActionView, headlineView, nativeAdView)
                            return@run
                        }
                    }
                }
            }
        }
    }
    // Reached only when a lookup failed, since full success returns from run.
    val resourceName = view.resources.getResourceName(i)
    throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}

    fun setNativeAd(nativeAd: NativeAd) {
        // Registers each child view as an asset view of the NativeAdView, so the ad SDK can
        // attribute clicks on it to the ad.
        binding.ad_icon.apply { binding.root.iconView = this }
        binding.ad_headline.apply { binding.root.headlineView = this }
        binding.ad_body.apply { binding.root.bodyView = this }
        binding.ad_call_to_action.apply { binding.root.callToActionView = this }
        binding.ad_headline.text = nativeAd.headline
        binding.ad_body.text = nativeAd.body
        binding.ad_call_to_action.text = nativeAd.callToAction
        binding.ad_icon.setImageDrawable(nativeAd.icon?.drawable)
        // An ad without an icon drawable collapses the icon with GONE instead of leaving an empty
        // slot.
        binding.ad_icon.visibility =
            if (nativeAd.icon?.drawable != null) View.VISIBLE else View.GONE
        binding.ad_call_to_action.visibility =
            if (nativeAd.callToAction.isNullOrEmpty()) View.GONE else View.VISIBLE
        visibility = View.VISIBLE
        // Called last, after every asset view is registered and filled, so the NativeAdView
        // receives the ad with its final view setup.
        binding.root.setNativeAd(nativeAd)
    }
}
