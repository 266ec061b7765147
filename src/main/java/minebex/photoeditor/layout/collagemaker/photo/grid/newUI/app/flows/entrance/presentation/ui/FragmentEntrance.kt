package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.flows.entrance.presentation.ui

import analytics.Analytics
import android.util.Log
import androidx.fragment.app.viewModels
import billing.BillingProducts
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import consent.ConsentManager
import directions.EntranceDirections
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.InterAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentEntranceBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.flows.entrance.presentation.viewModels.EntranceViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.utilities.base.fragments.BaseFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.FragmentHelper

class FragmentEntrance : BaseFragment<FragmentEntranceBinding>(FragmentEntranceBinding::inflate) {

    val viewModel: EntranceViewModel by viewModels()


    /**
     * Read once and cached, so the splash event and navigateNext see the same value even if the
     * preference changes during the splash.
     */
    private val isFirstLaunch: Boolean by lazy { controller().appPreferences().isFirstLaunch() }

    override fun setupViews() {
        if (isFirstLaunch){
            Analytics.logEvent("SPLASH_FT")
        }else{
            Analytics.logEvent("SPLASH_ST")
        }
        // Both calls are deferred until the fragment is resumed.
        FragmentHelper.runWhenResumed(this) { viewModel.fetchRemoteConfig() }
        FragmentHelper.runWhenResumed(this) { viewModel.startSplashTimer() }

        val billingProducts = BillingProducts(globalContext)
        val productInAppNonConsumable = billingProducts.productInAppNonConsumable
        controller().billingController().l(
            emptyList(), productInAppNonConsumable, billingProducts.productSubscriptions
        ) { isConnected, _ ->
            viewModel.onBillingConnected(isConnected, billingProducts, productInAppNonConsumable)
        }

        val activity = globalActivity
        val gdprHelper = ConsentManager()
        gdprHelper.activity = activity
        // Consent completion and the not-purchased branch of the purchase-status observer both
        // lead to checkConsentAndLoad.
        gdprHelper.onConsentResult = { checkConsentAndLoad() }

        // Built but not passed to the request parameters
        ConsentDebugSettings.Builder(activity)
            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
            .addTestDeviceHashedId("7A0811DEA5622B285425E2CDC2DFEED0")
            .build()

        Log.d("TAG_MyTag", "Release parameters setTagForUnderAgeOfConsent")
        val parameters = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false).build()

        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        Log.d("TAG_MyTag", "All is OK not Reset in release")

        Log.d("TAG_MyTag", "Consent ready for initialization")

        // On success the consent form is loaded; on failure the error goes to the helper. Neither
        // callback navigates directly here.
        consentInformation.requestConsentInfoUpdate(activity, parameters, {
            gdprHelper.loadConsentForm(consentInformation)
        }, { formError ->
            gdprHelper.onConsentInfoUpdateFailed(formError)
        })
        gdprHelper.consentInformation = consentInformation

        viewModel.remoteConfigParametersLiveData.observe(viewLifecycleOwner) { remoteConfigParameters ->
            if (remoteConfigParameters != null) {
                viewModel.checkUserPurchasedStatus()
            }
        }
        viewModel.remoteConfigExceptionLiveData.observe(viewLifecycleOwner) { exception ->
            exception?.printStackTrace()
        }
        // Purchased users go straight to navigateNext and skip the splash ad.
        viewModel.userPurchasedStatusLiveData.observe(viewLifecycleOwner) { isAppPurchased ->
            if (isAppPurchased) {
                navigateNext()
            } else {
                checkConsentAndLoad()
            }
        }
    }

    fun checkConsentAndLoad(){
        // The ad is shown only if it is already available. Otherwise navigation happens at once,
        // with no wait for a load.
        if (controller().interstitialAdManager().isAdAvailable()) {
            FragmentHelper.runWhenResumed(this) { showSplashAd() }
        } else {
            navigateNext()
        }
    }

    fun showSplashAd() {
        if (!isAdded) return
        // The splash timer and loading are stopped before the ad shows. Navigation then follows
        // the ad's completion callback.
        viewModel.cancelSplashTimer()
        viewModel.stopLoading()

        controller().interstitialAdManager().showAd(InterAdKey.SPLASH) {
            // The callback can arrive after the fragment is removed. Navigating then would use a
            // detached fragment.
            if (!isAdded) return@showAd
            navigateNext()
        }
    }

    /**
     * First launch leads to onboarding. Later launches go home once setup is completed, otherwise
     * to EntranceDirections(false).
     */
    fun navigateNext() {
        if (isFirstLaunch) {
            FragmentHelper.navigateTo(R.id.fragment, R.id.action_frgEntrance_to_frgOnBoard, this)
        } else{
            if (controller().appPreferences().isSetupCompleted()) {
                FragmentHelper.navigateTo(R.id.fragment, R.id.action_frgEntrance_to_frgHomeBaseActivity, this)
            } else {
                FragmentHelper.navigateToDirections(this, R.id.fragment, EntranceDirections(false))
            }
        }
    }

    override fun onDestroy() {
        viewModel.cancelSplashTimer()
        viewModel
        // The app-open ad manager is disabled and released before super.onDestroy, so no app-open
        // ad follows the entrance screen.
        controller().appOpenAdManager().apply {
            isEnabled = false
            release()
        }
        super.onDestroy()
    }
}
