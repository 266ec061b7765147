/*
 * Shows the second onboarding screen as a list whose adapter reports scroll changes through a
 * Boolean callback. The callback passes each value to the view model. The fragment observes the
 * view model's scroll state and redraws the whole list on every change, so data goes from adapter
 * to view model to observer and back to the adapter.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.onBoarding.b

import androidx.fragment.app.viewModels

import jy.OnBoardingListAdapter

import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentOnBoardingBTwoBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.base.fragments.BaseFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.viewModels.onBoarding.OnBoardingViewModel

class FragmentOnBoardingBTwo :
    BaseFragment<FragmentOnBoardingBTwoBinding>(FragmentOnBoardingBTwoBinding::inflate) {

    /**
     * The adapter is built lazily, on first use in setUpViews. By then scrollCallback, declared
     * further down but initialized eagerly at construction, already holds its value.
     */
    private val adapter by lazy { OnBoardingListAdapter(pageItems, scrollCallback) }

    private val pageItems by lazy { mutableListOf<OnBoardingBTwoItem>() }

    /**
     * Positions 0 to 2 give titles two to four, and every other position gives title five.
     */
    private val titleProvider by lazy {
        { position: Int ->
            when (position) {
                0 -> getString(R.string.obb_title_2)
                1 -> getString(R.string.obb_title_3)
                2 -> getString(R.string.obb_title_4)
                else -> getString(R.string.obb_title_5)
            }
        }
    }

    private val subtitleProvider by lazy {
        { _: Int ->
            getString(R.string.obb_subtitle)
        }
    }

    private val viewModel: OnBoardingViewModel by viewModels { defaultViewModelProviderFactory }

    private val scrollCallback: (Boolean) -> Unit = { isScrollRange: Boolean ->
        viewModel.scrollRange(
            isScrollRange
        )
    }

    override fun setUpViews() {
        binding.rcvListOnBoardingTwo.setAdapter(adapter)
        // Each scroll state change redraws the full list while the view lifecycle is active.
        viewModel.scrollRangeState.observe(viewLifecycleOwner) {
            adapter.notifyDataSetChanged()
        }
    }

}
