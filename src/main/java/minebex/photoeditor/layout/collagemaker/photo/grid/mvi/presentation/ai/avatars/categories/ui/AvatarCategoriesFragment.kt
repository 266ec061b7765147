/*
 * Shows avatar template categories as a pager with linked tabs, driven by the view model's state
 * and effect flows. The first state with categories builds the pager adapter and attaches a
 * mediator that gives each tab a custom layout. Later states only re-register the tab listener and
 * check the chip of the active category. Tab selections and the back button go to the view model
 * as intents, and a back effect pops the fragment. onDestroyView undoes this wiring before the
 * base teardown.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.categories.ui

import androidx.core.view.isVisible
import com.google.android.material.chip.Chip
import unnamed.TabLayoutMediator
import org.koin.androidx.viewmodel.ext.android.viewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentAvatarCategoriesBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.base.fragment.BaseFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.categories.viewModel.AvatarCategoriesViewModel
import unnamed.IdClickListener
import unnamed.TabChangeListener
import unnamed.TemplatesPagerAdapter

internal class AvatarCategoriesFragment : BaseFragment<FragmentAvatarCategoriesBinding>(AvatarCategoriesBindingInflater) {

    private val tabSelectedListener = TabChangeListener { tab ->
        if (tab == null) return@TabChangeListener

        viewModel.handleIntent(
            AvatarCategoriesIntent.ClickTemplatesPagerTab(tab.position)
        )
    }
    private var adapter: TemplatesPagerAdapter? = null
    private var tabLayoutMediator: TabLayoutMediator? = null
    private val viewModel: AvatarCategoriesViewModel by viewModel()

    override fun initObservers() {
        viewModel.state.collectWhenStarted { state ->
            binding.cpiLoadingAvatarCategories.isVisible = state.isLoading
            // The loading flag is applied first, so even an empty category list still updates the
            // spinner; nothing else runs until categories arrive.
            if (state.categories.isEmpty()) return@collectWhenStarted
            // The adapter is built only once, from the first non-empty categories, and later
            // category lists do not rebuild it.
            if (adapter == null) {
                adapter = TemplatesPagerAdapter(
                    fragmentManager = childFragmentManager,
                    lifecycle = lifecycle,
                    categories = state.categories,
                )
                binding.viewPagerAvatarCategories.adapter = adapter
                binding.viewPagerAvatarCategories.offscreenPageLimit = 1
                tabLayoutMediator = TabLayoutMediator(
                    binding.tabLayoutAvatarCategories,
                    binding.viewPagerAvatarCategories,
                ) { tab, _ ->
                    tab.setCustomView(R.layout.template_tab_item_view)
                }
                tabLayoutMediator?.attach()
            }
            // Removing before adding keeps exactly one registration of the listener across
            // repeated state emissions.
            binding.tabLayoutAvatarCategories.removeOnTabSelectedListener(tabSelectedListener)
            binding.tabLayoutAvatarCategories.addOnTabSelectedListener(tabSelectedListener)
            // For example, with four tabs and activeCategoryIndex 2, only the third tab's chip
            // ends up checked.
            updateChipSelection(state.activeCategoryIndex)
        }
        viewModel.effect.collectWhenStarted { effect ->
            when (effect) {
                is AvatarCategoriesEffect.ClickBtnBackHome -> popFragmentNew()
            }
        }
    }

    override fun initViews() {
        binding.mbBackAvatarCategories.setOnClickListener(
            IdClickListener {
                viewModel.handleIntent(AvatarCategoriesIntent.ClickBtnBackHome)
            },
        )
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
