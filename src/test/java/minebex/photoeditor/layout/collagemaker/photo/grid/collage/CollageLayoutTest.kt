package minebex.photoeditor.layout.collagemaker.photo.grid.collage

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import minebex.photoeditor.layout.collagemaker.photo.grid.R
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

    private fun FragmentCollageLayout.tab(position: Int): View {
        val tabs = requireView().findViewById<TabLayout>(R.id.tl_tabs_Collage_Layout)
        tabs.selectTab(tabs.getTabAt(position))
        flow.idle()
        return requireView().findViewById<View>(R.id.fl_panel_Collage_Layout)
    }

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
            layout.tab(1).findViewById<Slider>(R.id.s_border_View_Collage_Border).value = 20f
            layout.tab(2).item(4) // colour bars
            val panel = layout.requireView().findViewById<View>(R.id.fl_panel_Collage_Layout)
            panel.findViewById<SeekBar>(R.id.hue_seekBar_View_Collage_Background_Color).progress = 60 // yellow
            assertEquals(YELLOW, (layout.requireView().findViewById<View>(R.id.fl_preview_Collage_Layout).background as ColorDrawable).color)
            panel.findViewById<View>(R.id.siv_apply_View_Collage_Background_Color).performClick()
            flow.idle()
            flow.waitFor { layout.previewCollage()?.imageViews?.all { it.image != null } == true }
        }
        val canvas = collage.requireView().findViewById<View>(R.id.fl_container_Collage)
        assertEquals(16f / 9f, canvas.height.toFloat() / canvas.width, 0.02f)
        val bitmap = BitmapUtils.viewToBitmap(0, canvas)
        // The border (20 / 4 * 4 = 20 px) shows the yellow background all round the pictures.
        assertEquals(YELLOW, bitmap.getPixel(bitmap.width / 2, 8))
        assertEquals(YELLOW, bitmap.getPixel(8, bitmap.height / 2))
        for (color in listOf(CollageFlow.RED, CollageFlow.GREEN, CollageFlow.BLUE)) {
            assertTrue(flow.share(bitmap, color) > 0.05f)
        }
    }

    companion object {
        val YELLOW = 0xFFFFFF00.toInt()
    }
}
