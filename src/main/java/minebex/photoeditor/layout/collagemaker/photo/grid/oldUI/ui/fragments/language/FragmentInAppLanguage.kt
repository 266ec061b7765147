/*
 * Lets the user search for and pick the in-app language, then applies it and leaves the screen.
 * The list comes from ViewModelLanguage: fetchLanguages loads it, a tap calls updateLanguage and
 * typing calls filterLanguages. The continue button calls applyLanguage with a callback that pops
 * the back stack.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.language

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseFragmentStable
import unnamed.ClickUtils
import unnamed.InAppLanguageBinding
import unnamed.LanguageAdapter

class FragmentInAppLanguage : BaseFragmentStable<InAppLanguageBinding>(R.layout.fragment_in_app_language) {
    val viewModel by viewModels<ViewModelLanguage>()

    /** The base keeps its data binding untyped. */
    private val viewBinding: InAppLanguageBinding
        get() = binding as InAppLanguageBinding

    private val languageAdapter by lazy {
        LanguageAdapter { language ->
            viewModel.updateLanguage(language.code)
        }
    }

    private val searchListener = object : SearchView.OnQueryTextListener {
        // Returning false leaves submit handling to the SearchView, since filtering already runs
        // on every text change.
        override fun onQueryTextSubmit(query: String?): Boolean {
            return false
        }

        override fun onQueryTextChange(newText: String?): Boolean {
            viewModel.filterLanguages(newText)
            return true
        }
    }

    /**
     * Ignores whether the locale changed, so the screen closes either way.
     */
    private val onLanguageApplied: (Boolean) -> Unit = {
        findNavController().popBackStack()
    }

    override fun setupViews() {
        // Passes onboarding mode, so English is not also marked beside the current language.
        if (viewModel.getLanguageLiveData().value == null) {
            viewModel.fetchLanguages(true)
        }
        viewBinding.rvLanguages.run { adapter = languageAdapter }
        // The full list and the filtered list feed the same adapter, so whichever was published
        // last is shown.
        viewModel.getLanguageLiveData().observe(viewLifecycleOwner) { languages ->
            languageAdapter.submitList(languages)
        }
        viewModel.filteredLanguageLiveData.observe(viewLifecycleOwner) { languages ->
            languageAdapter.submitList(languages)
        }
        viewBinding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        viewBinding.searchView.setOnQueryTextListener(searchListener)
        // Ignores repeated taps within 500 ms
        ClickUtils.setOnSafeClickListener(viewBinding.mbContinue, 500L) {
            viewModel.applyLanguage(onLanguageApplied)
        }
    }
}
