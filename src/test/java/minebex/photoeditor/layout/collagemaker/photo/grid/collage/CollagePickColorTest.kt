package minebex.photoeditor.layout.collagemaker.photo.grid.collage

import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import dev.pegasus.colorpickerview.ColorPickerView
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.collage.FragmentCollagePickColor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CollagePickColorTest {
    private val flow = CollageFlow()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aColourPickedFromThePicturesBecomesTheBackground() {
        var picked = 0
        val collage = flow.openCollage { layout ->
            val tabs = layout.requireView().findViewById<TabLayout>(R.id.tl_tabs_Collage_Layout)
            tabs.selectTab(tabs.getTabAt(2))
            flow.idle()
            val list = layout.requireView().findViewById<View>(R.id.fl_panel_Collage_Layout).findViewById<RecyclerView>(R.id.recyclerView)
            flow.waitFor { list.childCount > 0 }
            list.getChildAt(0).performClick() // pick colour
            flow.waitFor { flow.nav.currentDestination?.id == R.id.fragmentCollagePickColor }
            val screen = flow.current() as FragmentCollagePickColor
            val picker = screen.requireView().findViewById<ColorPickerView>(R.id.cpv_picker_Collage_Pick_Color)
            flow.waitFor { picker.width > 0 }
            picker.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, picker.width / 2f, picker.height / 2f, 0))
            picked = picker.color
            flow.idle()
            screen.requireView().findViewById<Toolbar>(R.id.toolbar_Collage_Pick_Color).menu.performIdentifierAction(R.id.menu_item_done, 0)
            flow.waitFor { flow.nav.currentDestination?.id == R.id.fragmentCollageLayout && layout.view != null }
            flow.waitFor { layout.previewCollage()?.imageViews?.all { it.image != null } == true }
        }
        assertTrue(Integer.toHexString(picked), picked in listOf(CollageFlow.RED, CollageFlow.GREEN, CollageFlow.BLUE))
        val canvas = collage.requireView().findViewById<View>(R.id.fl_container_Collage)
        assertEquals(picked, (canvas.background as ColorDrawable).color)
    }
}
