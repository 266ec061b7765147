/*
 * Acts on a capture result only while the fragment is still added, so a result that arrives later
 * is dropped. On success it re-enables capture and hides the editor button, then picks the next
 * screen by args.mode. On failure it shows the message on the fragment's view.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.camera

import android.os.Bundle
import android.view.View
import directions.CameraDirections
import java.io.File
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.FragmentUtils
import uiutils.showMessage

// Routes the captured photo to the next screen according to the camera mode
internal fun handleCaptureResult(fragment: FragmentCamera, success: Boolean, file: File, message: String) {
    if (success && fragment.isAdded) {
        fragment.binding!!.btnGoToEditor.visibility = View.GONE
        fragment.binding!!.ifvCaptureCamera.isEnabled = true
        // Any mode outside 0 to 3 matches no branch, so the controls are restored but no
        // navigation happens.
        when (fragment.args.mode) {
            0, 1 -> {
                fragment.appPreferences.savedFile = file
                // Mode 0 navigates with CameraDirections(1) and mode 1 with CameraDirections(0),
                // after both store the file in preferences.
                val isMode0 = fragment.args.mode == 0
                val action = when (isMode0) {
                    true -> CameraDirections(1)
                    false -> CameraDirections(0)
                }
                FragmentUtils.navigateToDirections(fragment, R.id.fragmentCamera, action)
            }
            2 -> {
                // Only the edit path resets the editor capture state before navigating.
                fragment.editorViewModel.captureState.reset()
                val bundle = Bundle()
                bundle.putString("filePath", file.toString())
                FragmentUtils.navigateWithBundle(
                    fragment,
                    R.id.fragmentCamera,
                    R.id.action_fragmentCamera_to_fragmentEdit,
                    bundle
                )
            }
            3 -> {
                val bundle = Bundle()
                bundle.putString("filePath", file.toString())
                FragmentUtils.navigateWithBundle(
                    fragment,
                    R.id.fragmentCamera,
                    R.id.action_fragmentCamera_to_fragmentFilters,
                    bundle
                )
            }
        }

    } else if (fragment.isAdded) {
        // A fragment can be added while it has no view, and then the message is not shown.
        val view = fragment.view
        if (view != null) {
            showMessage(view, message, 0)
        }
    }
}
