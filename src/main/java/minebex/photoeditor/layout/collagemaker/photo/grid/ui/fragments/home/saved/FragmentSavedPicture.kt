/*
 * Shows one saved picture full screen, taken from navigation arguments, and offers share, delete
 * and open actions. onViewCreated checks the file first. A missing file shows a notice and
 * navigates back; otherwise the title is set and FileUtils.loadBitmap delivers the bitmap to a
 * listener. The delete action goes through a confirmation dialog into deletePicture, which either
 * removes the media entry and rescans its path or launches the system consent prompt. Two flags
 * keep delete and open from running again once a deletion has started.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.saved

import analytics.AnalyticsLogger
import android.app.RecoverableSecurityException
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import databinding.FragmentSavedPictureBinding
import g.d_2
import gallery.MediaScanCompletedListener
import gallery.SavedPictureArgs
import logging.CrashLogger
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.FileUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.navigateBackStackTo
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.showNotification
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base.BaseFragment

class FragmentSavedPicture : BaseFragment<FragmentSavedPictureBinding>() {

    val args by navArgs<SavedPictureArgs>()
    /**
     * Set once deletePicture returns from a confirmed delete. Together with isScanned, it blocks a
     * second delete and opening the file.
     */
    private var isDeleting = false
    private var isScanned = false

    /**
     * Only a denial is handled, and it just shows a notice.
     */
    private val permissionLauncher = registerForActivityResult(d_2()) { isGranted ->
        if (!isGranted) showNotification(R.string.permission_denied)
    }

    companion object {
        const val defaultIndex = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createView(R.layout.fragment_saved_picture, inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsLogger.logEvent("SAVED_DESIGN_FULL_SCREEN")

        val f = args.picture.file

        when{
            !f.exists() -> {
                showNotification(message = R.string.file_not_exist)
                navigateBackStackTo(resId = R.id.fragmentSavedPicture)
            } else -> {
                binding.toolbar.title = args.picture.name
                // The decoded bitmap reaches the image view only through this listener.
                FileUtils.loadBitmap(
                    path = f.toString(),
                    listener = {
                        binding.imageView.setImageBitmap(it)
                    }
                )
            }
        }

        binding.run{
            toolbar.setNavigationOnClickListener{navigateBackStack()}
            toolbar.setOnMenuItemClickListener { menuItem ->
                when(menuItem.itemId){
                    R.id.menu_item_share ->{ shareImageFile(path = f.absolutePath, onFileNotFound = {showNotification(message = R.string.file_not_exist) }) }
                    // The flag is set in also, after deletePicture returns. A second confirmation
                    // is therefore ignored even when only the consent prompt was launched.
                    R.id.menu_item_delete -> buildConfirmationDialog(message = getString(R.string.saved_delete_copy), positiveCallback = { if (!isDeleting && !isScanned) deletePicture().also{ isDeleting = true } })
                }; true
            }
            // Opening is refused once a delete has started, so a file that may already be gone is
            // not opened.
            openButton.setOnClickListener{ if(!isDeleting && !isScanned) f.openImage(it)}
        }
    }



    /**
     * On API 29 and later a RecoverableSecurityException skips the scan and launches the system
     * consent prompt instead. Otherwise the delete and the scan run together, and each
     * branch passes its own value to the scan listener.
     */
    fun deletePicture() {
        val contentResolver = globalContext.contentResolver
        when {
            // On Android 10 deleting media the app does not own needs the user's consent
            Build.VERSION.SDK_INT == 29 -> {
                try {
                    // Only API 29 exactly takes this branch. Delete and scan share one try block,
                    // so an exception from delete skips the scan.
                    contentResolver.delete(args.picture.uri, null, null)
                    MediaScannerConnection.scanFile(globalContext,
                        arrayOf(args.picture.file.absolutePath),
                        null, MediaScanCompletedListener(this, 0))

                } catch (securityException: RecoverableSecurityException) {
                    CrashLogger.logError(globalContext, "deletePicture", "RecoverableSecurityException", securityException.message.toString())
                    val intentSender = securityException.userAction.actionIntent.intentSender
                    globalContext.startIntentSender(intentSender, null, 0, 0, 0, null)
                }
            }
            else -> {
                try {
                    contentResolver.delete(args.picture.uri, null, null)
                    MediaScannerConnection.scanFile(globalContext,
                        arrayOf(args.picture.file.absolutePath),
                        null, MediaScanCompletedListener(this, 1))
                } catch (securityException: SecurityException) {
                    // Rethrows everything below API 29 and anything that is not recoverable. For
                    // example, a plain SecurityException on API 28 propagates, while a
                    // RecoverableSecurityException on API 31 reaches the consent prompt. After
                    // this check, the exception is smart cast to RecoverableSecurityException.
                    if (Build.VERSION.SDK_INT < 29 || securityException !is RecoverableSecurityException) throw securityException
                    CrashLogger.logError(globalContext, "deletePicture", "RecoverableSecurityException", securityException.message.toString())
                    val intentSender = securityException.userAction.actionIntent.intentSender
                    globalContext.startIntentSender(intentSender, null, 0, 0, 0, null)
                }
            }
        }
    }

}
