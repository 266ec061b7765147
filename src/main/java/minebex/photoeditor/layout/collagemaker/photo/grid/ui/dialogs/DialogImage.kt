/*
 * Shows one picture, passed as the "picture" Parcelable argument, in a full-screen dialog with
 * close, share, delete and edit actions. initialise reads the argument and asks ImageLoader to
 * load the file, and the load's completion sets isReady, which gates share and edit. On Android 11
 * and later, deletion goes through the system delete request via deleteLauncher, whose OK result
 * calls deletePicture; on older versions a discard dialog from DialogFactory calls deletePicture
 * on confirm. deletePicture deletes the content URI and rescans the file path, and on Android 10
 * asks the user for access when the delete is refused.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.dialogs

import analytics.ErrorReporter

import android.app.Activity
import android.app.Dialog
import android.app.RecoverableSecurityException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window

import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment

import clicks.DebouncedClickListener

import com.google.android.material.snackbar.Snackbar

import databinding.DialogImageBinding

import extensions.ViewUtils

import factory.DialogFactory

import java.io.File

import listeners.OnDiscardListener

import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.models.Picture
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.ImageLoader

class DialogImage() : DialogFragment() {
    val binding: DialogImageBinding by lazy { DialogImageBinding.inflate(LayoutInflater.from(requireContext())) }
    /**
     * deletePicture resolves content and runs scans through the application context rather than
     * the fragment's.
     */
    val appContext by lazy { requireActivity().applicationContext }
    /**
     * Posting to the main looper runs the error snackbar after initialise returns, once the root
     * view has been set into the dialog.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    var picture: Picture? = null
    /**
     * Set only by ImageLoader's completion callback; until then share and edit do nothing.
     */
    var isReady = false
    /**
     * Set when the older-version discard dialog is first shown; later taps skip showing it.
     */
    var discardDialogShown = false
    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment is created. The same launcher serves both the Android 11+ delete request and the
     * Android 10 recoverable-security prompt, and only RESULT_OK goes on to deletePicture, so a
     * declined request leaves the picture in place.
     */
    val deleteLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            deletePicture()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        initialise()
        return Dialog(binding.root.context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(binding.root)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    private fun initialise() {
        if (binding.root.parent != null) (binding.root.parent as ViewGroup).removeView(binding.root)
        // The typed getParcelable overload exists from Android 13; older versions use the untyped
        // form.
        picture = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("picture", Picture::class.java)
        } else {
            arguments?.getParcelable<Picture>("picture")
        }
        val current = picture
        if (current != null) {
            ImageLoader.load(current.file.toString()) { isReady = true }
        } else {
            // Without a picture the dialog still opens: isReady stays false, so share and edit do
            // nothing, and delete shows this same error.
            mainHandler.post { ViewUtils.showSnackbar(binding.root, binding.root.context.getString(R.string.something_went_wrong_try_again_later), Snackbar.LENGTH_LONG) }
        }
        binding.ivClose.setOnClickListener { dismiss() }
        binding.mtvShareImage.setOnClickListener(DebouncedClickListener(500L) { sharePictureOnClick() })
        binding.mtvDeleteImage.setOnClickListener(DebouncedClickListener(500L) { deletePictureOnClick() })
        binding.mtvEditImage.setOnClickListener {
            if (isReady) {
                // Edit only closes this dialog when the image has loaded; nothing else is started
                // here.
                dismiss()
            }
        }
    }

    private fun sharePictureOnClick() {
        if (isReady) {
            picture?.let {
                // The read-URI grant lets the receiving app open fileUri without a storage
                // permission of its own.
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = "image/*"
                    putExtra(Intent.EXTRA_STREAM, it.fileUri)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                startActivity(Intent.createChooser(intent, null))
            }
        }
    }

    fun deletePictureOnClick() {
        val current = picture
        if (current != null) {
            // createDeleteRequest exists from Android 11 and returns a PendingIntent the user must
            // confirm, so nothing is deleted until the launcher reports OK.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // enabling a confirmation dialog to be shown to the user
                MediaStore.createDeleteRequest(requireActivity().contentResolver, listOf(current.fileUri)).also {
                    deleteLauncher.launch(IntentSenderRequest.Builder(it.intentSender).build())
                }
            } else {
                DialogFactory.newDiscardDialog(4, false).apply {
                    listener = OnDiscardListener { deletePicture() }
                }.apply {
                    // The discardDialogShown check lets only the first tap on these versions show
                    // the discard dialog.
                    if (!discardDialogShown) {
                        discardDialogShown = true
                        l(this@DialogImage.childFragmentManager, "dialog_discard")
                    }
                }
            }
        } else {
            view?.let { ViewUtils.showSnackbar(it, it.context.getString(R.string.something_went_wrong_try_again_later), Snackbar.LENGTH_LONG) }
        }

    }

    fun deletePicture() {
        picture?.let {
            val file: File = it.file
            val fileUri: Uri = it.fileUri
            val contentResolver = appContext.contentResolver
            // Only exactly Android 10 catches RecoverableSecurityException; on every other version
            // a failure from delete propagates out of this method.
            when (Build.VERSION.SDK_INT) {
                Build.VERSION_CODES.Q -> {
                    try {
                        contentResolver.delete(fileUri, null, null)
                        // Rescans the file's absolute path after the delete; the scan's completion
                        // callback does nothing.
                        MediaScannerConnection.scanFile(appContext, arrayOf(file.absolutePath), null) { _, _ ->

                        }
                    } catch (e: RecoverableSecurityException) {
                        // The error is reported first; the user's answer to the recovery intent
                        // then returns through deleteLauncher, and OK runs deletePicture again.
                        ErrorReporter.report(appContext, "deletePicture", "RecoverableSecurityException", e.message.toString())
                        // getting user permission
                        deleteLauncher.launch(IntentSenderRequest.Builder(e.userAction.actionIntent.intentSender).build())
                    }
                }
                else -> {
                    contentResolver.delete(fileUri, null, null)
                    MediaScannerConnection.scanFile(appContext, arrayOf(file.absolutePath), null) { _, _ ->
                    }
                }

            }
        } ?: run { view?.let { ViewUtils.showSnackbar(it, it.context.getString(R.string.something_went_wrong_try_again_later), Snackbar.LENGTH_LONG) } }

    }

}
