/*
 * Exercises the collage layout screen through the adjustLayout hook of CollageFlow.openCollage.
 * tab selects a tab and returns the layout's panel container; item waits for a row in that panel's
 * list and clicks it. One test sets a ratio, a border and a colour-bar background, then checks the
 * collage canvas's shape and pixels. Another picks blur, reopens the layout screen and expects the
 * background tab selected again. The last checks that white from the colour bars replaces an
 * earlier colour.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.collage

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogDiscard
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.collage.FragmentCollageLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import unnamed.BitmapUtils

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CollageLayoutTest {
    private val flow = CollageFlow()

    @After
    fun tearDown() = stopKoin()

    /**
     * Every call returns the same container, fl_panel_Collage_Layout, holding whatever the
     * selected tab shows after a 500 ms idle.
     */
    private fun FragmentCollageLayout.tab(position: Int): View {
        val tabs = requireView().findViewById<TabLayout>(R.id.tl_tabs_Collage_Layout)
        tabs.selectTab(tabs.getTabAt(position))
        flow.idle()
        return requireView().findViewById<View>(R.id.fl_panel_Collage_Layout)
    }

    /**
     * Waits until the list has a child at position, since getChildAt returns only views that are
     * bound. It then clicks that child and idles.
     */
    private fun View.item(position: Int) {
        val list = findViewById<RecyclerView>(R.id.recyclerView)
        flow.waitFor { list.childCount > position }
        list.getChildAt(position).performClick()
        flow.idle()
    }

    @Test
    fun ratioBorderAndBackgroundColourChangeTheCanvas() {
        val collage = flow.openCollage { layout ->
            layout.tab(3).item(4) // ratio "Story", 9:16
            // Sets the border slider directly to 20.
            layout.tab(1).findViewById<Slider>(R.id.s_border_View_Collage_Border).value = 20f
            layout.tab(2).item(4) // colour bars
            val panel = layout.requireView().findViewById<View>(R.id.fl_panel_Collage_Layout)
            panel.findViewById<SeekBar>(R.id.hue_seekBar_View_Collage_Background_Color).progress = 60 // yellow
            // The preview takes the hue before apply is tapped. Its background must already be
            // exactly YELLOW.
            assertEquals(YELLOW, (layout.requireView().findViewById<View>(R.id.fl_preview_Collage_Layout).background as ColorDrawable).color)
            panel.findViewById<View>(R.id.siv_apply_View_Collage_Background_Color).performClick()
            flow.idle()
            // Waits until the preview frames have their images again after the changes, before
            // openCollage taps Done.
            flow.waitFor { layout.previewCollage()?.imageViews?.all { it.image != null } == true }
        }
        val canvas = collage.requireView().findViewById<View>(R.id.fl_container_Collage)
        // A 9:16 ratio is width to height, so the canvas's height over its width must be about
        // 1.78, within 0.02.
        assertEquals(16f / 9f, canvas.height.toFloat() / canvas.width, 0.02f)
        val bitmap = BitmapUtils.viewToBitmap(0, canvas)
        // The border (20 / 4 * 4 = 20 px) shows the yellow background all round the pictures.
        assertEquals(YELLOW, bitmap.getPixel(bitmap.width / 2, 8))
        // The same check on the left edge, 8 px in at half the height.
        assertEquals(YELLOW, bitmap.getPixel(8, bitmap.height / 2))
        // Each picture must still cover more than 5% of the samples inside the border.
        for (color in listOf(CollageFlow.RED, CollageFlow.GREEN, CollageFlow.BLUE)) {
            assertTrue(flow.share(bitmap, color) > 0.05f)
        }
    }

    /**
     * The blur panel left open comes back when the collage's Layout button opens the screen again:
     * it waits for the preview's first layout, as its snapshot of a 0x0 card threw.
     */
    @Test
    fun aBlurPanelLeftOpenComesBackWhenTheLayoutScreenReopens() {
        // Only selects blur in the background tab, leaving its panel open when openCollage taps
        // Done.
        val collage = flow.openCollage { layout -> layout.tab(2).item(2) } // blur
        // The collage screen's Layout button first shows the discard dialog; confirming it is what
        // leads to the layout screen.
        collage.requireView().findViewById<View>(R.id.mtv_layout_Collage).performClick()
        flow.idle()
        (collage.childFragmentManager.findFragmentByTag("discard_dialog") as DialogDiscard).requireDialog().findViewById<View>(R.id.mtvConfirm).performClick()
        flow.waitFor { flow.nav.currentDestination?.id == R.id.fragmentCollageLayout }
        val layout = flow.current() as FragmentCollageLayout
        // The blur slider's presence shows the blur panel has come back in the reopened screen.
        flow.waitFor { layout.view?.findViewById<View>(R.id.s_progress_blur_View_Collage_Background_Blur) != null }
        // under its own tab, the background's
        assertEquals(2, layout.requireView().findViewById<TabLayout>(R.id.tl_tabs_Collage_Layout).selectedTabPosition)
    }

    /** White from the colour bars (int -1, the old "no colour" marker) replaces an earlier colour. */
    @Test
    fun whiteFromTheColourBarsReplacesAnEarlierColour() {
        flow.openCollage { layout ->
            val panel = layout.tab(2)
            for (lightness in listOf(50, 100)) { // yellow, then white
                panel.item(4) // colour bars
                // Hue 60 in both rounds, so only the lightness of 50 and then 100 differs between
                // the two applied colours.
                panel.findViewById<SeekBar>(R.id.hue_seekBar_View_Collage_Background_Color).progress = 60
                panel.findViewById<SeekBar>(R.id.lightness_seekBar_View_Collage_Background_Color).progress = lightness
                panel.findViewById<View>(R.id.siv_apply_View_Collage_Background_Color).performClick()
                flow.idle()
            }
            // The preview must end exactly Color.WHITE (-1), not the yellow applied first.
            assertEquals(Color.WHITE, (layout.requireView().findViewById<View>(R.id.fl_preview_Collage_Layout).background as ColorDrawable).color)
        }
    }

    companion object {
        /**
         * Compared exactly, not through share, against the preview's ColorDrawable and the
         * canvas's border pixels.
         */
        val YELLOW = 0xFFFFFF00.toInt()
    }
}
