/*
 * Shows filter presets as a thumbnail, a title and a lock badge. setItems keeps only the
 * RecyclerViewItemFilter entries of the given list and redraws everything. A tap clears every
 * other entry's selector, marks the tapped one, redraws, then calls listener.onFilterSelected with
 * the item and true. The lock only controls the badge, so a locked filter is passed on like any
 * other.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.recyclerView.RecyclerViewItemFilter

/**
 * The filters list (FilterPresets' items): thumbnail, title, a lock on a premium filter not
 * unlocked, the selected one marked. A tap selects the item and hands it to [listener] with true.
 */
class FilterAdapter(private val listener: StickerOperationListener) : RecyclerView.Adapter<FilterAdapter.Holder>() {
    private var items: List<RecyclerViewItemFilter> = emptyList()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.image)
        val title: TextView = view.findViewById(R.id.title)
        val lock: View = view.findViewById(R.id.lock)
    }

    fun setItems(list: List<*>) {
        // Entries of other types are dropped, so positions here can differ from the list passed
        // in, e.g. for [header, f1, f2], f1 shows at position 0.
        items = list.filterIsInstance<RecyclerViewItemFilter>()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_recycler_view_horizontal_filter, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.image.setImageResource(item.imageId)
        holder.title.text = item.title
        // The lock shows only for a premium filter that is not unlocked; a free filter never shows
        // it, whatever unlocked holds.
        holder.lock.visibility = if (item.premium && !item.unlocked) View.VISIBLE else View.GONE
        holder.itemView.isSelected = item.selector
        holder.itemView.setOnClickListener {
            items.forEach { it.selector = it === item }
            notifyDataSetChanged()
            listener.onFilterSelected(item, true)
        }
    }
}
