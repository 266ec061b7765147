/*
 * Runs the camera screen: it inflates fragment_camera and shows the extra controls only when the
 * navigation argument mode is 1. It observes the shared camera state and hands a CameraAction to
 * FragmentUtils.whenReady. It wires the flash, camera switch, gallery, close, photos, capture and
 * two view controls. The camera view model is built lazily, and its executor is shut down when the
 * view is destroyed.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.camera

import actions.ViewClickAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import camera.CameraAction
import camera.CameraClickListener
import camera.CameraObserver
import camera.FragmentCameraArgs
import cameracore.CameraViewModel
import clicks.debouncedOnClick
import databinding.FragmentCameraBinding
import observing.ObserverAdapter
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.FragmentUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base.BaseFragmentOld
import touch.TouchListener

class FragmentCamera : BaseFragmentOld<FragmentCameraBinding>() {

    var mode = 0
    /**
     * Built on the first read of cameraViewModel; the default lazy mode synchronizes that first
     * access.
     */
    private val cameraViewModelLazy = lazy(CameraAction(this, 0))
    val cameraViewModel: CameraViewModel
        get() = cameraViewModelLazy.value as CameraViewModel
    val args: FragmentCameraArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflateLayout(R.layout.fragment_camera, inflater, container)
    }

    override fun onDestroyView() {
        // The safe call skips the shutdown when no executor is set; because the view model is
        // lazy, a view that never used it creates it here.
        cameraViewModel.cameraExecutor?.shutdown()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Extra camera controls are only shown in mode 1
        binding!!.groupExtraCamera.visibility = if (args.mode == 1) View.VISIBLE else View.GONE
        // The observer is bound to viewLifecycleOwner, so camera state updates stop after
        // onDestroyView.
        sharedViewModel.cameraState.observe(viewLifecycleOwner, ObserverAdapter(7, CameraObserver(this, 0)))
        FragmentUtils.whenReady(this, CameraAction(this, 3))

        with(binding!!) {
            btnFlash.setOnClickListener(CameraClickListener(this@FragmentCamera, 0))
            ivChangeCamera.setOnClickListener(CameraClickListener(this@FragmentCamera, 1))
            btnGallery.setOnClickListener(CameraClickListener(this@FragmentCamera, 2))
            ivClose.setOnClickListener(CameraClickListener(this@FragmentCamera, 3))
            // view1Camera and view2Camera below are given the same action.
            ifvPhotosCamera.debouncedOnClick(500L, CameraAction(this@FragmentCamera, 1))
            ifvCaptureCamera.debouncedOnClick(500L, CameraAction(this@FragmentCamera, 2))
            // The capture button takes raw touch events instead of the debounced clicks the other
            // capture controls use.
            btnCapture.setOnTouchListener(TouchListener(1, this@FragmentCamera))
            view1Camera.debouncedOnClick(500L, ViewClickAction(3))
            view2Camera.debouncedOnClick(500L, ViewClickAction(3))
        }
    }

}
