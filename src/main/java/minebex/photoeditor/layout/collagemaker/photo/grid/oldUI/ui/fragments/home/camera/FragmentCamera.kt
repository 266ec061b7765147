/*
 * Runs the camera screen by wiring each control and viewfinder tap to a CameraController, which is
 * built lazily from this fragment. The navigation argument mode picks the variant: 1 shows the
 * multigrid control, and applyCaptureResult uses it to choose where a capture leads. ivCapture
 * stays disabled from a shot until a result re-enables it, and the controller's executor is shut
 * down with the view.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.camera

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.camera.core.MeteringPointFactory
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseFragmentOld

import unnamed.CameraArgs
import unnamed.CameraBinding
import unnamed.CameraClickListener
import unnamed.CameraController
import unnamed.DebouncedClickListener

class FragmentCamera :
    BaseFragmentOld<CameraBinding>() {

    var mode: Int = 0

    val controller : CameraController by lazy { CameraController(this) }
    val argsDelegate by navArgs<CameraArgs>()
    /** The base keeps the binding untyped; this screen's is a CameraBinding. */
    val binding get() = (this as BaseFragmentOld<*>).binding as CameraBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateView(R.layout.fragment_camera, inflater, container)

    override fun onDestroyView() {
        controller.cameraExecutor?.shutdown()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.multigridMode.isVisible = argsDelegate.mode == 1

        // Tied to viewLifecycleOwner, so the observer is dropped with the view and registered
        // again when the view is recreated.
        picturesViewModel().savedListLiveData.observe(viewLifecycleOwner, Observer {
            controller.updateSavedList(it)
        })
        FragmentUtils.onReady(this) { controller.startCamera() }

        binding.run {
            //set ui listener
            ivBack.setOnClickListener {
                findNavController().popBackStack()
            }
            ivChooser.setOnClickListener {
                controller.startPickImage()
            }
            ivFlash.setOnClickListener {
                controller.changeFlashMode()
            }
            // The ratio and camera-switch controls (CameraClickListener cases 1 and default).
            aspectRatioButton.setOnClickListener(CameraClickListener(this@FragmentCamera, 1))
            switchCameraButton.setOnClickListener(CameraClickListener(this@FragmentCamera, 3))
            ivTimer.setOnClickListener { controller.startChangeTimerMode() }
            swMode.setOnClickListener(DebouncedClickListener(500L, {
                // toggleGrid runs off the main thread in the fragment's lifecycleScope, so it is
                // cancelled once the fragment is destroyed.
                lifecycleScope.launch(Dispatchers.IO) {
                    controller.toggleGrid()
                }
            }, 0))
            ivCapture.setOnClickListener(DebouncedClickListener(500L, {
                // A visible timer value means a countdown is running, so this tap cancels it and
                // re-enables capture instead of shooting.
                if (binding.tvTimerValue.isVisible) {
                    binding.tvTimerValue.isGone = true
                    binding.ivCapture.isEnabled = true
                    controller.cancelTimerCount()
                } else {
                    // Disabled before shooting to block a second capture. When takePicture returns
                    // false it is re-enabled at once. When it returns true it stays disabled until
                    // the success branch of applyCaptureResult re-enables it.
                    binding.ivCapture.isEnabled = false
                    if (!controller.takePicture())
                        binding.ivCapture.isEnabled = true
                }
            }, 0))
            viewFinder.setOnTouchListener { _, event ->
                if (controller.isReadyLiveData.value == false) return@setOnTouchListener false
                // Consuming DOWN and MOVE keeps the gesture coming to this listener, so focusing
                // happens once, on release.
                if (event.action != MotionEvent.ACTION_UP) {
                    return@setOnTouchListener true
                }

                // Sized to the viewfinder so touches in view pixels become normalized points: on a
                // 1080x1920 view, a tap at (540, 960) gives the centre, 0.5 by 0.5.
                val factory: MeteringPointFactory = SurfaceOrientedMeteringPointFactory(
                    viewFinder.width.toFloat(), viewFinder.height.toFloat()
                )
                val autoFocusPoint = factory.createPoint(event.x, event.y)
                // A failed focus request is only printed; the touch is still reported handled.
                try {
                    controller.startFocusAndMetering(autoFocusPoint)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                true
            }
            frameMode.setOnClickListener(DebouncedClickListener(500L, {}, 0))
            collageMode.setOnClickListener(DebouncedClickListener(500L, {}, 0))
        }
    }
}
