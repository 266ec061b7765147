/*
 * Handles the result of saving a collage image. Unless the shared cancel flag is set, it dismisses
 * the progress dialog and then either reports failure or confirms the saved path and shares it.
 * fileName and mode are used only in the error log.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogProgress
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.collage.FragmentCollage
import kotlin.jvm.internal.Ref
import java.util.UnknownFormatConversionException

class SaveImageCallback(private val cancelled: Ref.BooleanRef, private val progressDialog: DialogProgress, private val fragment: FragmentCollage, private val fileName: String, private val mode: Int) :
    Function1<String, Unit> {
    override fun invoke(path: String) {
        if (!cancelled.element) {
            progressDialog.dismissAllowingStateLoss()
            // The literal string failure marks an unsuccessful save; any other string is taken as
            // the saved path.
            if (path == "failure") {
                var error = fragment.requireActivity().resources.getString(R.string.something_went_wrong_try_again_later)
                fragment.view?.let { com.google.android.material.snackbar.Snackbar.make(it, error, com.google.android.material.snackbar.Snackbar.LENGTH_SHORT).show() }
            } else {
                // If formatting the localized message throws, neither the toast nor the share is
                // reached. Instead the error is logged with the file name, mode 0 picking one
                // message and any other mode the other, and a fixed English snackbar is shown. A
                // null fragment view suppresses the snackbar or toast.
                try {
                    val text: String = fragment.requireActivity().resources.getString(R.string.saved_successfully_to_, path)
                    fragment.view?.context?.let { Toast.makeText(it, text, Toast.LENGTH_SHORT).show() }
                    // The share runs 100 ms later on the main looper, after the toast has been
                    // queued.
                    Handler(Looper.getMainLooper()).postDelayed({ fragment.sharePath(path) }, 100)
                } catch (e: UnknownFormatConversionException) {
                    when (mode) {
                        0 -> Analytics.logError("FragmentCollage: saveImage: UnknownFormatConversionException - $fileName", e)
                        else -> Analytics.logError("FragmentCollage: saveImage: ?: UnknownFormatConversionException - $fileName", e)
                    }
                    val text: String = "Saved Successfully to $path"
                    fragment.view?.let { com.google.android.material.snackbar.Snackbar.make(it, text, com.google.android.material.snackbar.Snackbar.LENGTH_SHORT).show() }
                }
            }
        }
    }
}
