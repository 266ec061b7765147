/*
 * Shows a list of Picture objects in a RecyclerView. setItems replaces the whole list,
 * onBindViewHolder loads each thumbnail with Glide and shows the count badge, and a tap passes the
 * picture to the listener before asking for that row to be rebound. The adapter keeps no count of
 * its own and reads picture.selected again on each bind, so the badge only changes if the listener
 * has changed that value.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.Picture

/**
 * The grid of one picker tab: each picture's thumbnail and, once picked, how often (its selected
 * count). A tap goes to the listener and the row is redrawn with its new count.
 */
class PicturesAdapter(private val listener: PicturesListener) : RecyclerView.Adapter<PicturesAdapter.Holder>() {
    private val items = ArrayList<Picture>()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.ivPicture)
        val count: TextView = view.findViewById(R.id.tvCount)
    }

    fun setItems(list: List<Any>) {
        items.clear()
        // Only Picture entries are kept and anything else is dropped silently, so a list of
        // [Picture, "header", Picture] gives two rows.
        list.filterIsInstanceTo(items)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_picture, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val picture = items[position]
        Glide.with(holder.image).load(picture.fileUri).into(holder.image)
        // A count of 0 hides the badge, and a count of 2 shows "2".
        holder.count.visibility = if (picture.selected > 0) View.VISIBLE else View.GONE
        holder.count.text = picture.selected.toString()
        holder.itemView.setOnClickListener {
            listener.onPictureClick(picture)
            // The position is read when the tap happens rather than taken from the bind, so the
            // refresh targets the row's current slot even if rows moved after binding.
            notifyItemChanged(holder.bindingAdapterPosition)
        }
    }
}
