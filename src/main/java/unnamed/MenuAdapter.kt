/*
 * Shows the feature menu through ListAdapter. Submitted lists are diffed by DIFF, rows are
 * inflated from item_menu_feature, and each bind copies one OnBoardingFeature into its holder's
 * views.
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
import minebex.photoeditor.layout.collagemaker.photo.grid.R

/** The feature menu's cards: icon, title and description of each entry. */
class MenuAdapter : ListAdapter<OnBoardingFeature, MenuAdapter.FeatureViewHolder>(DIFF) {

    class FeatureViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The three views are looked up once per holder, so rebinding a recycled row does no
         * searching.
         */
        val icon: ImageView = view.findViewById(R.id.sivIconMenuItem)
        val title: TextView = view.findViewById(R.id.mtvTitleMenuItem)
        val description: TextView = view.findViewById(R.id.mtvDescriptionMenuItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureViewHolder =
        FeatureViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_menu_feature, parent, false))

    override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {
        val item = getItem(position)
        holder.icon.setImageResource(item.icon)
        // setText with an Int loads a string resource, so title and description must be resource
        // ids, not raw text.
        holder.title.setText(item.title)
        holder.description.setText(item.description)
        holder.itemView.isSelected = item.isSelected
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<OnBoardingFeature>() {
            // Rows match by id and are compared by full data-class equality. For example, flipping
            // isSelected on entry 3 keeps the same row and only rebinds it, which updates
            // itemView's selected state.
            override fun areItemsTheSame(oldItem: OnBoardingFeature, newItem: OnBoardingFeature) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: OnBoardingFeature, newItem: OnBoardingFeature) = oldItem == newItem
        }
    }
}
