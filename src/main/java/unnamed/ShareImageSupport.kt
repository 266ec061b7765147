/*
 * Routes the share screen's buttons: each button index either moves the navigation stack, opens
 * the picture full screen, sends a share intent to the view model, or for one platform shares
 * straight through the system. ShareHelper builds the send intent: it turns the saved file into a
 * content URI, grants read access, and targets the platform's package when it has one. The intent,
 * state and effect types describe the view model's inputs and outputs, and the binding hands the
 * screen's views to the fragment.
 */
package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.content.FileProvider
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.snackbar.Snackbar
import java.io.File
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.utils.SharePlatform
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.shareImage.ui.ShareImageFragment

/** Sends a saved picture to a platform's app, through the app's FileProvider. */
object ShareHelper {
    @JvmStatic
    fun share(activity: Activity?, imagePath: String, platform: SharePlatform) {
        // Without an activity there is nothing to start from, so the call silently returns.
        activity ?: return
        // The authority is the package name plus .fileprovider; getUriForFile throws
        // IllegalArgumentException if no provider has this authority or the file lies outside its
        // configured paths.
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", File(imagePath))
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "image/*"
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            putExtra(Intent.EXTRA_STREAM, uri)
            // A null package leaves the intent open to any app that accepts images.
            platform.packageName?.let { setPackage(it) }
        }
        try {
            // Only the Other platform goes through a chooser; a targeted intent whose app is not
            // installed throws ActivityNotFoundException, which is caught below.
            activity.startActivity(if (platform == SharePlatform.Other) Intent.createChooser(intent, null) else intent)
        } catch (e: ActivityNotFoundException) {
            // The snackbar anchors to the activity's content view, since no fragment view is
            // passed in.
            Snackbar.make(activity.findViewById(android.R.id.content), R.string.application_not_found, Snackbar.LENGTH_SHORT).show()
        }
    }
}

/**
 * The share screen's buttons by index: 0 make another (back to the templates), 1 home, 2 the
 * picture full screen, 3 Facebook, 4 WhatsApp, 5 Instagram, 6 Gmail, 7 other apps.
 */
class ShareImageClickListener(private val fragment: ShareImageFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val path = fragment.args.savedFilePath
        val nav = fragment.findNavController()
        // Any index above 6, not only 7, falls to the last branch and shares to other apps.
        when (index) {
            // Pops down to templatesFragment, keeping it on top.
            0 -> nav.popBackStack(R.id.templatesFragment, false)
            // Pops the whole templates graph including itself, returning to whatever was below it.
            1 -> nav.popBackStack(R.id.navGraphTemplates, true)
            2 -> nav.navigate(ExploreImageAction(path))
            3 -> fragment.viewModel.handleIntent(ShareToFacebook(path))
            4 -> fragment.viewModel.handleIntent(ShareToWhatsApp(path))
            5 -> fragment.viewModel.handleIntent(ShareToInstagram(path))
            // Gmail is the only platform shared directly here instead of through the view model.
            6 -> ShareHelper.share(fragment.activity, path, SharePlatform.Gmail)
            else -> fragment.viewModel.handleIntent(ShareToOtherIntent(path))
        }
    }
}

/** What the share screen asks of ShareImageViewModel (the four set-up markers are [SingletonMarker]). */
open class ShareImageIntent
class SaveToGallery(val path: String) : ShareImageIntent()
class ShareToFacebook(val path: String) : ShareImageIntent()
class ShareToInstagram(val path: String) : ShareImageIntent()
class ShareToMessenger(val path: String) : ShareImageIntent()
class ShareToWhatsApp(val path: String) : ShareImageIntent()
class ShareToOtherIntent(val path: String) : ShareImageIntent()

/** The share screen: loading, and a message to show ([ShowMessage], a string resource). */
data class ShareImageState(val isLoading: Boolean, val message: Int?)

/** One-off answers of ShareImageViewModel. */
sealed class ShareImageEffect {
    object SetupDataEffect : ShareImageEffect()
    object SetupAdsEffect : ShareImageEffect()
    object ShowInterAds : ShareImageEffect()
    object OnShow : ShareImageEffect()
    class SaveImageEffect(val path: String) : ShareImageEffect()
    class ShareFacebookEffect(val path: String) : ShareImageEffect()
    class ShareInstagramEffect(val path: String) : ShareImageEffect()
    class ShareMessengerEffect(val path: String) : ShareImageEffect()
    class ShareWhatsAppEffect(val path: String) : ShareImageEffect()
    class ShareToOther(val path: String) : ShareImageEffect()
}

/** View binding of res/layout/fragment_share_image.xml, written by hand. */
class FragmentShareImageBinding private constructor(private val rootView: View) : ViewBinding {
    val ifvResultShareImage: ImageView = rootView.findViewById(R.id.ifvResultShareImage)
    val cpiLoadingShareImage: CircularProgressIndicator = rootView.findViewById(R.id.cpiLoadingShareImage)
    val nativeAdViewShareImage: NativeAdView = rootView.findViewById(R.id.nativeAdViewShareImage)
    val viewFooterShareImage: View = rootView.findViewById(R.id.viewFooterShareImage)
    val mbEditMoreShareImage: MaterialButton = rootView.findViewById(R.id.mbEditMoreShareImage)
    val mbHomeShareImage: MaterialButton = rootView.findViewById(R.id.mbHomeShareImage)
    val mbFacebookShareImage: MaterialButton = rootView.findViewById(R.id.mbFacebookShareImage)
    val mbWhatsAppShareImage: MaterialButton = rootView.findViewById(R.id.mbWhatsAppShareImage)
    val mbInstagramShareImage: MaterialButton = rootView.findViewById(R.id.mbInstagramShareImage)
    val mbGmailShareImage: MaterialButton = rootView.findViewById(R.id.mbGmailShareImage)
    val mbOtherShareImage: MaterialButton = rootView.findViewById(R.id.mbOtherShareImage)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Inflates without a parent, so the root's XML layout params are not applied until the
         * view is attached; each field is looked up once at construction.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = FragmentShareImageBinding(inflater.inflate(R.layout.fragment_share_image, null, false))
    }
}
