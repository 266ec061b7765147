/*
 * Shows a selectable list of languages, applies the chosen one as the app locale, then moves on to
 * the next screen. setupViews turns off the app-open ad, puts the view model into its loading
 * state, binds the adapter and loads a large native ad. Each time the languages list emits, the
 * progress bar is hidden and the list is shown. Tapping a row enables Continue and stores the tag
 * in the view model. Continue reads that tag back, clears the first-launch preference and
 * navigates.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.language

import androidx.fragment.app.viewModels
import bq.LanguageBinding
import eq.LanguageAdapter
import h.q_2
import l1.LocaleListCompat
import od.hide
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.ad.enums.NativeType
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.navigate
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base.BaseFragmentStable
import yq.DebouncedClickListener
import yr.NavigationDirections

class FragmentLanguage : BaseFragmentStable<LanguageBinding>(R.layout.fragment_language) {
    private val viewModel: ViewModelLanguage by viewModels()

    private val itemClickListener: (String) -> Unit = { languageTag ->
        binding.mbContinueLanguage.isEnabled = true
        viewModel.selectLanguage(languageTag)
    }

    private val languageAdapter: LanguageAdapter by lazy {
        LanguageAdapter(itemClickListener)
    }

    override fun setupViews() {
        app().appOpenAdManager.value.showAppOpenAd = false
        // Called before observing, so the progress bar stays visible until the first list arrives.
        viewModel.setLoading()

        binding.rvLanguage.adapter = languageAdapter

        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.languages.observe(viewLifecycleOwner) { languages ->
            binding.progressBarLanguage.hide()
            languageAdapter.submitList(languages)
        }

        app().nativeAdManager().loadNativeAd(
            activity,
            binding.flNativeLanguage,
            NativeType.LARGE
        )

        binding.mbContinueLanguage.setOnClickListener(
            DebouncedClickListener(500){
                val localTag = viewModel.getLocaleTag()
                val defaultTag = viewModel.localeRepository.value.getEnglishUsLanguage()
                // Choosing the English US tag skips the locale list, which leaves the current app
                // locale in place.
                if(localTag != defaultTag) {
                    val localeList = LocaleListCompat.forLanguageTags(viewModel.getLocaleTag())
                    q_2.k(localeList)
                }
                val preferences = app().preferences()
                // Read before the flag is cleared below, so a first launch leads to the name screen.
                val isFirstLaunch = !app().preferences().isFirstLaunch()
                // apply updates the preferences in memory at once and writes them to disk in the
                // background.
                val editor = preferences.sharedPreferences.edit()
                editor.putBoolean(preferences.firstLaunchKey, false)
                editor.apply()

                // If preferences().isFirstLaunch() returns true, isFirstLaunch is false, so the
                // name screen opens with actionType 1; otherwise Home opens.
                when {
                    isFirstLaunch -> navigate(R.id.fragmentLanguage, R.id.action_global_fragmentHome)
                    !isFirstLaunch -> navigate(
                        R.id.fragmentLanguage,
                        NavigationDirections.fromLanguageToSetName(
                            actionType = 1
                        )
                    )
                }
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
