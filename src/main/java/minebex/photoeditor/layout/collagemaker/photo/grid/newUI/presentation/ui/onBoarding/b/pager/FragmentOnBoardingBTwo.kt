/*
 * Shows the second onboarding page as a selectable feature list. The view model's list LiveData
 * feeds the adapter, and each tap sends a value back to updateSelection, which rebuilds and
 * republishes the list the adapter then shows.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.onBoarding.b.pager

import org.koin.androidx.viewmodel.ext.android.viewModel

import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentOnBoardingBTwoBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.base.fragments.BaseFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.viewModels.onBoarding.ViewModelOnBoardingBTwo

import unnamed.FeatureAdapter
import unnamed.FeatureItem

class FragmentOnBoardingBTwo :
    BaseFragment<FragmentOnBoardingBTwoBinding>(FragmentOnBoardingBTwoBinding::inflate) {
    private val viewModel: ViewModelOnBoardingBTwo by viewModel()
    /**
     * Lazy, so the adapter is built on first use in bindViews; its callback forwards the tapped
     * value, which the view model matches against item ids.
     */
    private val adapter: FeatureAdapter by lazy {
        FeatureAdapter {
            viewModel.updateSelection(it)
        }
    }

    override fun bindViews() {
        binding.rcvListOnBoardingTwo.adapter = adapter
        observeList()
    }

    override fun observeList() {
        viewModel.listLiveData.observe(viewLifecycleOwner) {
            listObserver(it)
        }
    }

    private val listObserver: (List<FeatureItem>) -> Unit = {
        adapter.submitList(it)
    }
}
