/*
 * Finishes a capture for FragmentCamera: on success it restores the capture controls and navigates
 * according to the mode argument, otherwise it re-enables capture and shows the message on the view.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.camera

import android.os.Bundle

import androidx.core.view.isGone
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.snackbar.Snackbar

import java.io.File

import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils

import unnamed.CaptureViewModel
import unnamed.TransitionOptions

fun FragmentCamera.applyCaptureResult(success: Boolean, fileCapture: File, message: String) {
    // Both branches require isAdded, so a detached fragment ignores the result entirely.
    if (success && isAdded) {
        binding.tvTimerValue.isGone = true
        binding.ivCapture.isEnabled = true
        // Any mode other than 0 to 3 only resets the controls and stays on this screen.
        when (argsDelegate.mode) {
            // Modes 0 and 1 hand the file over through the camera view model and swap the value:
            // mode 0 navigates with TransitionOptions(1), mode 1 with TransitionOptions(0). The
            // save screen reads the capture mode from the shared CaptureViewModel.
            0, 1 -> {
                cameraViewModel().dummyFile = fileCapture
                ViewModelProvider(requireActivity())[CaptureViewModel::class.java].mode = argsDelegate.mode
                val options = TransitionOptions(
                    if (argsDelegate.mode == 0) 1 else 0
                )
                FragmentUtils.navigateTo(
                    this@applyCaptureResult,
                    R.id.fragmentCamera,
                    options
                )
            }
            // Modes 2 and 3 both pass the path under the key filePath; the editor starts a new
            // session from it.
            2 -> {
                val args = Bundle().apply {
                    putString("filePath", fileCapture.toString())
                }
                FragmentUtils.navigateTo(
                    this@applyCaptureResult,
                    R.id.fragmentCamera,
                    R.id.action_fragmentCamera_to_fragmentEdit,
                    args
                )
            }
            3 -> {
                val args = Bundle().apply {
                    putString("filePath", fileCapture.toString())
                }
                FragmentUtils.navigateTo(
                    this@applyCaptureResult,
                    R.id.fragmentCamera,
                    R.id.action_fragmentCamera_to_fragmentFilters,
                    args
                )
            }
        }
    } else if (isAdded) {
        // Skipped when the view is already gone.
        view?.let {
            binding.ivCapture.isEnabled = true
            Snackbar.make(it, message, Snackbar.LENGTH_SHORT).show()
        }
    }
}
