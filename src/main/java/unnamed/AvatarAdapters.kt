/*
 * Lists of the avatar screens: the home's sections (AvatarHomeAdapter), each with its styles in a
 * row (ItemListAdapter), and the style grids of view-all and of a category page, whose taps open
 * the photo guidelines for that style.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.models.avatars.AvatarItem

/**
 * Two entries are the same item when key gives equal values, and have the same content when equals
 * holds. So an entry whose key stays but whose fields change is rebound in place, not removed and
 * inserted.
 */
private class SameItems<T : Any>(private val key: (T) -> Any) : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T) = key(oldItem) == key(newItem)
    override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
}

class AvatarHomeAdapter(
    private val onViewAll: (AvatarCategory, Int) -> Unit,
    private val onItemClick: (AvatarItem) -> Unit,
) : ListAdapter<AvatarCategory, AvatarHomeAdapter.Holder>(SameItems<AvatarCategory> { it.key }) {

    // The inner adapter is made once per row and attached here, so a recycled row keeps it and
    // binding only hands it the new styles; the tap's View argument is dropped.
    class Holder(view: View, onItemClick: (AvatarItem) -> Unit) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.mtvTitleSubItemAvatarHome)
        val viewAll: View = view.findViewById(R.id.mbViewAllSubItemAvatarHome)
        val items = ItemListAdapter { _, item -> onItemClick(item) }.also {
            view.findViewById<RecyclerView>(R.id.rcvListSubItemAvatarHome).adapter = it
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.sub_item_avatar_home, parent, false), onItemClick)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val section = getItem(position)
        holder.title.text = section.title
        // The position is read when tapped, not when bound, so it follows later moves; if the row
        // was removed meanwhile it is RecyclerView.NO_POSITION (-1).
        holder.viewAll.setOnClickListener { onViewAll(section, holder.bindingAdapterPosition) }
        holder.items.submitList(section.items)
    }
}

open class ItemListAdapter(private val onClick: (View, AvatarItem) -> Unit) :
    ListAdapter<AvatarItem, ItemListAdapter.Holder>(SameItems<AvatarItem> { it.id }) {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.mtvTitleItemAvatar)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_avatar_style, parent, false))

    // Styles are matched across lists by AvatarItem.id through SameItems.
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.title.text = item.title
        // Set on every bind, since a recycled view would otherwise open the item it showed before.
        holder.itemView.setOnClickListener { onClick(it, item) }
    }
}

/** A tap opens the photo guidelines for the style. */
private fun openGuidelines(view: View, item: AvatarItem) =
    view.findNavController().navigate(R.id.avatarGuidelinesFragment, bundleOf("itemAvatar" to item))

/**
 * Both grids send a tap to openGuidelines, which puts the style under "itemAvatar", the key
 * AvatarGuidelinesFragmentArgs.fromBundle reads.
 */
class AvatarViewAllAdapter : ItemListAdapter(::openGuidelines)

class AvatarListAdapter : ItemListAdapter(::openGuidelines)

/** Space around each item of a list, in pixels. */
class SpacingItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: android.graphics.Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Half the space goes on each side, so neighbours end a full space apart and list edges
        // get half: space 16 gives 8 per side and 16 between items; odd values round down, 5
        // giving 2 and 4.
        outRect.set(space / 2, space / 2, space / 2, space / 2)
    }
}
