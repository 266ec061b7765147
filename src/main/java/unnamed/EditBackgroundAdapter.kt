/*
 * Shows background entries as images through a ListAdapter. submit hands the list to DiffUtil,
 * which treats entries with equal ids as the same row and redraws a row only when equals differs.
 * A tap looks the entry up again by the holder's current adapter position and passes it to
 * onBackgroundSelected.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.recyclerView.EditBackground

/** One page of background entries: each shows its small image; a tap hands the entry on. */
class EditBackgroundAdapter(val onBackgroundSelected: (EditBackground) -> Unit) :
    ListAdapter<EditBackground, EditBackgroundAdapter.Holder>(object : DiffUtil.ItemCallback<EditBackground>() {
        override fun areItemsTheSame(oldItem: EditBackground, newItem: EditBackground) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: EditBackground, newItem: EditBackground) = oldItem == newItem
    }) {

    class Holder(val binding: ListItemEditBackgroundBinding) : RecyclerView.ViewHolder(binding.root)

    fun submit(list: List<EditBackground>) = submitList(list)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ListItemEditBackgroundBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.binding.image.setImageResource(item.imageId)
        /**
         * The position is read when tapped, not captured at bind time, so the callback gets the
         * entry now in that row after diff updates have moved rows.
         */
        holder.binding.root.setOnClickListener { onBackgroundSelected(getItem(holder.bindingAdapterPosition)) }
    }
}
