/*
 * Shows one category's templates in a grid page and turns taps into view-model intents. On setup
 * the fragment sends LoadPage for its category. Each TemplateListState drives the loading spinner
 * and the adapter's list, and one-shot effects open the image picker, offer the premium sheet for
 * a locked template, or show an error toast. Both flows are collected only while the view is at
 * least STARTED, so they pause when it leaves the screen.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.templates.ui.pager

import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentTemplateListBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.base.fragment.BaseFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.templates.viewModel.TemplateListViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.templates.ui.bottomSheet.TEMPLATE_PREMIUM_RESULT
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.templates.ui.bottomSheet.TemplatePremiumBottomSheet
import unnamed.AddRewardedTemplate
import unnamed.ErrorEffect
import unnamed.LoadPage
import unnamed.LockedTemplateEffect
import unnamed.OpenTemplateEffect
import unnamed.SpacingDecoration
import unnamed.TemplateClick
import unnamed.TemplateListState
import unnamed.ViewEffect

class TemplateListFragment : BaseFragment<FragmentTemplateListBinding>(FragmentTemplateListBinding::inflate) {


    var hasLoaded = false
    private val viewModel by viewModel<TemplateListViewModel>()
    private val adapter by lazy {
        TemplatesPagerAdapter {
            // A tap downloads the template's files, or opens it once they are in the cache.
            viewModel.handleIntent(TemplateClick(it))
        }
    }
    /** The category whose templates this page lists (TemplatesAdapter sets it). */
    private val categoryId by lazy { requireArguments().getInt(CATEGORY_ID) }

    override fun initViews() {
        setupRecyclerView()
    }

    override fun initObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect(::renderState)
            }
        }
        // This is a second coroutine because collect never returns, so a second collect placed
        // after the first in the same block would never run.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effect.collect(::handleEffect)
            }
        }
    }

    private fun handleEffect(templatePackEffect: ViewEffect) {
        when (templatePackEffect) {
            is OpenTemplateEffect -> findNavController().navigate(
                R.id.action_templatesFragment_to_imagePickerFragment,
                bundleOf("templateId" to templatePackEffect.templateId)
            )

            is LockedTemplateEffect -> {
                // The sheet answers with the user's choice: 1 the rewarded ad, 2 weekly premium.
                childFragmentManager.setFragmentResultListener(TEMPLATE_PREMIUM_RESULT, viewLifecycleOwner) { _, result ->
                    when (result.getInt(TEMPLATE_PREMIUM_RESULT)) {
                        // Only results 1 and 2 are acted on; any other value, or a missing key
                        // that reads as 0, does nothing.
                        1 -> watchRewardedAd(templatePackEffect.templateId)
                        2 -> findNavController().navigate(R.id.action_global_weeklyPremiumFragment)
                    }
                }
                // The listener is registered before the sheet is shown, so its result cannot be
                // missed. Registering again for the same key replaces the earlier listener, so the
                // id of the most recently tapped locked template is the one used.
                TemplatePremiumBottomSheet().show(childFragmentManager, "TemplatePremiumBottomSheet")
            }

            is ErrorEffect -> context?.let {
                // context is null once the fragment is detached, and then no toast is shown.
                Toast.makeText(it, R.string.something_went_wrong_try_again_later, Toast.LENGTH_SHORT).show()
            }

            else -> Unit
        }
    }

    /** The rewarded interstitial of templates; the reward stores the template as unlocked. */
    private fun watchRewardedAd(templateId: Int) {
        showRewardedTemplateAd(this) {
            // The page is loaded again once the id is stored, so the template shows unlocked.
            viewModel.handleIntent(AddRewardedTemplate(templateId)).invokeOnCompletion {
                // invokeOnCompletion also fires when the job fails or is cancelled, so the page
                // reloads whatever the outcome of storing the id.
                viewModel.handleIntent(LoadPage(categoryId))
            }
        }
    }

    private fun renderState(state: TemplateListState) {
        // GONE rather than INVISIBLE frees the spinner's layout space once loading ends.
        binding.cpiLoadingTemplateList.visibility = if (state.isLoading) View.VISIBLE else View.GONE
        adapter.changeTemplates(state.templates)
    }

    override fun onDestroyView() {
        // The lazy adapter lives as long as the fragment, so detaching it here stops it from
        // holding on to the destroyed RecyclerView.
        binding.rcvListTemplateList.adapter = null
        super.onDestroyView()
    }

    private fun setupRecyclerView() {
        binding.rcvListTemplateList.addItemDecoration(SpacingDecoration(48))
        binding.rcvListTemplateList.adapter = adapter
        // The loaded templates come back through the state flow that initObservers collects, not
        // as a return value.
        viewModel.handleIntent(LoadPage(categoryId))
    }

    companion object {
        /**
         * categoryId reads this key with requireArguments, which throws if the fragment has no
         * arguments; getInt gives 0 if the key itself is missing.
         */
        const val CATEGORY_ID = "categoryId"
    }
}
