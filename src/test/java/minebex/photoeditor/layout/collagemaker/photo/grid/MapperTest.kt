package minebex.photoeditor.layout.collagemaker.photo.grid

import android.view.LayoutInflater
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The program's data-binding mapper (every screen's binding comes through it) refuses a root
 * whose tag names another layout, or that has no tag, rather than giving a binding of the wrong
 * type.
 */
@RunWith(RobolectricTestRunner::class)
class MapperTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun aRootTaggedForAnotherLayoutOrUntaggedRaises() {
        val context = RuntimeEnvironment.getApplication()
        val item = LayoutInflater.from(context).inflate(R.layout.list_item_picture, null)
        val mapper = DataBinderMapperImpl()
        val wrongTag = assertThrows(IllegalArgumentException::class.java) {
            mapper.getDataBinder(null, item, R.layout.list_item_color)
        }
        assertEquals("The tag for list_item_color is invalid. Received: layout/list_item_picture_0", wrongTag.message)
        val noTag = assertThrows(RuntimeException::class.java) {
            mapper.getDataBinder(null, View(context), R.layout.list_item_picture)
        }
        assertEquals("view must have a tag", noTag.message)
    }
}
