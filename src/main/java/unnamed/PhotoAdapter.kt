/*
 * Diffs the selected pictures by identity, loads each thumbnail with Glide, and wires the remove
 * button to the picture bound at that moment.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.Picture

/** The picker's strip of selected photos; each one's remove button hands it to onRemove. */
class PhotoAdapter(private val onRemove: (Picture) -> Unit) : ListAdapter<Picture, PhotoAdapter.Holder>(Diff) {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.ivPhoto)
        val remove: View = view.findViewById(R.id.btnRemove)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_selected_picture, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val picture = getItem(position)
        // Glide.with(view) ties the load to the view's lifecycle, and into() replaces any earlier
        // request on a recycled image view.
        Glide.with(holder.image).load(picture.fileUri).into(holder.image)
        // The listener is set on every bind, so a recycled row removes the picture it now shows,
        // not an earlier one.
        holder.remove.setOnClickListener { onRemove(picture) }
    }

    private object Diff : DiffUtil.ItemCallback<Picture>() {
        /**
         * Items match by identity, not equality: submitting fresh copies of the same pictures
         * counts them as new items and replaces their rows.
         */
        override fun areItemsTheSame(oldItem: Picture, newItem: Picture) = oldItem === newItem
        override fun areContentsTheSame(oldItem: Picture, newItem: Picture) = oldItem == newItem
    }
}
