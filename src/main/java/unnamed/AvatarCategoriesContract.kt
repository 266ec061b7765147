/*
 * Intents and effects of the avatar categories and of a category page (AvatarCategoriesViewModel,
 * AvatarListViewModel), the page state, and the pager that holds one AvatarListFragment a category.
 */
package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.models.avatars.AvatarItem
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.categories.ui.pager.AvatarListFragment

sealed class AvatarCategoryIntent {
    object LoadCategories : AvatarCategoryIntent()
    object NavigateBack : AvatarCategoryIntent()
}

/**
 * Effects for the categories screen: ScrollToCategory names a position and NavigateBack leaves.
 * ShowCategoriesError has no fields and is not a data class, so each instance equals only itself.
 */
sealed class AvatarCategoryEffect {
    data class ScrollToCategory(val index: Int) : AvatarCategoryEffect()
    object NavigateBack : AvatarCategoryEffect()
    class ShowCategoriesError : AvatarCategoryEffect()
}

sealed class AvatarListIntent {
    data class LoadItems(val categoryId: String) : AvatarListIntent()
    data class OpenItemIntent(val item: AvatarItem) : AvatarListIntent()
}

sealed class AvatarListEffect {
    data class OpenItemEffect(val item: AvatarItem) : AvatarListEffect()
    class ShowItemsError : AvatarListEffect()
}

/**
 * The styles of one category page and whether they are still loading.
 */
data class AvatarListState(val items: List<AvatarItem>, val loading: Boolean)

/**
 * There is one AvatarListFragment page per category, in list order.
 */
class AvatarCategoriesPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val categories: List<AvatarCategory>,
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * The count is read from the list on each call.
     */
    override fun getItemCount() = categories.size

    /**
     * The page gets only the category key, under "category", and gets it through arguments, since
     * FragmentStateAdapter's fragment manager recreates restored pages from their arguments, not
     * through this method.
     */
    override fun createFragment(position: Int) =
        AvatarListFragment().apply { arguments = bundleOf("category" to categories[position].key) }
}
