package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.entrance

import unnamed.Analytics
import android.util.Log
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import consent.ConsentManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.InterAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentEntranceBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.base.fragments.BaseFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.viewModels.entrance.ViewModelEntrance
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.activities.MainActivity
import unnamed.AdResponseListener
import unnamed.OnCloseListener

class FragmentEntrance : BaseFragment<FragmentEntranceBinding>(FragmentEntranceBinding::inflate) {

    val viewModel: ViewModelEntrance by viewModel()


    /**
     * Read once and cached, so the splash event and navigateNext see the same value even if the
     * preference changes during the splash. A missing key counts as a first launch.
     */
    private val isFirstLaunch: Boolean by lazy {
        diComponent.prefs.preferences.getBoolean("AppLanguage", true)
    }

    /** The splash's consent step; its answer is the gate of the splash ad. */
    val gdprHelper = ConsentManager()

    fun getMainActivity(): MainActivity = requireActivity() as MainActivity

    /** The splash interstitial's load answer (ProductHolder.notifyAdResponse). */
    fun adCallback(): AdResponseListener = AdResponseListener { viewModel.onAdResponse() }

    override fun setupViews() {
        if (isFirstLaunch){
            Analytics.logEvent("SPLASH_FT")
        }else{
            Analytics.logEvent("SPLASH_ST")
        }
        FragmentUtils.runSafely(this) {
            binding.lavLogoEntrance.setAnimation(R.raw.anim_splash)
        }
        // Deferred until the fragment is resumed.
        FragmentUtils.onReady(this) { viewModel.startSplashTimer() }

        val activity = requireActivity()
        gdprHelper.activity = activity
        // Consent completion, whatever its outcome, leads to checkConsentAndLoad.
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
        Log.d("TAG_MyTag", "Consent ready for initialization")

        // The splash ad is asked for once consent is settled either way; its answer (or the
        // splash timer) decides when the screen goes on. On success the consent form is loaded;
        // on failure the error goes to the helper.
        consentInformation.requestConsentInfoUpdate(activity, parameters, {
            gdprHelper.loadConsentForm(consentInformation)
        }, { formError ->
            gdprHelper.onConsentInfoUpdateFailed(formError)
        })
        gdprHelper.consentInformation = consentInformation

        viewModel.adResponseLiveData.observe(viewLifecycleOwner) { responded ->
            if (responded == true) {
                FragmentUtils.onReady(this) { showSplashAd() }
            }
        }
    }

    fun checkConsentAndLoad(){
        // Purchased users and users who gave no consent skip the splash ad.
        if (!isAdded) return
        if (diComponent.prefs.isAdsAllowed() && gdprHelper.canRequestAds) {
            diComponent.interstitialAdManager.loadInterstitial(InterAdKey.SPLASH, adCallback())
        } else {
            viewModel.onAdResponse()
        }
    }

    fun showSplashAd() {
        if (!isAdded) return
        // The splash timer is stopped before the ad shows. Navigation then follows the ad's
        // completion callback, or at once when no ad was loaded.
        viewModel.cancelSplashTimer()

        diComponent.interstitialAdManager.showInterstitial(activity, InterAdKey.SPLASH, OnCloseListener {
            // The callback can arrive after the fragment is removed. Navigating then would use a
            // detached fragment.
            if (!isAdded) return@OnCloseListener
            navigateNext()
        })
    }

    /**
     * First launch leads to the language list. Later launches go to the dashboard for a user who
     * is not offered premium, otherwise to the start screen (the feature menu) with false.
     */
    fun navigateNext() {
        // Exactly one branch runs.
        if (isFirstLaunch) {
            FragmentUtils.navigateTo(R.id.fragmentEntrance, R.id.action_fragmentEntrance_to_fragmentLanguage, this)
        } else{
            if (!diComponent.prefs.shouldShowPremium()) {
                FragmentUtils.navigateTo(R.id.fragmentEntrance, R.id.action_global_fragmentDashboard, this)
            } else {
                FragmentUtils.navigateTo(this, R.id.fragmentEntrance, FragmentEntranceDirections.actionToStart(false))
            }
        }
    }

    override fun onDestroy() {
        viewModel.cancelSplashTimer()
        super.onDestroy()
    }
}
