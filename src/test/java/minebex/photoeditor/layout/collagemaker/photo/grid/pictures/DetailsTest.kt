/*
 * Checks the picture details sheet against a fake media store holding a camera picture and one
 * picture in Pictures/PhotoCollageMaker. The saved pictures are fetched through the
 * PictureViewModel from Koin and must come to just the PCM_7 picture. The sheet is shown for it,
 * each text field is compared with the picture's own values, and dismissing must run the callback.
 * Last, a sheet shown before a recreate must be gone afterwards.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.pictures

import android.os.Looper
import android.widget.TextView
import com.google.firebase.FirebaseApp
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.Picture
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.PictureViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.activities.MainActivity
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.sheets.BottomSheetImageDetails
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DetailsTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun aSavedPicturesDetailsShowItsNameDateSizeFormatAndFolder() {
        val app = RuntimeEnvironment.getApplication()
        FirebaseApp.initializeApp(app)
        FakeMediaStore.install()
        FakeMediaStore.addImage(app, "DCIM/Camera", "IMG_1.png")
        // Only this picture counts as saved; single() throws if the camera picture is returned
        // too.
        FakeMediaStore.addImage(app, "Pictures/PhotoCollageMaker", "PCM_7.png")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()

        // The app's saved pictures, as the preview gets them.
        val viewModel = GlobalContext.get().get<PictureViewModel>()
        var saved: List<Picture>? = null
        // observeForever needs no lifecycle owner. Observing before the fetch makes sure the
        // result is caught.
        viewModel.getSavedListLiveData().observeForever { saved = it }
        viewModel.fetchSavedImages()
        FakeMediaStore.waitFor { saved != null }
        val picture = saved!!.single()

        var dismissed = false
        val sheet = BottomSheetImageDetails(picture) { dismissed = true }
        sheet.show(activity.supportFragmentManager, "details")
        shadowOf(Looper.getMainLooper()).idle()

        val view = sheet.requireView()
        fun text(id: Int) = view.findViewById<TextView>(id).text.toString()
        assertEquals("Name: PCM_7", text(R.id.mtv_name_Bottom_Sheet_Image_Details))
        // Checked against the model's text and a shape: two-digit day, three-letter month,
        // four-digit year, then a comma and the time.
        assertEquals("Date: ${picture.dateModified}", text(R.id.mtv_date_time_Bottom_Sheet_Image_Details))
        assertTrue(text(R.id.mtv_date_time_Bottom_Sheet_Image_Details).matches(Regex("Date: \\d{2} \\w{3} \\d{4}, .+")))
        assertEquals("Size: ${picture.sizeText}", text(R.id.mtv_size_Bottom_Sheet_Image_Details))
        // The size is above zero because the fake provider's query refreshes _size from the
        // written file's length.
        assertTrue(picture.exactSize > 0)
        assertEquals("Format: png", text(R.id.mtv_format_Bottom_Sheet_Image_Details))
        // Only the end is checked, since the start depends on the external storage root.
        assertTrue(text(R.id.mtv_location_Bottom_Sheet_Image_Details).endsWith("/Pictures/PhotoCollageMaker"))

        sheet.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dismissed)

        // Rotated while showing: the re-created sheet has no picture and closes
        BottomSheetImageDetails(picture) {}.show(activity.supportFragmentManager, "details")
        shadowOf(Looper.getMainLooper()).idle()
        // recreate() rebuilds the activity as a configuration change does; the restored sheet has
        // no picture and must close, so nothing tagged "details" remains.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("details"))
    }
}
