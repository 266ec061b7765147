/*
 * Shows avatar template categories as a pager with linked tabs, driven by the view model's state
 * and effect flows. The first state with categories builds the pager adapter and attaches a
 * mediator that gives each tab a custom layout with the category's title. Later states only
 * re-register the tab listener; a selected tab checks its chip. The back button goes to the view
 * model as an intent, and a back effect pops the fragment. onDestroyView undoes this wiring before
 * the base teardown.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.categories.ui

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.chip.Chip
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentAvatarCategoriesBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.base.fragment.BaseFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.categories.viewModel.AvatarCategoriesViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils
import unnamed.AvatarCategoriesPagerAdapter
import unnamed.AvatarCategoryEffect
import unnamed.AvatarCategoryIntent

class AvatarCategoriesFragment : BaseFragment<FragmentAvatarCategoriesBinding>(AvatarCategoriesBindingInflater) {

    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tab == null) return
            updateChipSelection(tab.position)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

        override fun onTabReselected(tab: TabLayout.Tab?) = Unit
    }
    private var adapter: AvatarCategoriesPagerAdapter? = null
    private var tabLayoutMediator: TabLayoutMediator? = null
    private val viewModel: AvatarCategoriesViewModel by viewModel()

    override fun initObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    binding.cpiLoadingAvatarCategories.isVisible = state.isCategoriesLoading
                    // The loading flag is applied first, so even an empty category list still updates the
                    // spinner; nothing else runs until categories arrive.
                    if (state.categories.isEmpty()) return@collect
                    // The adapter is built only once, from the first non-empty categories, and later
                    // category lists do not rebuild it.
                    if (adapter == null) {
                        adapter = AvatarCategoriesPagerAdapter(
                            fragmentManager = childFragmentManager,
                            lifecycle = lifecycle,
                            categories = state.categories,
                        )
                        binding.viewPagerAvatarCategories.adapter = adapter
                        binding.viewPagerAvatarCategories.offscreenPageLimit = 1
                        tabLayoutMediator = TabLayoutMediator(
                            binding.tabLayoutAvatarCategories,
                            binding.viewPagerAvatarCategories,
                        ) { tab, position ->
                            tab.setCustomView(R.layout.template_tab_item_view)
                            (tab.customView as? Chip)?.text = state.categories[position].title
                        }
                        tabLayoutMediator?.attach()
                    }
                    // Removing before adding keeps exactly one registration of the listener across
                    // repeated state emissions.
                    binding.tabLayoutAvatarCategories.removeOnTabSelectedListener(tabSelectedListener)
                    binding.tabLayoutAvatarCategories.addOnTabSelectedListener(tabSelectedListener)
                    // For example, with four tabs and the third selected, only the third tab's chip ends
                    // up checked.
                    updateChipSelection(binding.tabLayoutAvatarCategories.selectedTabPosition)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effect.collect { effect ->
                    when (effect) {
                        is AvatarCategoryEffect.NavigateBack -> findNavController().popBackStack()
                        is AvatarCategoryEffect.ScrollToCategory -> binding.viewPagerAvatarCategories.currentItem = effect.index
                        is AvatarCategoryEffect.ShowCategoriesError ->
                            FragmentUtils.showToast(this@AvatarCategoriesFragment, R.string.avatar_failed_to_load)
                    }
                }
            }
        }
    }

    override fun initViews() {
        binding.mbBackAvatarCategories.setOnClickListener {
            viewModel.handleIntent(AvatarCategoryIntent.NavigateBack)
        }
    }

    private fun updateChipSelection(selectedPosition: Int) {
        for (index in 0 until binding.tabLayoutAvatarCategories.tabCount) {
            val tab = binding.tabLayoutAvatarCategories.getTabAt(index)
            val chip = tab?.customView
            // Tabs whose custom view is missing or is not a Chip are skipped and keep their state.
            if (chip is Chip) {
                chip.isChecked = (index == selectedPosition)
            }
        }
    }

    override fun onDestroyView() {
        binding.tabLayoutAvatarCategories.removeOnTabSelectedListener(tabSelectedListener)
        // Detaching only when attached avoids detaching twice, and nulling the fields lets the
        // adapter null check build fresh ones for a new view.
        tabLayoutMediator?.let { if (it.isAttached) it.detach() }
        tabLayoutMediator = null

        adapter = null
        // The pager's reference to the adapter is cleared as well, before the base class's own
        // teardown runs.
        binding.viewPagerAvatarCategories.adapter = null

        super.onDestroyView()
    }
}
