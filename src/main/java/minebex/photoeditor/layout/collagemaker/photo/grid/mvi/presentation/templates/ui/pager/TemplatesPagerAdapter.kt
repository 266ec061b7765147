/*
 * Shows TemplateWithStatus rows in a RecyclerView. A caller passes a whole new list through
 * changeTemplates; ListAdapter compares it with the current list through Diff, and
 * onBindViewHolder rebinds only rows that were added, moved or changed. A row keeps its place by
 * template id, so a status change on the same template redraws that row in place.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.templates.ui.pager

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import dev.dalrivia.templates.models.Template
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.ItemEnlistTemplateBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.useCases.templates.TemplateWithStatus
import unnamed.TemplateCdn

/**
 * The templates of one category: thumbnail, lock, and the download progress of the template's
 * files (hidden at 0 and 100). A tap hands the template to [onClick].
 */
class TemplatesPagerAdapter(private val onClick: (Template) -> Unit) :
    ListAdapter<TemplateWithStatus, TemplatesPagerAdapter.Holder>(Diff) {

    class Holder(val binding: ItemEnlistTemplateBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * ListAdapter ignores a second submitList of the same list instance, so each status update
     * must arrive as a new list.
     */
    fun changeTemplates(templates: List<TemplateWithStatus>) = submitList(templates)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemEnlistTemplateBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            Glide.with(sivThumbnailItemEnlistTemplate)
                .load(TemplateCdn.url(root.context, item.template.imgThumbnailUrl))
                .into(sivThumbnailItemEnlistTemplate)
            ivLockItemEnlistTemplate.isVisible = item.template.isLock
            // Only 1..99 shows the progress views. For example, 42 shows the ring at 42 with the
            // text "42%", while 0, 100 and -1 hide both views.
            val downloading = item.downloadStatus in 1..99
            cpiDownloadItemEnlistTemplate.isVisible = downloading
            // The failed value -1 reaches the indicator as 0, so it never gets a negative
            // progress.
            cpiDownloadItemEnlistTemplate.progress = item.downloadStatus.coerceAtLeast(0)
            mtvProgressItemEnlistTemplate.isVisible = downloading
            mtvProgressItemEnlistTemplate.text = "${item.downloadStatus}%"
            // The listener captures the item of this bind, so a reused holder hands over the
            // template it currently shows.
            root.setOnClickListener { onClick(item.template) }
        }
    }

    private object Diff : DiffUtil.ItemCallback<TemplateWithStatus>() {
        /**
         * Identity is the template id alone, so the same template moving from 42 to 43 counts as
         * one item whose contents changed.
         */
        override fun areItemsTheSame(oldItem: TemplateWithStatus, newItem: TemplateWithStatus) =
            oldItem.template.id == newItem.template.id

        /**
         * Data-class equality compares the template through its equals and the downloadStatus, so
         * every progress step rebinds the row.
         */
        override fun areContentsTheSame(oldItem: TemplateWithStatus, newItem: TemplateWithStatus) =
            oldItem == newItem
    }
}
