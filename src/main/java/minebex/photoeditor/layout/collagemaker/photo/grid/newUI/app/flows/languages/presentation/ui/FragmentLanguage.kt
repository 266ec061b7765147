/*
 * Language picker screen that lists languages from the view model's repository, preselects the
 * device language or else English, and applies the chosen one as the app-wide locale. The
 * repository's currentLanguage and selectedLanguage carry the state: setupViews seeds
 * currentLanguage, languageListener forwards taps to onLanguageSelected, and applyLanguage
 * compares the two. A true languageChanged value recreates the activity, and a false value is
 * ignored. A native ad for the LANGUAGE key is loaded and shown, and the ad view is shown on load
 * or hidden on error.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.flows.languages.presentation.ui

import adapters.HeaderAdapter
import adapters.LanguageAdapter
import adapters.NativeContainerAdapter
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.viewModels
import models.LanguageItem
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentLanguageBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.ads.natives.presentation.enums.NativeAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.ads.natives.presentation.viewModel.NativeAdViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.utilities.base.fragments.BaseFragment
import viewmodels.LanguageFactory
import viewmodels.LanguageViewModel

class FragmentLanguage : BaseFragment<FragmentLanguageBinding>(FragmentLanguageBinding::inflate) {

    private val adapter by lazy { LanguageAdapter(languageListener) }
    private val headerAdapter by lazy { HeaderAdapter() }
    private val sectionAdapter by lazy { LanguageAdapter(languageListener) }
    private val bannerAdapter by lazy { NativeContainerAdapter() }

    // initialization

    private val languageViewModel: LanguageViewModel by viewModels { LanguageFactory() }
    private val nativeAdViewModel: NativeAdViewModel by activityViewModel()

    // callbacks

    val languageListener: (LanguageItem) -> Unit = {
        languageViewModel.onLanguageSelected(it)
    }

    override fun setupViews() {
        binding.recyclerView.adapter = adapter

        languageViewModel.languages.observe(viewLifecycleOwner) { list ->
            adapter.update(list)
        }
        languageViewModel.languageChanged.observe(viewLifecycleOwner) { changed ->
            if (!changed) return@observe
            // Posting to the decor view runs recreate on a later pass of the main thread's message
            // queue, not inside the observer callback.
            requireActivity().window.decorView.post {
                requireActivity().recreate()
            }
        }
        nativeAdViewModel.adLoaded.observe(viewLifecycleOwner) {
            binding.nativeAdView.visibility = View.VISIBLE
        }
        nativeAdViewModel.adError.observe(viewLifecycleOwner) {
            binding.nativeAdView.visibility = View.GONE
        }

        // Takes the primary locale's language code, for example "fr" for fr-FR, and matches it
        // against item codes.
        val locale = context().resources.configuration.locales[0].language
        val viewModel = languageViewModel
        val repository = viewModel.repository
        val list = repository.languageProvider.getLanguages()
        // Mark the device language as current, falling back to English
        var current = if (locale.isNotEmpty()) list.firstOrNull { it.code == locale } else null
        // Example: if the device language "xx" is not listed, the "en" item is chosen. If "en" is
        // also absent, nothing is selected and currentLanguage becomes null.
        if (current == null) {
            current = list.firstOrNull { it.code == "en" }
        }
        if (current != null) {
            current.isSelected = true
        }
        repository.currentLanguage = current?.code
        // The items were changed in place above, and setting value directly needs the main thread,
        // where setupViews runs.
        viewModel.languages.value = list

        nativeAdViewModel.loadAd(NativeAdKey.LANGUAGE)
        nativeAdViewModel.showAd(NativeAdKey.LANGUAGE)

        binding.applyButton.setOnClickListener {
            applyLanguage()
        }
    }

    fun applyLanguage() {
        val viewModel = languageViewModel
        val repository = viewModel.repository
        var changed = false
        // Nothing changes when the selection equals the current language, including when both are
        // null. A null or empty selection also leaves changed false.
        if (repository.currentLanguage != repository.selectedLanguage) {
            val selected = repository.selectedLanguage
            if (!selected.isNullOrEmpty()) {
                Log.d("TAG_MyTag", "applyLanguage: " + repository.selectedLanguage)
                // forLanguageTags accepts a comma-separated list of BCP 47 tags.
                val locales = LocaleListCompat.forLanguageTags(repository.selectedLanguage)
                AppCompatDelegate.setApplicationLocales(locales)
                changed = true
            }
        }
        // Set on every apply, so observers get a value even when nothing changed.
        viewModel.languageChanged.value = changed
    }

}
