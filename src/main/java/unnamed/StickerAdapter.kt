/*
 * Fills a grid with sticker images from their drawable resource ids using EditAdapter's shared
 * image holder; setItems swaps the whole list and redraws every cell.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.recyclerView.Sticker

/** A sticker category's grid; a tap hands the sticker to onClick. */
class StickerAdapter(private val onClick: (Sticker) -> Unit) : RecyclerView.Adapter<EditAdapter.Holder>() {
    val items = ArrayList<Sticker>()

    fun setItems(list: List<Sticker>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = EditAdapter.Holder(EditAdapter.itemImage(parent))

    override fun onBindViewHolder(holder: EditAdapter.Holder, position: Int) {
        val item = items[position]
        holder.image.setImageResource(item.imageId)
        // The listener captures this bind's item, so when a recycled holder is rebound its
        // listener is replaced and taps report the sticker it now shows.
        holder.image.setOnClickListener { onClick(item) }
    }
}
