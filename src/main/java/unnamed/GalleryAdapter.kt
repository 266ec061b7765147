/*
 * The AI tools' gallery grid (cartoon, colour pop, enhancer): one square picture a cell,
 * handing the tapped picture to the screen.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.ImageItem

/**
 * Each cell is one ImageView inflated from list_item_gallery_image, and a tap passes that cell's
 * ImageItem to onImageClick.
 */
class GalleryAdapter(private val onImageClick: (ImageItem) -> Unit) :
    ListAdapter<ImageItem, GalleryAdapter.ImageHolder>(Diff) {

    class ImageHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    /**
     * The cast holds only while the layout's root is an ImageView; any other root throws
     * ClassCastException here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ImageHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.list_item_gallery_image, parent, false) as ImageView
    )

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        val item = getItem(position)
        holder.image.loadImage(item.uri)
        /**
         * The listener captures the item bound now, so a recycled holder reports its new item once
         * it is rebound.
         */
        holder.image.setOnClickListener { onImageClick(item) }
    }

    private object Diff : DiffUtil.ItemCallback<ImageItem>() {
        /**
         * A matching uri makes DiffUtil update the cell in place, and full equality then decides
         * whether it needs rebinding.
         */
        override fun areItemsTheSame(oldItem: ImageItem, newItem: ImageItem) = oldItem.uri == newItem.uri
        override fun areContentsTheSame(oldItem: ImageItem, newItem: ImageItem) = oldItem == newItem
    }
}
