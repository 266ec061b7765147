package unnamed

import android.content.Context
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import dev.pegasus.colorpickerview.flags.FlagMode

/** The bubble the colour picker shows over the picked point. */
class ColorPickerFlag(context: Context) : RelativeLayout(context) {
    @JvmField
    var mode: FlagMode = FlagMode.ALWAYS
    @JvmField
    var flippable = false
    @JvmField
    var bubble: AppCompatImageView? = null

    fun setFlagMode(mode: FlagMode) {
        this.mode = mode
    }
}
