/*
 * Runs the collage editor's Filters action end to end under Robolectric with native graphics. The
 * test opens a collage through CollageFlow, taps its filters entry and waits for the GL surface to
 * yield a result bitmap. It then taps the list item at adapter position 20 and confirms with the
 * toolbar's Done item. Last, it reads the collage container's background bitmap, which must show
 * almost no CollageFlow.GREEN and a centre pixel whose red and green are equal.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.filters

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.collage.CollageFlow
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.collage.FragmentCollage
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.filters.FragmentFilters
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.wysaid.view.ImageGLSurfaceView

/** The collage's Filters: the filtered collage comes back as the collage's canvas. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CollageFiltersTest {
    /**
     * A fresh CollageFlow per test instance; flow.nav and flow.current() give the test the
     * navigation state and the shown fragment.
     */
    private val flow = CollageFlow()

    /**
     * Clears the global Koin context after each test, so the next test begins without one.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun aBlackAndWhiteFilterOnTheCollageReturnsToItsCanvas() {
        val collage = flow.openCollage()
        collage.requireView().findViewById<View>(R.id.mtv_filters_Collage).performClick()
        flow.waitFor { flow.nav.currentDestination?.id == R.id.fragmentFilters }
        val filters = flow.current() as FragmentFilters
        val surface = filters.requireView().findViewById<ImageGLSurfaceView>(R.id.surfaceView)
        // getResultBitmap answers through a callback, so the check is polled until a callback has
        // delivered a non-null bitmap, meaning the picture has reached the surface.
        flow.waitFor { var shown = false; surface.getResultBitmap { shown = it != null }; shown }
        val list = filters.requireView().findViewById<View>(R.id.panel).findViewById<RecyclerView>(R.id.recycler)
        flow.idle() // the panel's list scrolls back to its start 500 ms after it opens
        list.scrollToPosition(20)
        // Runs the posted layout work, so the holder for position 20 exists; otherwise
        // findViewHolderForAdapterPosition returns null and the !! throws.
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(20)!!.itemView.performClick() // BL-4: saturation 0
        flow.idle()

        // Done is fired through the toolbar's menu rather than by clicking a view.
        filters.requireView().findViewById<MaterialToolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_item_done, 0)
        flow.waitFor { flow.nav.currentDestination?.id == R.id.fragmentCollage }
        // The filtered result comes back as the container's background, which must be a
        // BitmapDrawable or the cast below fails.
        val canvas = (flow.current() as FragmentCollage).requireView().findViewById<View>(R.id.fl_container_Collage).background
        val bitmap = (canvas as BitmapDrawable).bitmap
        assertTrue("no green left", flow.share(bitmap, CollageFlow.GREEN) < 0.01f)
        val p = bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)
        // A grey pixel has equal channels, so red must match green at the centre.
        assertEquals("grey", android.graphics.Color.red(p), android.graphics.Color.green(p))
    }
}
