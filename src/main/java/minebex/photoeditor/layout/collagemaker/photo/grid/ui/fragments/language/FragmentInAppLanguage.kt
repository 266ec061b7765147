/*
 * Lets the user choose the app language from a searchable list whose state lives in
 * FragmentInAppLanguageViewModel. setupViews finds the current language code, puts the matching
 * entry first and marks it as selected, then passes that list to the view model 300 ms later. The
 * adapter and the continue button follow the view model's languages and isVisible data. Typed text
 * goes to search, and the continue button calls applySelectedLanguage.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.language

import adapters.LanguageAdapter
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import clicks.DebouncedClickListener
import databinding.FragmentInappLanguageBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base.BaseFragmentStable
import viewmodel.FragmentInAppLanguageViewModel

class FragmentInAppLanguage : BaseFragmentStable<FragmentInappLanguageBinding>(R.layout.fragment_in_app_language) {
    private val viewModel by viewModels<FragmentInAppLanguageViewModel>()
    /**
     * Tapping a language only forwards it to selectLanguage; the open callback is empty.
     */
    private val languageAdapter by lazy {
        LanguageAdapter(
            openListener = {}, applyListener = { language ->
                viewModel.selectLanguage(language)
            }
        )
    }

    private val searchListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean = false

        override fun onQueryTextChange(newText: String?): Boolean {
            // A null query is searched as an empty string.
            val text = newText.orEmpty()
            viewModel.search(text)
            return false
        }
    }

    private val closeListener: (View) -> Unit = {
        binding.svInAppLanguage.setQuery("", false)
    }

    override fun setupViews() {
        val vm = viewModel
        val languages = vm.uiState.value.languages
        val appContext = vm.context
        // Holds the app locale tags joined by commas, such as "pt-BR", and is empty when no
        // app-specific locale is set.
        var languageCode = AppCompatDelegate.getApplicationLocales().toLanguageTags()
        if (languageCode.isEmpty()) {
            // Keeps only the language of the first system locale, so fr_CA gives "fr".
            languageCode = appContext.resources.configuration.locales.get(0).language
        }
        // Fall back to English when the current locale is not one of the offered languages
        if (languageCode.isEmpty() || languages.firstOrNull { it.code == languageCode } == null) {
            // The match is exact, so a code of "pt-BR" is kept only if some language has that very
            // code.
            languageCode = "en"
        }
        // Work on copies and move the current language to the top, marked as selected
        val languageList = languages.map { it.copy() }.toMutableList()
        val selectedLanguage = languageList.firstOrNull { it.code == languageCode }
        if (selectedLanguage != null) {
            languageList.remove(selectedLanguage)
            languageList.add(0, selectedLanguage)
            selectedLanguage.isSelected = true
        }
        val orderedLanguages = languageList.toList()
        // Posted to the main looper, so the list reaches setLanguages 300 ms after setup.
        Handler(Looper.getMainLooper()).postDelayed({ vm.setLanguages(orderedLanguages) }, 300L)
        with(binding) {
            rvInAppLanguage.adapter = languageAdapter
            viewModel.isVisible.observe(viewLifecycleOwner, Observer { mbContinueInAppLanguage.isVisible = it })
            viewModel.languages.observe(viewLifecycleOwner, Observer(languageAdapter::setItems))
            toolbarInAppLanguage.setNavigationOnClickListener { findNavController().navigateUp() }
            svInAppLanguage.setOnQueryTextListener(searchListener)
            mbContinueInAppLanguage.setOnClickListener(DebouncedClickListener(500L) {
                viewModel.applySelectedLanguage()
            })
        }
    }
}
