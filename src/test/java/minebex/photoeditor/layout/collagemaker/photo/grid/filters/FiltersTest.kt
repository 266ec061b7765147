/*
 * Tests of the filters screen on a single picture, reached through FeaturePicker with feature 1
 * and tile 1. Each test starts with openFilters, which checks that navigation landed on
 * fragmentFilters inside nav_graph_filters and waits for the surface's first result. The helpers
 * tap list items, read the result pixel at (20, 15), the centre of the 40x30 picture, and check
 * whether the Save menu item is visible. The tests cover one filter's intensity and saving to
 * share, the brightness adjustment, the slider value kept per adjustment, and the premium sheet
 * for locked filters.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.filters

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.filters.FragmentFilters
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.sheets.BottomSheetFilterPremium
import minebex.photoeditor.layout.collagemaker.photo.grid.pictures.FakeMediaStore
import minebex.photoeditor.layout.collagemaker.photo.grid.pictures.ScanningMediaScanner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.wysaid.view.ImageGLSurfaceView
import unnamed.FilterState
import java.io.File

/**
 * Filters as a free user reaches them: Home's Filters feature, the picker, the
 * filters screen on the picked picture (40x30, one colour).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ScanningMediaScanner::class])
class FiltersTest {
    /**
     * One picker per test; it owns the activity and NavController.
     */
    private val picker = FeaturePicker()
    /**
     * A getter, because picker.nav is lateinit and set only inside open().
     */
    private val nav get() = picker.nav

    @After
    fun tearDown() = stopKoin()

    private fun idle() = picker.idle()

    private fun openFilters(): FragmentFilters {
        // The filters picker opens a tapped picture at once
        picker.open(feature = 1, tile = 1)
        // The entry below the filters screen, the picker, must belong to nav_graph_filters.
        assertEquals(R.id.nav_graph_filters, nav.previousBackStackEntry!!.destination.parent!!.id)
        assertEquals(R.id.fragmentFilters, nav.currentDestination!!.id)
        val filters = picker.primary() as FragmentFilters
        // Waits until the surface yields a bitmap, so the tests' first pixel read doesn't hit
        // null.
        FakeMediaStore.waitFor { filters.surface().result() != null }
        return filters
    }

    private fun FragmentFilters.surface() = requireView().findViewById<ImageGLSurfaceView>(R.id.surfaceView)

    /**
     * Returns the bitmap only if getResultBitmap calls back before it returns; otherwise the
     * result is null.
     */
    private fun ImageGLSurfaceView.result(): Bitmap? {
        var bitmap: Bitmap? = null
        getResultBitmap { bitmap = it }
        return bitmap
    }

    /**
     * Scrolls first, so the holder for position exists; findViewHolderForAdapterPosition returns
     * null for positions that aren't laid out, and the !! would throw.
     */
    private fun FragmentFilters.tapFilter(position: Int) {
        val list = requireView().findViewById<View>(R.id.panel).findViewById<RecyclerView>(R.id.recycler)
        list.scrollToPosition(position)
        idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /**
     * Whether the toolbar's Done item is visible, used here as the sign that Save is allowed.
     */
    private fun FragmentFilters.saveVisible() =
        requireView().findViewById<com.google.android.material.appbar.MaterialToolbar>(R.id.toolbar).menu.findItem(R.id.menu_item_done).isVisible

    @Test
    fun aFilterAtHalfIntensityChangesThePixelsAndSaveWritesThePictureAndOpensShare() {
        val filters = openFilters()
        val original = filters.surface().result()!!.getPixel(20, 15)
        filters.tapFilter(17) // BL-1, a free black and white filter
        val full = filters.surface().result()!!.getPixel(20, 15)
        assertNotEquals(original, full)
        // Setting the slider fires its listeners, so the result read straight after reflects the
        // new intensity.
        filters.requireView().findViewById<Slider>(R.id.slider).value = 0.5f
        val half = filters.surface().result()!!.getPixel(20, 15)
        // The half-intensity pixel must differ from both the untouched and the full-filter pixel.
        assertTrue("half way between", half != full && half != original)

        // Done is clicked here through its menu view.
        filters.requireView().findViewById<View>(R.id.menu_item_done).performClick()
        FakeMediaStore.waitFor { nav.currentDestination!!.id == R.id.fragmentShare }
        assertEquals(R.id.fragmentShare, nav.currentDestination!!.id)
        // The share screen's "path" argument names the written file. Decoding it must give the
        // picture's 40 px width and the same half-intensity pixel.
        val path = nav.currentBackStackEntry!!.arguments!!.getString("path")!!
        assertTrue(path, path.contains("/Pictures/PhotoCollageMaker/PCM_"))
        val saved = BitmapFactory.decodeFile(File(path).path)
        assertEquals(40, saved.width)
        assertEquals(half, saved.getPixel(20, 15))
    }

    @Test
    fun brightnessInTheAdjustmentsPanelBrightensThePicture() {
        val filters = openFilters()
        val before = filters.surface().result()!!.getPixel(20, 15)
        // The tabs under the panel (the panel's list shares their id)
        val root = filters.requireView() as ViewGroup
        (root.getChildAt(root.childCount - 1) as TabLayout).getTabAt(1)!!.select()
        // Lets the tab switch lay out the adjustments panel before its slider is looked up.
        idle()
        // Brightness is the first adjustment and starts selected
        filters.requireView().findViewById<View>(R.id.panel).findViewById<Slider>(R.id.slider).value = 0.5f
        val after = filters.surface().result()!!.getPixel(20, 15)
        // Only red and green are compared; both must rise above their values before the change.
        assertTrue(Color.red(after) > Color.red(before) && Color.green(after) > Color.green(before))
    }

    /** Tapping Contrast in the adjustments panel moves the slider to Contrast's value, and Brightness back to its own. */
    @Test
    fun tappingAnAdjustmentShowsItsOwnSliderValue() {
        val filters = openFilters()
        val root = filters.requireView() as ViewGroup
        (root.getChildAt(root.childCount - 1) as TabLayout).getTabAt(1)!!.select()
        idle()
        val slider = filters.requireView().findViewById<View>(R.id.panel).findViewById<Slider>(R.id.slider)
        // Brightness's value is set to 0.5 before switching adjustments.
        slider.value = 0.5f // Brightness, selected at first
        filters.tapFilter(1) // Contrast
        // Contrast was never moved, and the slider must read 0 for it.
        assertEquals(0f, slider.value)
        filters.tapFilter(0) // Brightness
        // Returning to Brightness restores the 0.5 set before, not Contrast's 0.
        assertEquals(0.5f, slider.value)
    }

    @Test
    fun aPremiumFilterForAFreeUserOpensThePremiumSheet_closingLeavesItLocked_premiumLeadsToWeeklyPremium() {
        val filters = openFilters()
        filters.tapFilter(3) // EF-3, premium
        // The cast fails if no sheet was added, so tapping a premium filter must show the sheet at
        // once.
        val sheet = filters.childFragmentManager.findFragmentByTag("BottomSheetFilterPremium") as BottomSheetFilterPremium
        assertFalse("no Save while locked", filters.saveVisible())
        sheet.requireView().findViewById<View>(R.id.closeButton).performClick()
        idle()
        assertNull(filters.childFragmentManager.findFragmentByTag("BottomSheetFilterPremium"))
        assertFalse(filters.saveVisible())
        // The shared FilterState from Koin must not list filter 3 once the sheet is closed.
        assertFalse(GlobalContext.get().get<FilterState>().filters.contains(3))

        filters.tapFilter(1) // EF-1, free
        // Choosing a free filter brings Save back.
        assertTrue(filters.saveVisible())
        filters.tapFilter(3)
        (filters.childFragmentManager.findFragmentByTag("BottomSheetFilterPremium") as BottomSheetFilterPremium)
            .requireView().findViewById<View>(R.id.premiumButton).performClick()
        idle()
        assertEquals(R.id.weeklyPremiumFragment, nav.currentDestination!!.id)

        // back on the still locked filter: one sheet, and its Close leaves none
        nav.popBackStack()
        // After the pop, the filters screen's child fragments are re-added. The wait lets the
        // sheet reappear, so the count below can show it isn't duplicated.
        FakeMediaStore.waitFor { filters.childFragmentManager.fragments.isNotEmpty() }
        idle()
        val sheets = filters.childFragmentManager.fragments.filterIsInstance<BottomSheetFilterPremium>()
        assertEquals(1, sheets.size)
        sheets[0].requireView().findViewById<View>(R.id.closeButton).performClick()
        idle()
        assertTrue(filters.childFragmentManager.fragments.none { it is BottomSheetFilterPremium })
    }
}
