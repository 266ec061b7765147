/*
 * Checks the two ways a bitmap is saved into the app's Pictures/PhotoCollageMaker folder through
 * the media store. The ScanningMediaScanner shadow invokes the completion callback for each
 * scanned path. Each test builds MainActivity so that Koin holds the view models, observes a
 * LiveData and saves a 64 by 48 red bitmap. It waits for the result, then checks the path, the
 * file, and either the PNG header with the store row or the reported states.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.pictures

import android.graphics.Bitmap
import android.graphics.Color
import android.provider.MediaStore
import com.google.firebase.FirebaseApp
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.PictureViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.StorageViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.activities.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.SavingState
import unnamed.SuccessState
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ScanningMediaScanner::class])
class SaveTest {
    @After
    fun tearDown() = stopKoin()

    /**
     * A solid red 64x48 ARGB bitmap that only needs to encode.
     */
    private fun bitmap() = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }

    @Test
    fun saveImageWritesAPngIntoTheAppsPicturesFolderThroughMediaStore() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        FakeMediaStore.install()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val viewModel = GlobalContext.get().get<PictureViewModel>()
        var saved: String? = null
        viewModel.getSaveLiveData().observeForever { saved = it }

        viewModel.saveImage(bitmap = bitmap())
        FakeMediaStore.waitFor { saved != null }

        val path = saved!!
        // The digits after PCM_ are not fixed, so only the shape of the path is matched.
        assertTrue(path, Regex(".*/Pictures/PhotoCollageMaker/PCM_\\d+\\.png").matches(path))
        val file = File(path)
        // A PNG file begins with byte 0x89 followed by the ASCII letters P, N and G, so bytes 1 to
        // 3 read "PNG".
        assertEquals("PNG", String(file.readBytes().copyOfRange(1, 4)))
        val app = RuntimeEnvironment.getApplication()
        // The saved row must be found by relative path, with the file's name as display name and
        // image/png as mime type.
        app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf("_display_name", "mime_type"),
            "relative_path LIKE ?", arrayOf("Pictures/PhotoCollageMaker%"), null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals(file.name, it.getString(0))
            assertEquals("image/png", it.getString(1))
        }
    }

    @Test
    fun storageViewModelReportsSavingThenSuccessWithTheSavedFile() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        FakeMediaStore.install()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val viewModel = GlobalContext.get().get<StorageViewModel>()
        val states = mutableListOf<Any>()
        viewModel.saveImageLiveData.observeForever { states.add(it) }

        // Waiting for any SuccessState accepts an earlier SavingState or none at all.
        viewModel.saveBitmapToMemory(bitmap())
        FakeMediaStore.waitFor { states.any { it is SuccessState } }

        // postValue keeps only the latest pending value, so a fast save may deliver success alone;
        // saving never comes after success
        val saving = states.indexOf(SavingState)
        assertTrue(saving == -1 || saving < states.indexOfFirst { it is SuccessState })
        // The last state must be the success, carrying the saved path and its message.
        val success = states.last() as SuccessState
        assertTrue(success.path, success.path.contains("/Pictures/PhotoCollageMaker/PCM_"))
        assertTrue(success.message.startsWith("Saved successfully to "))
        assertTrue(File(success.path).length() > 0)
    }
}
