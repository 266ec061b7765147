/*
 * Checks that typed text in a chosen colour and size reaches the collage. Opening Text shows the
 * text box dialog by itself; the test types HELLO and taps done. That must leave a StickerItem
 * with that text as the text screen's current sticker. The style tab's fifth colour and the size
 * slider are then set, and after Done the collage container's background bitmap must show yellow.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.collage

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import dev.pegasus.stickers.StickerView
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogTextBox
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.collage.FragmentCollage
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.collage.FragmentCollageText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import unnamed.StickerItem

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CollageTextTest {
    private val flow = CollageFlow()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aTypedTextInAColourAndSizeIsOnTheCanvas() {
        val collage = flow.openCollage()
        collage.requireView().findViewById<View>(R.id.mtv_text_Collage).performClick()
        flow.waitFor { flow.nav.currentDestination?.id == R.id.fragmentCollageText }
        val screen = flow.current() as FragmentCollageText
        // The text box dialog is shown on its own when the screen opens, so the test waits for its
        // tag rather than tapping anything.
        flow.waitFor { screen.childFragmentManager.findFragmentByTag("dialog_text_box") != null }
        val box = screen.childFragmentManager.findFragmentByTag("dialog_text_box") as DialogTextBox
        box.binding.etText.setText("HELLO")
        box.binding.mtvDone.performClick()
        flow.idle()
        val canvas = screen.requireView().findViewById<StickerView>(R.id.sv_container_Collage_Text)
        // The typed text must become the StickerView's current sticker, a StickerItem holding
        // exactly that text.
        assertEquals("HELLO", (canvas.currentSticker as StickerItem).text)

        val tabs = screen.requireView().findViewById<TabLayout>(R.id.tl_container_Collage_Text)
        tabs.selectTab(tabs.getTabAt(2)) // style: colours
        flow.idle()
        val colors = screen.requireView().findViewById<RecyclerView>(R.id.rv_colors_View_Collage_Text_Style)
        // getChildAt(4) needs at least five bound swatches.
        flow.waitFor { colors.childCount > 4 }
        colors.getChildAt(4).performClick() // yellow
        tabs.selectTab(tabs.getTabAt(3)) // sliders: size
        flow.idle()
        // The tertiary slider is set to 100 before Done, so the text is rendered at that value.
        screen.requireView().findViewById<Slider>(R.id.s_tertiary_View_Collage_Text_Adjustments).value = 100f
        flow.idle()
        screen.requireView().findViewById<Toolbar>(R.id.toolbar_Collage_Text).menu.performIdentifierAction(R.id.menu_item_done, 0)
        flow.waitFor { flow.nav.currentDestination?.id == R.id.fragmentCollage }

        val result = (flow.current() as FragmentCollage).requireView().findViewById<View>(R.id.fl_container_Collage).background as BitmapDrawable
        // Text covers less of the canvas than a stroke, so the threshold is 1% of samples.
        assertTrue(flow.share(result.bitmap, YELLOW) > 0.01f)
    }

    companion object {
        val YELLOW = 0xFFFDD835.toInt()
    }
}
