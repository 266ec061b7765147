/*
 * Shows collage layouts as square icons, with the selected one outlined. submitItems replaces the
 * whole list and redraws it. onBindViewHolder loads each icon through the ThumbnailLoader and
 * draws the outline from the item's selector flag. A tap first moves that flag onto the tapped
 * item and redraws, then calls onClick, so the callback already sees the new selection.
 */
package unnamed

import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.recyclerView.CollageLayout

/** The layout panel's list: each CollageLayout's icon, the selected one outlined; a tap selects it. */
class EditAdapter(private val loader: ThumbnailLoader, private val onClick: (CollageLayout) -> Unit) :
    RecyclerView.Adapter<EditAdapter.Holder>() {
    /**
     * Contents belong to the adapter: submitItems copies the caller's entries in, and a tap
     * rewrites each entry's selector.
     */
    val items = ArrayList<CollageLayout>()

    fun submitItems(list: List<CollageLayout>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(itemImage(parent))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        loader.load(holder.image, item.imageId)
        holder.image.background = outline(holder.image, item.selector)
        holder.image.setOnClickListener {
            // Compares by reference, so every entry except the tapped object is deselected, even
            // an equal-looking copy.
            items.forEach { it.selector = it === item }
            notifyDataSetChanged()
            onClick(item)
        }
    }

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    companion object {
        fun itemImage(parent: ViewGroup): ImageView = ImageView(parent.context).apply {
            // 56dp in pixels, e.g. 112 px at density 2. The margins and padding below are raw
            // pixels.
            val size = (56 * parent.resources.displayMetrics.density).toInt()
            layoutParams = RecyclerView.LayoutParams(size, size).apply { setMargins(8, 8, 8, 8) }
            setPadding(6, 6, 6, 6)
        }

        fun outline(view: ImageView, selected: Boolean) = GradientDrawable().apply {
            cornerRadius = 8f
            // A zero-width stroke keeps the same rounded background on unselected items but draws
            // no outline.
            setStroke(if (selected) 6 else 0, view.context.getColor(R.color.collage_item_selected))
        }
    }
}
