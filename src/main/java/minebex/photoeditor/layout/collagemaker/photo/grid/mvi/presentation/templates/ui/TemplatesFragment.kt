/*
 * Shows a tabbed browser of templates: a ViewPager filled by TemplatesAdapter, with a TabLayout
 * whose tab titles come from each list item's title resource. User actions and result callbacks
 * become TemplatesIntent calls on TemplatesViewModel. Its state flow rebuilds the adapter and tab
 * binding and toggles the loading indicator, and its effect flow drives navigation back or to the
 * premium screen. Both flows are collected only while the view is STARTED, and onDestroyView
 * releases the adapter and mediator so nothing keeps pointing at the destroyed view.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.templates.ui

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import android.os.Bundle
import androidx.navigation.NavArgsLazy
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentTemplatesBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.base.fragment.BaseFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.extensions.findNavCurrent
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.extensions.isPresentCurrent
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.extensions.setResultHandler
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.templates.viewModel.TemplatesViewModel
import unnamed.FragmentArgumentsProvider
import unnamed.TemplatesAdapter
import unnamed.TemplatesFragmentArgs
import unnamed.TemplatesIntent

class TemplatesFragment : BaseFragment<FragmentTemplatesBinding>(FragmentTemplatesBinding::inflate) {

    /**
     * Built lazily on first access from the Bundle that FragmentArgumentsProvider(this, 0) yields;
     * the cast throws if that value is not a Bundle.
     */
    private val args: TemplatesFragmentArgs by NavArgsLazy(TemplatesFragmentArgs::class) { FragmentArgumentsProvider(this, 0).invoke() as Bundle }

    private val viewModel: TemplatesViewModel by viewModel()

    /**
     * Replaced on every state emission that carries a list, and set to null in onDestroyView.
     */
    var templatesAdapter: TemplatesAdapter? = null

    /**
     * Kept so the previous mediator can be detached before a new one is attached, and again when
     * the view is destroyed.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun initViews() {
        // Asks for the first load as soon as the views exist.
        viewModel.handleIntent(TemplatesIntent.Init)

        // When a result is delivered back to this screen, the same Init intent is sent again.
        setResultHandler {
            viewModel.handleIntent(TemplatesIntent.Init)
        }

        binding!!.mbBackTemplates.setOnClickListener { viewModel.handleIntent(TemplatesIntent.BackCLick) }
        binding!!.mbPremiumTemplates.setOnClickListener { viewModel.handleIntent(TemplatesIntent.PremiumClick) }
    }

    override fun initObservers() {
        // The premium button shows while the user has not bought (the shared preferences' purchase
        // state).
        val needToShowIapFlag = !diComponent().prefs.isFreeUser()
        binding?.let {
            it.mbPremiumTemplates.isVisible = !needToShowIapFlag
        }

        val state = viewModel.state
        viewLifecycleOwner.lifecycleScope.launch {
            // Collect only while the view is at least STARTED
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Every emission with a non-null componentsList rebuilds the adapter and tabs from
                // scratch, even if the list is unchanged.
                state.collect {
                    it.componentsList?.let { list ->
                        templatesAdapter = TemplatesAdapter(
                            fragment = this@TemplatesFragment,
                            list = list,
                            clickIntent = { position ->
                                viewModel.handleIntent(TemplatesIntent.AdapterTemplateClick(position))
                            }
                        )
                        // Detaching first keeps a single mediator bound to the tab layout and
                        // pager.
                        tabLayoutMediator?.detach()
                        binding!!.vpContainerTemplates.adapter = templatesAdapter
                        tabLayoutMediator = TabLayoutMediator(
                            binding!!.tabLayoutTemplates,
                            binding!!.vpContainerTemplates
                        ) { tab, position ->
                            runCatching {
                                // runCatching drops failures such as an out-of-range position or a
                                // bad string resource, so that tab is simply left without text.
                                tab.text = getString(list[position].title)
                            }
                        }
                        tabLayoutMediator?.attach()
                        // Jumps without animation, so a currentCategory of 2 shows the third tab
                        // at once.
                        binding!!.vpContainerTemplates.setCurrentItem(it.currentCategory, false)
                    }
                    // Runs on every emission, including ones whose componentsList is null.
                    binding!!.cpiLoadingTemplates.isVisible = it.showLoading
                }
            }
        }

        val effect = viewModel.effect
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                effect.collect {
                    when (it) {
                        TemplatesEffect.Back -> findNavController().navigateUp()

                        TemplatesEffect.OpenPremium -> {
                            // Navigation only runs from this destination; navigating with this
                            // action from another destination would throw.
                            if (findNavCurrent(findNavController()) is TemplatesFragment &&
                                isPresentCurrent(findNavController())
                            ) {
                                findNavController().navigate(
                                    TemplatesFragmentDirections.toPremiumFragment()
                                )
                            }
                        }

                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        templatesAdapter = null
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        // The pager drops its adapter, which holds a reference to this fragment, before the parent
        // class finishes tearing down the view.
        binding!!.vpContainerTemplates.adapter = null
        super.onDestroyView()
    }

}
