package unnamed

import android.content.Context
import minebex.photoeditor.layout.collagemaker.photo.grid.R

/** The tint of a style toggle: on or off. */
class ColorPaletteHelper(private val context: Context) {
    fun activeColor() = context.getColor(R.color.collage_item_selected)

    fun inactiveColor() = context.getColor(R.color.collage_item_unselected)
}
