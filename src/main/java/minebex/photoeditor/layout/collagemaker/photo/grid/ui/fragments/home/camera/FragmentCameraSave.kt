/*
 * Shows the photo just taken. It reads the file saved in app preferences, passes its path to the
 * file view model, and observes the image that view model loads. It wires the save, home,
 * download, edit and delete buttons and offers edit only in mode 0. When the view is destroyed it
 * clears the saved file in preferences and sets the camera selector back to the back camera.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.camera

import analytics.EventLogger
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.navigation.fragment.navArgs
import camera.CameraSaveAction
import camera.CameraSaveClickListener
import camera.CameraSaveObserver
import camera.FragmentCameraSaveArgs
import clicks.DebouncedClickListener
import common.LiveDataObserver
import databinding.FragmentCameraSaveBinding
import java.io.File
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.ContextHolder
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.FragmentUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base.BaseConsistentFragment
import uiutils.NavAction

class FragmentCameraSave : BaseConsistentFragment<FragmentCameraSaveBinding>(R.layout.fragment_camera_save) {

    /**
     * Stays null unless setupListeners finds a file in preferences.
     */
    var savedFile: File? = null
    val args: FragmentCameraSaveArgs by navArgs()
    /**
     * Built on first access and cast to ContextHolder wherever it is used.
     */
    val fileViewModelLazy = lazy(CameraSaveAction(this, 3))

    override fun initViews() {}

    override fun setupListeners() {
        EventLogger.log("CAMERA_EDIT_SCREEN")
        // The edit entry is only offered in mode 0
        binding!!.ifvEditCameraSave.visibility = if (args.mode == 0) View.VISIBLE else View.GONE
        binding!!.mtvEditCameraSave.visibility = if (args.mode == 0) View.VISIBLE else View.GONE
        // With no saved file, savedFile stays null and no path is set, but the loaded image is
        // still observed.
        val file = appPreferencesLazy.value.savedFile
        if (file != null) {
            savedFile = file
            (fileViewModelLazy.value as ContextHolder).setFilePath(file.toString())
        }
        (fileViewModelLazy.value as ContextHolder).loadedImage
            .observe(viewLifecycleOwner, LiveDataObserver(16, CameraSaveObserver(this, 1)))
        // setupButtons is an extension on the binding, so view names inside it resolve on the
        // binding and this@FragmentCameraSave refers to the fragment.
        binding!!.setupButtons()
    }

    private fun FragmentCameraSaveBinding.setupButtons() {
        tvSave.setOnClickListener(CameraSaveClickListener(this@FragmentCameraSave, 0))
        ifvHomeCameraSave.setOnClickListener(DebouncedClickListener(500L, CameraSaveAction(this@FragmentCameraSave, 0)))
        ifvDownloadCameraSave.setOnClickListener(DebouncedClickListener(500L, CameraSaveAction(this@FragmentCameraSave, 1)))
        ifvEditCameraSave.setOnClickListener(DebouncedClickListener(500L, CameraSaveAction(this@FragmentCameraSave, 2)))
        imgDelete.setOnClickListener(CameraSaveClickListener(this@FragmentCameraSave, 1))
    }

    fun returnToSelectPictures() {
        // Does nothing in any mode other than 1.
        if (args.mode == 1) {
            FragmentUtils.navigateIfCurrent(
                this,
                NavAction(R.id.fragmentCameraSave, R.id.fragmentSelectPictures, 0, this)
            )
        }
    }

    override fun onDestroyView() {
        // Runs after super on every view destroy, so any later setupListeners call finds no saved
        // file in preferences.
        super.onDestroyView()
        appPreferencesLazy.value.apply {
            this.savedFile = null
            this.cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
        }
    }
}
