package unnamed

import android.content.Context
import androidx.core.content.ContextCompat
import minebex.photoeditor.layout.collagemaker.photo.grid.R

/** The colours the adjustments list draws its selected and other items in. */
class AdjustmentsConfig(context: Context) {
    val selectedColor = ContextCompat.getColor(context, R.color.primaryColor)
    val normalColor = ContextCompat.getColor(context, R.color.filterItemText)
}
