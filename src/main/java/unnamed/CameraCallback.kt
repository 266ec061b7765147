/*
 * Reacts to three camera-screen events, chosen by mCallback. Case 0 shows the newest saved
 * picture's path. Case 1 handles the camera permission result: if it was granted and the fragment
 * is attached, it sets up the flash button and the camera manager. It then checks for a usable
 * camera, listens on the provider future and asks for a further permission with a case-2 callback.
 * Case 2 reloads the saved images once that permission is granted.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import android.view.ScaleGestureDetector
import android.view.View
import androidx.camera.view.PreviewView
import androidx.constraintlayout.utils.widget.ImageFilterView
import java.util.concurrent.Executors
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.Picture
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.ViewUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseFragmentOld
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.camera.FragmentCamera

class CameraCallback(
    @JvmField val mFragment: FragmentCamera,
    @JvmField val mCallback: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (mCallback) {
            0 -> {
                val b = p1 as List<*>
                // An empty list or a detached fragment leaves the binding unchanged; only element
                // 0 is used, so a list of three pictures shows the first one's path.
                if (b.isNotEmpty() && mFragment.isAdded) {
                    val binding = mFragment.binding as CameraBinding
                    binding.lastPicturePath = (b[0] as Picture).path
                    // The flag is set under the binding's monitor so that concurrent flag updates
                    // are not lost. The notify and rebind calls then redraw the view.
                    synchronized(binding) {
                        binding.dirtyFlags = binding.dirtyFlags or 1L
                    }
                    binding.notifyChange()
                    binding.requestRebind()
                }
            }

            1 -> {
                // The cast throws if the result is not a Boolean; false goes to the denied branch.
                val b = p1 as Boolean
                if (b) {
                    // The labeled block lets each early exit skip the rest of the camera setup
                    // while still reaching the permission request after it.
                    run setup@{
                        if (!mFragment.isAdded) {
                            return@setup
                        }
                        val context: Context? = mFragment.context
                        // A missing context hides the flash button, but the setup still goes on.
                        if (context == null) {
                            Log.e("TAG_MyTag", "CameraManager: hasFlash: Context is Null")
                            (mFragment.binding as CameraBinding)
                                .flashButton
                                .visibility = View.GONE
                        } else {
                            val hasFlash = context
                                .packageManager
                                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
                            if (!hasFlash) {
                                (mFragment.binding as CameraBinding)
                                    .flashButton
                                    .visibility = View.GONE
                            }
                        }
                        // A flashMode of 1 picks the "on" icon; any other value picks the "off"
                        // icon.
                        mFragment
                            .imageCapture()
                            .flashMode.also { flashMode ->
                                (mFragment.binding as CameraBinding).flashButton.setImageResource(
                                    if (flashMode == 1) R.drawable.ic_camera_flash_on
                                    else R.drawable.ic_camera_flash_off
                                )
                            }

                        // Set up the camera manager for this screen.
                        val manager = mFragment.cameraManager()
                        val viewFinder: PreviewView = (mFragment.binding as CameraBinding).previewView
                        val cameraInfo = manager.cameraInfo
                        val managerContext: Context = manager.context
                        manager.viewFinder = viewFinder
                        manager.lifecycleOwner = mFragment
                        manager.cameraXActions = mFragment
                        // Each run of this branch creates a new single-thread executor for the
                        // manager.
                        manager.cameraExecutor = Executors.newSingleThreadExecutor()
                        manager.scaleGestureDetector = ScaleGestureDetector(managerContext, ScaleListener(0, manager))
                        val imagePreview: ImageFilterView = (mFragment.binding as CameraBinding).imagePreview
                        manager.imagePreview = imagePreview
                        // The same future is read here through get() and later receives a
                        // listener.
                        val providerFuture = CameraProviders.getInstance(managerContext)
                        manager.cameraProvider = providerFuture.get() as CameraProviderHandle
                        val actions: BaseFragmentOld = manager.cameraXActions
                        // This second flash check goes through the environment's context and sets
                        // whether the button is enabled, not whether it is visible.
                        val hasFlash = (cameraInfo.value as CameraEnvironment)
                            .context
                            .packageManager
                            .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
                        (actions.binding as CameraBinding).flashButton.isEnabled = hasFlash
                        val environment = cameraInfo.value as CameraEnvironment
                        val provider = environment.cameraProvider
                        // A null provider counts as having no preferred camera.
                        val hasPreferred = if (provider != null) {
                            provider.hasCamera(CameraChooser.preferred)
                        } else {
                            false
                        }
                        // The fallback camera is only checked when the preferred one is missing.
                        if (!hasPreferred) {
                            var hasFallback = false
                            val fallbackProvider = environment.cameraProvider
                            if (fallbackProvider != null) {
                                hasFallback = fallbackProvider.hasCamera(CameraChooser.fallback)
                            }
                            // With neither camera available, the user sees a toast and leaves the
                            // screen. The return skips the listener registration, but the
                            // permission request still runs.
                            if (!hasFallback) {
                                val cameraFragment: FragmentCamera = manager.cameraXActions
                                ViewUtils.showToast(cameraFragment, R.string.no_camera_title)
                                ViewUtils.navigateUp(cameraFragment, R.id.fragmentCamera)
                                return@setup
                            }
                        }
                        // The listener runs on the main executor of the manager's context.
                        providerFuture.addListener(
                            CameraProviderListener(8, manager),
                            CameraUtils.mainExecutor(managerContext)
                        )
                    }
                    // This runs on every granted result, whether or not the setup block returned
                    // early.
                    mFragment.requestPermission(CameraCallback(mFragment, 2))
                } else {
                    // A denied permission shows a toast and leaves the camera screen.
                    ViewUtils.showToast(mFragment, R.string.permission_denied)
                    ViewUtils.navigateUp(mFragment, R.id.fragmentCamera)
                }
            }

            else -> {
                val b = p1 as Boolean
                // A false result does nothing.
                if (b) mFragment.picturesViewModel().fetchSavedImages()
            }
        }
        return Unit
    }
}
