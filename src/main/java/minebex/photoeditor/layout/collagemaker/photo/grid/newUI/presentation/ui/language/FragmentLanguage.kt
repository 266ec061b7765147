/*
 * Displays a list of languages fetched for the device's primary locale, lets the user confirm one,
 * and navigates onward only once the view model reports the choice as applied. setupViews attaches
 * the adapter, requests the languages and loads a LANGUAGE native ad. onViewInitialized connects
 * the language list, the applied flag and the ad outcome to the UI. The ad view model is scoped to
 * the activity, so other fragments in that activity share its state.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.language

import android.view.View
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.InterAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.natives.presentation.enums.NativeAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.natives.presentation.viewModel.ViewModelNative
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentLanguageBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.base.fragments.BaseFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.viewModels.language.ViewModelLanguage
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils

import unnamed.LanguageAdapter
import unnamed.OnCloseListener

class FragmentLanguage : BaseFragment<FragmentLanguageBinding>(FragmentLanguageBinding::inflate) {
    private val languageAdapter by lazy { LanguageAdapter() }

    private val viewModel by viewModels<ViewModelLanguage>()
    /**
     * Resolved on first access and only touched from UI callbacks, so no locking is used.
     */
    private val admobViewModel by lazy(LazyThreadSafetyMode.NONE) { activityViewModel<ViewModelNative>().value }

    override fun setupViews() {
        binding.rcvListLanguage.adapter = languageAdapter

        // Index 0 of the configuration's LocaleList is the primary locale; `language` yields its
        // ISO code, such as "en".
        val locale = resources.configuration.locales[0].language
        viewModel.fetchLanguages(locale)
        admobViewModel.loadNativeAd(NativeAdKey.LANGUAGE)

        binding.mbContinueLanguage.setOnClickListener {
            // The click only asks for the language to be applied; navigation waits for
            // appliedLiveData to emit true. A loaded splash interstitial is shown first
            // (ClickDispatcher 26, MultiModeDelegate 15).
            if (diComponent.interstitialAdManager.isAdLoaded()) {
                diComponent.interstitialAdManager.showInterstitial(activity, InterAdKey.SPLASH, OnCloseListener {
                    viewModel.applyLanguage(languageAdapter.getSelectedLanguage())
                })
            } else {
                viewModel.applyLanguage(languageAdapter.getSelectedLanguage())
            }
        }
    }

    /**
     * False emissions are ignored, so the screen stays put until an apply succeeds.
     */
    private inline fun isAppliedObserver() = Observer<Boolean> { applied ->
        if (applied) {
            // The Pair holds the source destination and the action; when shouldShowPremium() is
            // true the action goes to fragmentON, otherwise to the dashboard.
            val destId = when (diComponent.sharedPreferenceUtils.shouldShowPremium()) {
                false -> R.id.fragmentLanguage to R.id.action_fragmentLanguage_to_fragmentDashboard
                else -> R.id.fragmentLanguage to R.id.action_fragmentLanguage_to_fragmentON
            }

            FragmentUtils.navigateTo(destId.first, destId.second, this)
        }
    }

    override fun onViewInitialized() {
        viewModel.languageLiveData.observe(viewLifecycleOwner) {
            languageAdapter.submitList(it)
        }
        viewModel.appliedLiveData.observe(viewLifecycleOwner, isAppliedObserver())
        // Only visibility reacts here; the emitted value itself is not read.
        admobViewModel.adViewLiveData.observe(viewLifecycleOwner) {
            binding.nativeAdViewLanguage.visibility = View.VISIBLE
        }
        admobViewModel.loadFailedLiveData.observe(viewLifecycleOwner) {
            binding.nativeAdViewLanguage.visibility = View.GONE
        }
    }
}
