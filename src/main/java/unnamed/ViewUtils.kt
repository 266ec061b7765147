/*
 * View helpers of the AI tools' screens (cartoon, colour pop, enhancer), under the names their
 * callers use: pictures loaded with Glide from a content URI, a path or a file; snackbars; and
 * the progress dialog shown over a screen.
 */
package unnamed

import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogProgress
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.sheets.base.MyBottomSheet
import java.io.File

object ViewUtils {
    @JvmStatic
    fun setImageUri(view: ImageView, uri: Any?) {
        Glide.with(view).load((if (uri is String) Uri.parse(uri) else uri).let { if (it is Uri && it.scheme == null) File(it.toString()) else it }).into(view)
    }

    @JvmStatic
    fun loadImage(view: ImageView, uri: Any?) = setImageUri(view, uri)

    @JvmStatic
    fun loadImagePath(view: ImageView, uri: String) = setImageUri(view, uri)

    @JvmStatic
    fun setImageFile(view: ImageView, file: File) {
        Glide.with(view).load(file).into(view)
    }

    @JvmStatic
    fun loadImageFile(view: ImageView, file: File) = setImageFile(view, file)

    @JvmStatic
    fun getString(res: Int, view: View): String = view.context.getString(res)

    @JvmStatic
    fun showSnackbar(view: View, message: String, length: Int) {
        Snackbar.make(view, message, length).show()
    }
}

fun ImageView.loadImage(uri: Uri) = ViewUtils.setImageUri(this, uri)

fun ImageView.setImageUri(uri: Uri) = ViewUtils.setImageUri(this, uri)

fun View.showSnackbar(message: String, length: Int) = ViewUtils.showSnackbar(this, message, length)

@JvmName("showSnackbarOn")
fun showSnackbar(view: View, message: String, length: Int) = ViewUtils.showSnackbar(view, message, length)

fun resolveString(res: Int, view: View) = ViewUtils.getString(res, view)

/**
 * Shows the progress dialog over [fragment] unless [isShown] says it already shows; its cancel
 * button closes it and tells [onCancel] that it no longer shows.
 */
fun DialogProgress.show(fragment: Fragment, isShown: Boolean, onCancel: (Boolean) -> Unit) {
    callback = { onCancel(false) }
    if (!isShown && !isAdded) show(fragment.childFragmentManager, "DialogProgress")
}

fun DialogProgress.showProgress(fragment: Fragment, isShown: Boolean, onCancel: (Boolean) -> Unit) =
    show(fragment, isShown, onCancel)

/** Closes the dialog if it shows. */
fun DialogProgress.dismissIfShown() {
    if (isAdded) dismissAllowingStateLoss()
}

/**
 * Shows the sheet over [fragment] unless [isShown] says it already shows; [onShownChanged] hears
 * true now and false once it is dismissed.
 */
fun MyBottomSheet.show(fragment: Fragment, isShown: Boolean, onShownChanged: (Boolean) -> Unit) {
    if (isShown || isAdded) return
    dismissListener = { onShownChanged(false) }
    show(fragment.childFragmentManager, javaClass.simpleName)
    onShownChanged(true)
}
