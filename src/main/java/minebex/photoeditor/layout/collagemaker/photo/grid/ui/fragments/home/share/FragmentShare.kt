/*
 * Shows a saved image on a share screen, fills an ad template, and offers buttons that either send
 * the image to another app or leave the screen. The image path and a code for the screen the user
 * came from both arrive as navigation arguments. The close button, the edit-more button and the
 * back press all use the origin code to pick where to go, while the home button ignores it. Each
 * share button builds an ACTION_SEND intent, and if no app can handle it, a snackbar appears
 * instead.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.share

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.navigation.fragment.navArgs
import aw.logEvent
import c00.ShareArgs
import dw.onDebouncedClick
import gv.FragmentShareBinding
import java.io.File
import nw.NavigationAction
import nw.showSnackbar
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import p6.loadImage
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.extensions.observeResult
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.navigate
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.onBackPressed
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.popTo
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.ads.natives.presentation.enums.NativeAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.ads.natives.presentation.viewModel.NativeAdViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base.BaseConsistentFragment

class FragmentShare : BaseConsistentFragment<FragmentShareBinding>(R.layout.fragment_share) {

    /**
     * Supplies filePath, used for display, preview and sharing, and currentFragment, the origin
     * code that navigateToDestination reads.
     */
    val navArgs: ShareArgs by navArgs()
    private val lazyState = lazy { observeResult { navigateToDestination() } }
    /**
     * Scoped to the activity, so the ad state is shared with other fragments of the same activity
     * rather than recreated for this screen.
     */
    private val nativeAdViewModel: NativeAdViewModel by activityViewModel()
    private val lazyHelper = lazy { observeEvent(showShareIcon = false) }

    override fun setupViews() {
        binding.sivImageShare.loadImage(File(navArgs.filePath))
        observeResult { navigateToDestination() }
        nativeAdViewModel.run {
            // Both observers are tied to viewLifecycleOwner, so they stop delivering once this
            // fragment's view is destroyed.
            bannerAd.observe(viewLifecycleOwner) {
                binding.sadlTemplate.setAdLoader(it)
            }
            nativeAd.observe(viewLifecycleOwner) {
                binding.sadlTemplate.setAdViewLoader(it)
            }
        }

        // Requests ads for the share placement, and the results reach the template through the two
        // observers above.
        nativeAdViewModel.load(NativeAdKey.SHARE)
        // Back press leads to the same origin-based destination as the close button, not a plain
        // pop.
        onBackPressed { navigateToDestination() }
    }

    override fun setupListeners() {
        logEvent("SHARE_SCREEN")
        // The 500 ms debounce ignores repeated taps, so a double tap cannot trigger navigation
        // twice.
        binding.ifvCloseShare.onDebouncedClick(500L) {
            navigateToDestination()
        }
        binding.sivImageShare.onDebouncedClick(500L) {
            // Shown through childFragmentManager, so the preview dialog belongs to this fragment.
            PreviewFragment.newInstance(navArgs.filePath).show(
                childFragmentManager, PreviewFragment.TAG
            )
        }
        binding.mbEditMoreShare.onDebouncedClick(500L) {
            navigateToDestination()
        }
        binding.mbHomeShare.onDebouncedClick(500L) {
            // Goes straight home, skipping the origin mapping.
            navigate(requireView(), ShareDirections.actionGlobalFragmentHome())
        }
        // These numbers must match the cases in shareToApp's when block.
        binding.ifvFacebookShare.onDebouncedClick(500L) { shareToApp(0) }
        binding.ifvWhatsappShare.onDebouncedClick(500L) { shareToApp(1) }
        binding.ifvInstagramShare.onDebouncedClick(500L) { shareToApp(2) }
        binding.ifvGmailShare.onDebouncedClick(500L) { shareToApp(3) }
        binding.ifvOtherShare.onDebouncedClick(500L) { shareToApp(4) }
    }

    // Returns to the screen the shared image was made from
    fun navigateToDestination() {
        // For example, 6 leads to the enhancer gallery, while codes 2 and 3 or any unlisted value
        // fall through to picture selection.
        when (navArgs.currentFragment) {
            1 -> popTo(R.id.fragmentShare)
            4 -> navigate(NavigationAction(R.id.fragmentShare, R.id.fragmentCamera, 0, this))
            5 -> navigate(NavigationAction(R.id.fragmentShare, R.id.fragmentEnlistTemplate, 0, this))
            6 -> navigate(NavigationAction(R.id.fragmentShare, R.id.fragmentGalleryEnhancer, 0, this))
            7 -> navigate(NavigationAction(R.id.fragmentShare, R.id.fragmentGalleryColorPop, 0, this))
            8 -> navigate(NavigationAction(R.id.fragmentShare, R.id.fragmentGalleryCartoon, 0, this))
            else -> navigate(NavigationAction(R.id.fragmentShare, R.id.fragmentSelectPictures, 0, this))
        }
    }

    // Positions: 0 Messenger, 1 WhatsApp, 2 Instagram, 3 Gmail, 4 any app
    fun shareToApp(position: Int) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.setType("image/*")
        // Lets the receiving app read a content URI passed in EXTRA_STREAM.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        when (position) {
            0 -> {
                intent.setPackage("com.facebook.orca")
                intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(navArgs.filePath))
            }
            1 -> {
                intent.setPackage("com.whatsapp")
                intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(navArgs.filePath))
            }
            2 -> {
                intent.setPackage("com.instagram.android")
                intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(navArgs.filePath))
            }
            3 -> {
                // FileProvider turns the file into a content URI. The authority must match a
                // declared provider, and getUriForFile throws IllegalArgumentException for files
                // outside its configured paths.
                val file = File(navArgs.filePath)
                val authority = "${appContext.packageName}.fileprovider"
                val uri = FileProvider.getUriForFile(appContext, authority, file)
                intent.setPackage("com.google.android.gm")
                intent.putExtra(Intent.EXTRA_STREAM, uri)
            }
            // No package is set, so any app that accepts ACTION_SEND for images can receive it. A
            // position outside 0 to 4 sends the intent with no stream and no package.
            4 -> {
                val file = File(navArgs.filePath)
                val authority = "${appContext.packageName}.fileprovider"
                val uri = FileProvider.getUriForFile(appContext, authority, file)
                intent.setType("image/*")
                // setFlags replaces every flag added earlier, leaving only the read grant.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.putExtra(Intent.EXTRA_STREAM, uri)
            }
        }
        // Only ActivityNotFoundException is caught, which happens when no installed app can take
        // the intent, for example when the target package is missing.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // If the view is already gone, nothing is shown.
            view?.let {
                it.showSnackbar(it.context.getString(R.string.application_not_found), 0)
            }
        }
    }
}
