/*
 * Exercises the camera screen under Robolectric through FeaturePicker, which opens a Home feature
 * and taps its picker's camera tile after running the setup block it is given. No frames ever
 * arrive, so each capture is simulated by calling CameraCaptureCallback directly with a small
 * green PNG from the cache folder. The tests then check the save screen and its save, share, edit
 * and retake actions, the hand-off to the filters screen when the camera came from filters, and
 * the denied-permission path. openCamera's block clears FileProvider's static cache, grants the
 * camera permission only when asked, and registers one back camera.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.camera

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Size
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.camera.CameraCaptureCallback
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.camera.FragmentCamera
import minebex.photoeditor.layout.collagemaker.photo.grid.filters.FeaturePicker
import minebex.photoeditor.layout.collagemaker.photo.grid.pictures.FakeMediaStore
import minebex.photoeditor.layout.collagemaker.photo.grid.pictures.ScanningMediaScanner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.wysaid.view.ImageGLSurfaceView
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.StreamConfigurationMapBuilder
import java.io.File

/**
 * The camera as a user reaches it: Home's Edit feature, the picker's camera tile (camera mode 0).
 * Robolectric has no camera frames: the picture comes to the program's own capture callback.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ScanningMediaScanner::class])
class CameraTest {
    /**
     * All screen access goes through this picker. nav and activity are getters, so they are read
     * from the picker at each use instead of being captured when the class is built.
     */
    private val picker = FeaturePicker()
    private val app = picker.app
    private val nav get() = picker.nav
    private val activity get() = picker.activity

    @After
    fun tearDown() = stopKoin()

    private fun idle() = picker.idle()

    private fun primary() = picker.primary()

    /** Home's feature (2 edit: camera mode 0; 1 filters: mode 3), its picker's camera tile. */
    private fun openCamera(grantCamera: Boolean, feature: Int = 2): FragmentCamera {
        // tile = 0 is the camera tile; the block hands the picker the permission and camera setup.
        picker.open(feature, tile = 0) {
            // FileProvider keeps each authority's folders in a static cache; every test has its own.
            FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
            if (grantCamera) shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
            // Robolectric's camera service with one back camera, so CameraX finds a camera to bind
            addBackCamera()
        }
        assertEquals(R.id.fragmentCamera, nav.currentDestination!!.id)
        // The cast fails with ClassCastException if a screen other than the camera is the primary
        // fragment.
        return primary() as FragmentCamera
    }

    private fun addBackCamera() {
        // The fake camera faces back, reports the full hardware level and has a sensor orientation
        // of 90 degrees.
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        shadowOf(characteristics).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL)
        shadowOf(characteristics).set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, intArrayOf(0))
        shadowOf(characteristics).set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
        // One size, 640 by 480, is offered for all three output formats.
        val size = Size(640, 480)
        // HAL formats: 0x21 blob (JPEG), 0x22 implementation-defined (preview), 0x23 YUV
        shadowOf(characteristics).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
            StreamConfigurationMapBuilder.newBuilder().addOutputSize(0x21, size).addOutputSize(0x22, size).addOutputSize(0x23, size).build())
        // Registered under camera id "0" in Robolectric's camera service.
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("0", characteristics)
    }

    /**
     * Writes a 32 by 24 green PNG to cacheDir/PCM_1.png, replacing any earlier one. The filters
     * test reads its centre pixel at (16, 12).
     */
    private fun picture(): File = File(app.cacheDir, "PCM_1.png").apply {
        outputStream().use { Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Unlike a lookup on the whole activity, this searches only the primary fragment's view.
     */
    private fun click(id: Int) {
        primary()!!.requireView().findViewById<View>(id).performClick()
        idle()
    }

    @Test
    fun withPermissionACaptureReachesTheSaveScreen_saveSharesEditAndRetakeWork() {
        val camera = openCamera(grantCamera = true)
        idle()
        // No frame ever comes from Robolectric's camera: the capture button finds no bound capture
        // and stays usable; the picture goes to the program's own capture callback.
        camera.requireView().findViewById<View>(R.id.ivCapture).performClick()
        assertTrue(camera.requireView().findViewById<View>(R.id.ivCapture).isEnabled)
        // The ratio control: full screen first, then 3:4
        repeat(2) { click(R.id.aspectRatioButton) }
        val preview = camera.requireView().findViewById<View>(R.id.viewFinder)
        assertEquals("3:4", (preview.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio)
        // Passes success, the capture message and the file, just as a real capture would reach the
        // callback.
        CameraCaptureCallback(camera).invoke(true, "Photo capture succeeded: Pictures/PCM_1.png", picture())
        idle()
        assertEquals(R.id.fragmentCameraSave, nav.currentDestination!!.id)
        val view = primary()!!.requireView()
        // The save screen must show all four actions.
        listOf(R.id.saveButton, R.id.shareButton, R.id.editButton, R.id.retakeButton).forEach {
            assertEquals(View.VISIBLE, view.findViewById<View>(it).visibility)
        }

        click(R.id.shareButton)
        // Share wraps an ACTION_SEND intent in a chooser, which is why the inner intent is read
        // from EXTRA_INTENT.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(Intent.ACTION_SEND, chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.action)

        click(R.id.saveButton)
        // The save runs in the background, so this polls until navigation reaches the share
        // screen.
        FakeMediaStore.waitFor { nav.currentDestination!!.id == R.id.fragmentShare }
        val path = nav.currentBackStackEntry!!.arguments!!.getString("path")!!
        // The saved copy goes under Pictures/PhotoCollageMaker with a PCM_ file name.
        assertTrue(path, path.contains("/Pictures/PhotoCollageMaker/PCM_"))
        assertEquals(4, nav.currentBackStackEntry!!.arguments!!.getInt("source"))
        nav.popBackStack()
        idle()

        click(R.id.editButton)
        assertEquals(R.id.fragmentEdit, nav.currentDestination!!.id)
        // Edit receives the captured file itself, named PCM_1.png.
        assertTrue(nav.currentBackStackEntry!!.arguments!!.getString("filePath")!!.endsWith("PCM_1.png"))
        nav.popBackStack()
        idle()

        // Retake returns to the camera screen.
        click(R.id.retakeButton)
        assertEquals(R.id.fragmentCamera, nav.currentDestination!!.id)
    }

    @Test
    fun fromTheFiltersPickerACaptureOpensTheFiltersOnThePicture() {
        val camera = openCamera(grantCamera = true, feature = 1)
        // The filters feature opens the camera in mode 3 rather than 0, and that mode decides
        // where a capture goes.
        assertEquals(3, camera.argsDelegate.mode)
        CameraCaptureCallback(camera).invoke(true, "Photo capture succeeded: Pictures/PCM_1.png", picture())
        idle()
        assertEquals(R.id.fragmentFilters, nav.currentDestination!!.id)
        val surface = primary()!!.requireView().findViewById<ImageGLSurfaceView>(R.id.surfaceView)
        var shown: Bitmap? = null
        // getResultBitmap answers through a callback, so it is asked again on each poll until a
        // bitmap arrives.
        FakeMediaStore.waitFor { surface.getResultBitmap { shown = it }; shown != null }
        assertEquals(Color.GREEN, shown!!.getPixel(16, 12))
    }

    @Test
    fun refusedPermissionShowsPermissionDeniedAndLeavesTheCamera() {
        openCamera(grantCamera = false)
        idle()
        // Without the permission, the camera screen requests it through the activity, and
        // Robolectric records that request.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0])
        // Delivers a denial for the same request code, as the system would.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast())
        // After the denial the camera is left and the picture picker is shown again.
        assertEquals(R.id.fragmentSelectPictures, nav.currentDestination!!.id)
    }
}
