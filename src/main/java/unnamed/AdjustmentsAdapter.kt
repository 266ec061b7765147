/*
 * Shows a horizontal row of tool items from a plain list and colours each title by that item's
 * selector flag. A tap changes those flags in place so that only the tapped item is selected,
 * rebinds the whole list and then reports the position.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.recyclerView.RecyclerViewItem

/**
 * The adjustments list (FilterPresets' six items): icon and, when [showTitles], title; the selected
 * one in the config's selected colour. A tap selects the item and hands its position to [onClick].
 */
class AdjustmentsAdapter(
    private val config: AdjustmentsConfig,
    private val showTitles: Boolean,
    private val onClick: (Int) -> Unit
) : RecyclerView.Adapter<AdjustmentsAdapter.Holder>() {
    private var items: List<RecyclerViewItem> = emptyList()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.image)
        val title: TextView = view.findViewById(R.id.title)
    }

    fun setItems(list: List<*>) {
        // Drops any element that is not a RecyclerViewItem, nulls included, so a mixed list of
        // four with one null shows three rows.
        items = list.filterIsInstance<RecyclerViewItem>()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_recycler_view_horizontal_filter, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.image.setImageResource(item.imageId)
        holder.title.text = item.title
        holder.title.visibility = if (showTitles) View.VISIBLE else View.GONE
        holder.title.setTextColor(if (item.selector) config.selectedColor else config.normalColor)
        holder.itemView.setOnClickListener {
            // Read when the tap happens rather than captured at bind time, so the position stays
            // right after the list shifts.
            val pos = holder.bindingAdapterPosition
            // Clears every flag except the tapped item's, compared by identity, so exactly one
            // item stays selected.
            items.forEach { it.selector = it === item }
            notifyDataSetChanged()
            onClick(pos)
        }
    }
}
