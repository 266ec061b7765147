/*
 * Shows RecyclerViewItems as image cells in EditAdapter's shared holder, loading each thumbnail
 * through the loader and outlining selected ones. submitItems replaces the whole list and redraws
 * all cells. When keepSelection is on, a tap marks only the tapped item selected before calling
 * onClick.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.recyclerView.RecyclerViewItem

/**
 * The ratio and background panels' list of RecyclerViewItems; with keepSelection a tap moves the
 * outline to the tapped item (ratios), else the items are actions (backgrounds).
 */
class SelectableItemAdapter(
    private val loader: ThumbnailLoader,
    private val keepSelection: Boolean,
    private val onClick: (RecyclerViewItem) -> Unit
) : RecyclerView.Adapter<EditAdapter.Holder>() {
    val items = ArrayList<RecyclerViewItem>()

    fun submitItems(list: List<RecyclerViewItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = EditAdapter.Holder(EditAdapter.itemImage(parent))

    override fun onBindViewHolder(holder: EditAdapter.Holder, position: Int) {
        val item = items[position]
        loader.load(holder.image, item.imageId)
        holder.image.contentDescription = item.title
        holder.image.background = EditAdapter.outline(holder.image, item.selector)
        holder.image.setOnClickListener {
            if (keepSelection) {
                // Identity comparison selects exactly one item even if two items are equal; for
                // example, tapping the third of five items clears the other four.
                items.forEach { it.selector = it === item }
                notifyDataSetChanged()
            }
            onClick(item)
        }
    }
}
