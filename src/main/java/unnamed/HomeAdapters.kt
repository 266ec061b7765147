/*
 * The home lists share one row holder and one base adapter. HomeListAdapter inflates
 * item_home_list for each row, lets the subclass fill the holder in bind, and then wires the tap
 * to the listener. Its differ treats equal items as both the same item and the same content. The
 * subclasses differ only in which row views they set. AI tools play a Lottie animation in place of
 * the picture, hot filters hide the title and add an outline background, and collage layouts show
 * their picture count as the title.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import minebex.photoeditor.layout.collagemaker.photo.grid.R

/*
 * The adapters of the home lists. Each row is res/layout/item_home_list.xml; a tap hands the item
 * to the listener the home screen gives.
 */

class HomeItemHolder(view: View) : RecyclerView.ViewHolder(view) {
    val image: ImageView = view.findViewById(R.id.siv_image_Item)
    val anim: LottieAnimationView = view.findViewById(R.id.lav_anim_Item)
    val pro: TextView = view.findViewById(R.id.mtv_pro_Item)
    val title: TextView = view.findViewById(R.id.mtv_title_Item)
}

abstract class HomeListAdapter<T : Any>(private val listener: (T) -> Unit) :
    ListAdapter<T, HomeItemHolder>(object : DiffUtil.ItemCallback<T>() {
        /**
         * Identity here is plain equality, so an item whose fields change counts as removed and
         * re-added instead of updated.
         */
        override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem
        override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = HomeItemHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_home_list, parent, false)
    )

    override fun onBindViewHolder(holder: HomeItemHolder, position: Int) {
        val item = getItem(position)
        bind(holder, item)
        // Set on every bind, so a recycled row reports its current item.
        holder.itemView.setOnClickListener { listener(item) }
    }

    abstract fun bind(holder: HomeItemHolder, item: T)
}

/**
 * The default listener ignores taps, so an adapter built without one still shows its rows.
 */
class AiListAdapter(listener: (AiTemplates) -> Unit = {}) : HomeListAdapter<AiTemplates>(listener) {
    override fun bind(holder: HomeItemHolder, item: AiTemplates) {
        // The still picture is hidden because the animation takes its place in the row.
        holder.image.visibility = View.GONE
        holder.anim.visibility = View.VISIBLE
        holder.anim.setAnimation(item.animRes)
        holder.anim.playAnimation()
        holder.pro.visibility = if (item.isPro) View.VISIBLE else View.GONE
        holder.title.setText(item.titleRes)
    }
}

class FeaturesAdapter(listener: (Feature) -> Unit = {}) : HomeListAdapter<Feature>(listener) {
    override fun bind(holder: HomeItemHolder, item: Feature) {
        holder.image.setImageResource(item.imageRes)
        holder.title.setText(item.titleRes)
    }
}

class TrendingListAdapter(listener: (Templates) -> Unit = {}) : HomeListAdapter<Templates>(listener) {
    override fun bind(holder: HomeItemHolder, item: Templates) {
        holder.image.setImageResource(item.imageRes)
        holder.title.setText(item.titleRes)
    }
}

class HotFiltersAdapter(listener: (Filters) -> Unit = {}) : HomeListAdapter<Filters>(listener) {
    override fun bind(holder: HomeItemHolder, item: Filters) {
        holder.image.setImageResource(item.imageRes)
        holder.image.background = holder.itemView.context.getDrawable(item.outlineRes)
        holder.pro.visibility = if (item.isPro) View.VISIBLE else View.GONE
        holder.title.visibility = View.GONE
    }
}

class CollageLayoutsAdapter(listener: (GridTemplatePreview) -> Unit = {}) : HomeListAdapter<GridTemplatePreview>(listener) {
    override fun bind(holder: HomeItemHolder, item: GridTemplatePreview) {
        holder.image.setImageResource(item.iconRes)
        // The count becomes the title; for example, a layout holding 4 pictures is titled "4".
        holder.title.text = item.imageCount.toString()
    }
}
