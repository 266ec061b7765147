package unnamed

import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageCapture
import androidx.camera.core.MeteringPoint
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import dev.dalrivia.camera.PhotoSaveCallback
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.Picture
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.ViewUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.camera.CameraCaptureCallback
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.camera.FragmentCamera

/**
 * The camera screen's CameraX controller: asks for the camera permission, binds a preview and an
 * image capture to the screen (CameraCallback case 1 and CameraXManager), applies flash (CameraX
 * modes 1 on, 2 off), the camera switch, the self-timer (off, 3 s, 10 s), the grid and
 * tap-to-focus, and takes a
 * picture into the cache folder that PhotoSaveCallback hands to the screen's CameraCaptureCallback
 * (CameraTaskRunner's capture case).
 */
class CameraController(private val fragment: FragmentCamera) {
    var cameraExecutor: ExecutorService? = null
    val isReadyLiveData = MutableLiveData(false)
    private var imageCapture: ImageCapture? = null
    private var camera: Camera? = null
    private var provider: ProcessCameraProvider? = null
    /** Both a back and a front camera: the switch button works (CameraXManager). */
    private var cameraAvailable = false
    private var timerSeconds = 0
    private var isGridOn = false
    private val handler = Handler(Looper.getMainLooper())

    private val binding get() = fragment.binding

    /** Permission first: refused shows the program's answer and leaves the screen. */
    fun startCamera() {
        fragment.requestCameraPermission { granted ->
            if (granted) {
                setUpCamera()
                fragment.picturesViewModel().fetchSavedImages()
            } else {
                ViewUtils.showToast(fragment, R.string.permission_denied)
                ViewUtils.navigateUp(fragment, R.id.fragmentCamera)
            }
        }
    }

    private fun setUpCamera() {
        if (!fragment.isAdded) return
        val context = fragment.requireContext()
        binding.ivFlash.isEnabled = context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
        showFlash(fragment.cameraViewModel().flashMode)
        cameraExecutor = Executors.newSingleThreadExecutor()
        val providerFuture = ProcessCameraProvider.getInstance(context)
        providerFuture.addListener({
            if (!fragment.isAdded) return@addListener
            val provider = try {
                providerFuture.get()
            } catch (e: Exception) {
                Log.e("TAG_MyTag", "CameraController: camera provider: $e")
                null
            }
            val selector = fragment.cameraViewModel().cameraFacing
            val fallback = if (selector == CameraSelector.DEFAULT_BACK_CAMERA) CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA
            // Without the chosen camera the other one is tried; with neither the screen is left.
            val chosen = when {
                provider != null && hasCamera(provider, selector) -> selector
                provider != null && hasCamera(provider, fallback) -> fallback
                else -> {
                    ViewUtils.showToast(fragment, R.string.no_camera_title)
                    ViewUtils.navigateUp(fragment, R.id.fragmentCamera)
                    return@addListener
                }
            }
            bind(provider!!, chosen)
        }, ContextCompat.getMainExecutor(context))
    }

    private fun hasCamera(provider: ProcessCameraProvider, selector: CameraSelector) =
        try { provider.hasCamera(selector) } catch (e: Exception) { false }

    private fun bind(provider: ProcessCameraProvider, selector: CameraSelector) {
        this.provider = provider
        cameraAvailable = hasCamera(provider, CameraSelector.DEFAULT_BACK_CAMERA) && hasCamera(provider, CameraSelector.DEFAULT_FRONT_CAMERA)
        binding.switchCameraButton.isEnabled = cameraAvailable
        val preview = Preview.Builder().build().also { it.surfaceProvider = binding.viewFinder.surfaceProvider }
        val capture = ImageCapture.Builder().setFlashMode(fragment.cameraViewModel().flashMode).build()
        try {
            provider.unbindAll()
            camera = provider.bindToLifecycle(fragment.viewLifecycleOwner, selector, preview, capture)
            imageCapture = capture
            isReadyLiveData.value = true
        } catch (e: Exception) {
            // All use cases were already unbound, so the earlier camera and capture go too.
            camera = null
            imageCapture = null
            Log.d("MyTag", "Use case binding failed : $e")
        }
    }

    /** Back and front take turns, and the camera restarts with the other one; false without both. */
    fun switchCamera(): Boolean {
        val provider = provider ?: return false
        if (!cameraAvailable) return false
        val facing = if (fragment.cameraViewModel().cameraFacing == CameraSelector.DEFAULT_BACK_CAMERA) CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA
        fragment.cameraViewModel().cameraFacing = facing
        bind(provider, facing)
        return true
    }

    /** The newest saved picture shows on the gallery button. */
    fun updateSavedList(list: Any?) {
        val first = (list as? List<*>)?.firstOrNull() as? Picture ?: return
        if (fragment.isAdded) Glide.with(binding.ivChooser).load(first.file).into(binding.ivChooser)
    }

    /** The gallery button goes back to the picture picker the camera was opened from. */
    fun startPickImage() {
        fragment.findNavController().popBackStack()
    }

    /** Flash toggles between off (2) and on (1) (CameraClickListener case 2). */
    fun changeFlashMode() {
        val mode = if (fragment.cameraViewModel().flashMode == 2) 1 else 2
        fragment.cameraViewModel().flashMode = mode
        showFlash(mode)
        imageCapture?.flashMode = mode
    }

    private fun showFlash(mode: Int) {
        binding.ivFlash.setImageResource(if (mode == 1) R.drawable.ic_camera_flash_on else R.drawable.ic_camera_flash_off)
    }

    /** The self-timer cycles off, 3 s, 10 s. */
    fun startChangeTimerMode() {
        timerSeconds = when (timerSeconds) { 0 -> 3; 3 -> 10; else -> 0 }
        binding.ivTimer.setImageResource(if (timerSeconds == 0) R.drawable.ic_camera_timer_off else R.drawable.ic_camera_timer_on)
    }

    /** Shows or hides the rule-of-thirds grid over the preview (called off the main thread). */
    fun toggleGrid() {
        isGridOn = !isGridOn
        handler.post { if (fragment.isAdded) binding.gridLines.visibility = if (isGridOn) View.VISIBLE else View.GONE }
    }

    fun cancelTimerCount() {
        handler.removeCallbacksAndMessages(null)
    }

    fun startFocusAndMetering(point: MeteringPoint) {
        camera?.cameraControl?.startFocusAndMetering(FocusMeteringAction.Builder(point).build())
    }

    /** False when no capture is bound; with the timer on, the shot comes after the countdown. */
    fun takePicture(): Boolean {
        val capture = imageCapture ?: return false
        if (timerSeconds == 0) {
            capture(capture)
        } else {
            countDown(capture, timerSeconds)
        }
        return true
    }

    private fun countDown(capture: ImageCapture, left: Int) {
        if (left == 0) {
            binding.tvTimerValue.visibility = View.GONE
            capture(capture)
            return
        }
        binding.tvTimerValue.visibility = View.VISIBLE
        binding.tvTimerValue.text = left.toString()
        handler.postDelayed({ if (fragment.isAdded) countDown(capture, left - 1) }, 1000L)
    }

    private fun capture(capture: ImageCapture) {
        val context = fragment.requireContext()
        val file = File(context.cacheDir, "PCM_" + System.currentTimeMillis() + ".png")
        capture.takePicture(
            ImageCapture.OutputFileOptions.Builder(file).build(),
            ContextCompat.getMainExecutor(context),
            PhotoSaveCallback(CameraCaptureCallback(fragment), file, file.name, this)
        )
    }
}
