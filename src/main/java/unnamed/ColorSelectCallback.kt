package unnamed

import codes.side.andcolorpicker.model.IntegerHSLColor
import codes.side.andcolorpicker.view.picker.ColorSeekBar

/**
 * Joins the background panel's colour bars: a move on one bar gives its colour to the others and
 * to the listeners (as a colour int).
 */
class ColorSelectCallback : ColorSeekBar.OnColorPickListener {
    val pickers = ArrayList<ColorSeekBar>()
    val listeners = ArrayList<(Int) -> Unit>()

    override fun onColorChanged(picker: ColorSeekBar, color: IntegerHSLColor, value: Int) = onColorChanged(picker, color)

    fun onColorChanged(picker: ColorSeekBar, color: IntegerHSLColor) {
        pickers.filter { it !== picker }.forEach { it.pickedColor = color }
        val colorInt = color.toColorInt()
        listeners.forEach { it(colorInt) }
    }
}
