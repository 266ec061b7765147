/*
 * Shows ProjectImage items through ListAdapter, which diffs each submitted list off the main
 * thread and updates only the rows that changed. Binding loads the thumbnail with Glide and sets
 * the check box from the item's three-state selected field. It also installs click handlers that
 * read the callbacks when the tap happens, so the callbacks can be set or replaced after rows are
 * bound.
 */
package unnamed

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import minebex.photoeditor.layout.collagemaker.photo.grid.R

/**
 * The Projects grid: a thumbnail per saved picture and, in selection mode (selected not null), its
 * check mark. A tap reports the picture's uri to onItemClick, a long press to onItemLongClick.
 */
class ProjectsAdapter(val multiSelect: Boolean, val kind: Int) :
    ListAdapter<ProjectImage, ProjectsAdapter.Holder>(Diff) {

    /**
     * While a callback is null, the matching tap or long press does nothing.
     */
    var onItemClick: ((Uri) -> Unit)? = null
    var onItemLongClick: ((Uri) -> Unit)? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.ivProject)
        val check: CheckBox = view.findViewById(R.id.cbProject)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_project, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        Glide.with(holder.image).load(item.uri).into(holder.image)
        // A null selected hides the box, false shows it unchecked and true shows it checked.
        holder.check.visibility = if (item.selected == null) View.GONE else View.VISIBLE
        holder.check.isChecked = item.selected == true
        holder.itemView.setOnClickListener { onItemClick?.invoke(item.uri) }
        // Returning true consumes the long press, so a click is not reported for the same gesture.
        holder.itemView.setOnLongClickListener { onItemLongClick?.invoke(item.uri); true }
    }

    private object Diff : DiffUtil.ItemCallback<ProjectImage>() {
        /**
         * The uri is the identity of a row, so toggling a mark counts as a change to the row
         * rather than a remove followed by an insert.
         */
        override fun areItemsTheSame(oldItem: ProjectImage, newItem: ProjectImage) = oldItem.uri == newItem.uri
        /**
         * Data class equality compares uri, size and selected, so a changed mark makes the row
         * bind again.
         */
        override fun areContentsTheSame(oldItem: ProjectImage, newItem: ProjectImage) = oldItem == newItem
    }
}
