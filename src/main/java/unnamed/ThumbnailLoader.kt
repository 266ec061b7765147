package unnamed

import android.widget.ImageView

/** Shows a list item's icon (a drawable resource) in its image view. */
class ThumbnailLoader {
    fun load(view: ImageView, resId: Int) {
        view.setImageResource(resId)
    }
}
