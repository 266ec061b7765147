/*
 * Holds the templates screen's navigation pieces: the intents its view model receives, the
 * arguments it is opened with (read from a Bundle or a SavedStateHandle), and the pager adapter
 * that makes one list page per category summary.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.repositories.templates.TemplateCategorySummary
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.templates.ui.pager.TemplateListFragment

/** What the templates screen asks of TemplatesViewModel. */
sealed class TemplatesIntent {
    object Init : TemplatesIntent()
    object BackCLick : TemplatesIntent()
    object PremiumClick : TemplatesIntent()
    class AdapterTemplateClick(val position: Int) : TemplatesIntent()
}

/** Arguments of templatesFragment (safe-args form, written by hand): all optional. */
data class TemplatesFragmentArgs(val categoryId: Int = -1, val templateId: Int = -1, val tabName: String? = null) : NavArgs {
    companion object {
        /**
         * A missing key falls back to the constructor's default, so an empty bundle gives (-1, -1,
         * null).
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): TemplatesFragmentArgs =
            TemplatesFragmentArgs(bundle.getInt("categoryId", -1), bundle.getInt("templateId", -1), bundle.getString("tabName"))

        /**
         * An absent key reads as null; the elvis operator turns the ids into -1, while tabName
         * stays null.
         */
        @JvmStatic
        fun fromSavedStateHandle(handle: SavedStateHandle): TemplatesFragmentArgs =
            TemplatesFragmentArgs(handle["categoryId"] ?: -1, handle["templateId"] ?: -1, handle["tabName"])
    }
}

/** The templates screen's pages: one [TemplateListFragment] per category, given its id. */
class TemplatesAdapter(
    fragment: Fragment,
    val list: List<TemplateCategorySummary>,
    val clickIntent: (Int) -> Unit
) : FragmentStateAdapter(fragment) {
    /**
     * One page per summary; an empty list shows no pages.
     */
    override fun getItemCount(): Int = list.size

    /**
     * Each call builds a new fragment whose only argument is the category id at that position.
     */
    override fun createFragment(position: Int): Fragment = TemplateListFragment().apply {
        arguments = Bundle().apply { putInt(TemplateListFragment.CATEGORY_ID, list[position].id) }
    }
}
