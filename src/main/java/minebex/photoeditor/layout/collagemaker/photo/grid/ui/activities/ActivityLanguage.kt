/*
 * Lets the user pick the app language, then sets the app locale and opens MainActivity. The view
 * model loads the list into the adapter, item taps go back to it through selectLanguage, and
 * goToMain reads the chosen code. The continue button shows the onboarding interstitial when one
 * is loaded and otherwise calls goToMain directly. The nativeShown and nativeClicked fields carry
 * native ad state between the ad callback and onResume.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.activities

import android.content.Intent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import views.gone
import clicks.safeClick
import config.AdsConfig
import adapters.LanguageAdapter
import callbacks.InterstitialCallback
import analytics.logEvent
import minebex.photoeditor.layout.collagemaker.photo.grid.ad.enums.NativeType
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.InterAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.NativeAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.ActivityLanguageBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.registerBackPressDispatcher
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.runDelayed
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.activities.base.BaseActivity
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.language.ViewModelLanguage

class ActivityLanguage :
    BaseActivity<ActivityLanguageBinding>(ActivityLanguageBinding::inflate) {
    private val viewModel: ViewModelLanguage by viewModels()
    /**
     * This is lazy because itemClickListener is declared below it: property initializers run in
     * order, so building the adapter eagerly would pass it a listener that is still null.
     */
    private val adapter by lazy { LanguageAdapter(itemClickListener) }
    private val itemClickListener: (String) -> Unit =
        { language -> viewModel.selectLanguage(language = language) }
    var nativeShown: Boolean = false
    var nativeClicked: Boolean? = false

    init {
        isFeatureEnabled = false
    }

    override fun onCreated() {
        logEvent("LANGUAGE")
        registerBackPressDispatcher{}
        showNative()
        appOpenManager.appOpenAdManager().isEnabled = false
        appOpenManager.appOpenAdManager().refresh()
        binding.rvLanguagesLanguage.adapter = adapter
        viewModel.loadLanguages(false)
        viewModel.languages.observe(this) {
            // The spinner is hidden on the first emission and stays hidden for later ones.
            binding.progressBarLanguage.gone()
            adapter.submitList(it)
        }
        binding.mbContinueLanguage.safeClick(500L, onClick = {
            logEvent("LANGUAGE_CONTINUE")

            if (!AdsConfig.adsDisabled) appOpenManager.interstitialAdManager().loadAd(InterAdKey.ON_BOARDING)

            val showStatus =
                appOpenManager.interstitialAdManager().isAdLoaded()
            when {
                showStatus -> {
                    appOpenManager.interstitialAdManager()
                        .showAd(this, InterAdKey.ON_BOARDING, InterstitialCallback(0, this))
                }

                !showStatus -> {
                    goToMain()
                }

            }

        })
    }

    fun goToMain() {
        val selectedLanguage = viewModel.selectedLanguage
        // initializes the lazily created language repository
        viewModel.languageRepository
        // English sets the application locales to English explicitly.
        if (selectedLanguage != "en") {
            AppCompatDelegate.setApplicationLocales(
                LocaleListCompat.forLanguageTags(viewModel.selectedLanguage)
            )
        } else {
            AppCompatDelegate.setApplicationLocales(
                LocaleListCompat.forLanguageTags("en")
            )
        }
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing takes this screen off the back stack, so Back from MainActivity does not
        // return here.
        finish()
    }

    fun showNative() {
        appOpenManager.nativeAdManager().showNativeAd(this, NativeAdKey.LANGUAGE.value, binding.flNativeLanguage,
            NativeType.LARGE
        ) { interstitialClicked, nativeShowStatus, interstitialImpressedCall ->
            if (nativeShowStatus == true) {
                nativeShown = true
                logEvent("NATIVE_LANGUAGE_SHOW")
            } else if (!nativeShown) runDelayed(500) { showNative() }
            if (interstitialImpressedCall == true) logEvent("NATIVE_LANGUAGE_IMPRESSION")
            if (interstitialClicked != null) {
                logEvent("NATIVE_LANGUAGE_CLICK")
                appOpenManager.nativeAdManager().nativeAd = null
                if (nativeClicked == false) nativeClicked = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs only on the first resume after a native ad click.
        if (nativeClicked == true) {
            nativeClicked = null
            logEvent("NATIVE_LANGUAGE_RETURN")
        }
    }
}
