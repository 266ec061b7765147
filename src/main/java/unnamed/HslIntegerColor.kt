/*
 * Stores an HSL colour as one int per IntegerHSLColor component, seeded from each component's
 * default and changed by bulk copies or single-component writes. Equality and hashing both rest on
 * the array contents, so two instances with equal values compare equal and hash alike. clone
 * builds a fresh instance and copies into it through copyFrom.
 */
package unnamed

import android.util.Log
import codes.side.andcolorpicker.model.ColorKey
import codes.side.andcolorpicker.model.IntegerHSLColor

class HslIntegerColor : ColorSeekBarItem {
    val values = IntArray(COMPONENT_COUNT)

    init {
        ArrayUtils.copyRange(0, 14, DEFAULT_VALUES, values)
    }

    /**
     * A size mismatch is only logged; the copy still runs with the same fixed bounds as every
     * other copy here.
     */
    fun setValues(newValues: IntArray) {
        val length = newValues.size
        if (length != values.size) {
            Log.d("IntegerColor", "Copying values from array with different size")
        }
        ArrayUtils.copyRange(0, 14, newValues, values)
    }

    fun isSameColor(other: Any?): Boolean {
        if (this !== other) {
            if (javaClass == other?.javaClass) {
                val color = other as HslIntegerColor
                if (values.contentEquals(color.values)) {
                    return true
                }
            }
            return false
        }
        return true
    }

    fun copyFrom(other: HslIntegerColor) {
        ArrayUtils.copyRange(0, 14, other.values, values)
    }

    public override fun clone(): HslIntegerColor {
        val copy = HslIntegerColor()
        copy.copyFrom(this)
        return copy
    }

    /**
     * Passes the value through CoroutineLauncher.clamp with bounds 0 and max before storing it at
     * index, then logs the whole array.
     */
    fun setComponent(index: Int, value: Int, max: Int) {
        val clamped = CoroutineLauncher.clamp(value, 0, max)
        val array = values
        array[index] = clamped
        val text = this.toString()
        val valuesText = array.contentToString()
        Log.d("IntegerColor", "Set " + text + " from " + valuesText)
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (javaClass != obj?.javaClass) {
            return false
        }
        if (!isSameColor(obj)) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return values.contentHashCode() * 31 + ColorKey.HSL.hashCode()
    }

    companion object {
        val COMPONENT_COUNT = IntegerHSLColor.Component.values().size

        /**
         * Collects each component's a value in declaration order, so DEFAULT_VALUES lines up index
         * for index with values.
         */
        val DEFAULT_VALUES = run {
            val components = IntegerHSLColor.Component.values()
            val list = ArrayList<Int>(components.size)
            for (component in components) {
                list.add(component.a)
            }
            CollectionUtils.toIntArray(list)
        }
    }
}
