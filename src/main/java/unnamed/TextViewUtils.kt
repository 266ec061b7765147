package unnamed

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView

/** Text styles of the screens' headings. */
object TextViewUtils {
    /** Paints the heading's text with a left-to-right gradient across its width. */
    @JvmStatic
    fun applyHeadingStyle(textView: TextView) {
        val width = textView.paint.measureText(textView.text.toString())
        textView.paint.shader = LinearGradient(
            0f, 0f, width, textView.textSize,
            intArrayOf(Color.parseColor("#6A1B9A"), Color.parseColor("#1565C0")), null, Shader.TileMode.CLAMP
        )
        textView.invalidate()
    }
}
