/*
 * Drives the full-screen preview dialog under Robolectric. One picture is put in the app's folder
 * of the fake media store, and MainActivity is built so that Koin holds the PictureViewModel. The
 * view model's saved-pictures list supplies the single Picture that is handed to DialogImage. The
 * test then waits for the image to load, records its fitted scale and double-taps it. It checks
 * the share chooser and the delete request, and feeds a confirmed delete back through the activity
 * result registry.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.pictures

import android.content.Intent
import android.graphics.Matrix
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import com.google.firebase.FirebaseApp
import com.ortiz.touchview.TouchImageView
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.Picture
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.PictureViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.activities.MainActivity
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogImage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The full-screen picture (DialogImage): shown, zoomed by a double tap, shared, deleted. */
@RunWith(RobolectricTestRunner::class)
class ImagePreviewTest {
    /**
     * Stopping Koin after each test means the next MainActivity setup starts from no global Koin
     * context.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * Sends a down and then an up at the view's centre, with both sharing one down time. Index 1
     * puts the up at time + 40 ms, which the view's gesture handling sees as one tap.
     */
    private fun tap(view: View, time: Long) {
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEachIndexed { i, action ->
            val event = MotionEvent.obtain(time, time + i * 40, action, view.width / 2f, view.height / 2f, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    /**
     * getValues copies the 3x3 image matrix into nine floats, and MSCALE_X picks the horizontal
     * scale.
     */
    private fun scaleOf(view: TouchImageView) = FloatArray(9).also { view.imageMatrix.getValues(it) }[Matrix.MSCALE_X]

    @Test
    fun aSavedPictureShowsFullScreen_aDoubleTapZoomsIt_shareAndDeleteAskTheSystem() {
        val app = RuntimeEnvironment.getApplication()
        FirebaseApp.initializeApp(app)
        val store = FakeMediaStore.install()
        FakeMediaStore.addImage(app, "Pictures/PhotoCollageMaker", "PCM_3.png")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val viewModel = GlobalContext.get().get<PictureViewModel>()
        var saved: List<Picture>? = null
        // observeForever needs no lifecycle owner. The first list delivered replaces null, which
        // is what waitFor is given next.
        viewModel.getSavedListLiveData().observeForever { saved = it }
        viewModel.fetchSavedImages()
        FakeMediaStore.waitFor { saved != null }
        // single() fails unless exactly one picture was read, matching the one image added to the
        // app's folder.
        val picture = saved!!.single()

        // As the program opens it: the picture under "picture".
        val dialog = DialogImage().apply { arguments = bundleOf("picture" to picture) }
        dialog.show(activity.supportFragmentManager, "image")
        // Idling the main looper runs the pending fragment transaction, so the dialog's view and
        // binding exist.
        shadowOf(Looper.getMainLooper()).idle()
        val image = dialog.binding().imageView
        // The scale is read only once a drawable is set and the view has a width, so the fitted
        // matrix has been computed.
        FakeMediaStore.waitFor { image.drawable != null && image.width > 0 }
        assertEquals(View.GONE, dialog.binding().progressBar.visibility)
        val fitted = scaleOf(image)

        // Two taps 120 ms apart make a double tap. Idling 700 ms lets the zoom settle before it is
        // read.
        val now = SystemClock.uptimeMillis()
        tap(image, now)
        tap(image, now + 120)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        assertEquals(3f, image.currentZoom, 0.01f)
        // Example: a fitted scale of 0.5 must read 1.5 after the zoom, with a tolerance of 0.005.
        assertEquals(3f * fitted, scaleOf(image), 0.01f * fitted)

        dialog.binding().shareButton.performClick()
        // nextStartedActivity removes the intent it returns, so each later read sees a newer
        // start.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(picture.fileUri, send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))

        dialog.binding().deleteButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Deletion goes through an IntentSender request. The shadow records the request, and the
        // store records the uris it names.
        val request = shadowOf(activity).lastIntentSenderRequest
        assertNotNull("delete goes through the system's delete request", request)
        assertEquals(listOf(picture.fileUri), store.deleteRequest)
        // The store deletes what the request named, as the system does on consent. RESULT_OK is
        // then dispatched under the same request code, so the dialog's result callback runs.
        store.deleteRequest.forEach { store.delete(it, null, null) }
        activity.activityResultRegistry.dispatchResult(request.requestCode, android.app.Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("the preview closes", !dialog.isAdded)
        assertTrue(!picture.file.exists())
    }
}
