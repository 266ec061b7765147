/*
 * Runs the launch screen: it decides from a stored flag whether this is a first launch, logs the
 * matching analytics event, copies the flag into AdsConfig and starts billing queries. On later
 * launches only, a task delayed by 700 ms checks connectivity, arms a 16-second timeout and
 * requests the splash app open ad through a chain of guards. The shared flags adLoadFinished and
 * startedFlag must both be true before showAdIfReady cancels the timeout and moves on.
 * showAppOpenAd either shows the loaded ad or calls navigateToMain, which passes any loaded ad to
 * the shared appOpenManager and then starts MainActivity and finishes this screen.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.activities

import adcallbacks.AppOpenContentCallback
import adsconfig.AdsConfig
import analytics.AnalyticsLogger
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import billing.PremiumViewModel
import callbacks.AppOpenLoadCallback
import callbacks.BillingCallback
import callbacks.ShowCallback
import com.amplifyframework.storage.s3.operation.f_2
import com.google.android.gms.internal.ads.ed_2
import com.google.android.gms.internal.ads.ub0
import extensions.ActivityUtils
import java.util.Date
import kotlin.jvm.internal.Ref
import listeners.LoadingListener
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.appOpen.AppOpenAdsConfig
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.AppOpenAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.ActivityEntranceBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.AppUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.activities.base.BaseActivity

class ActivityEntrance : BaseActivity<ActivityEntranceBinding>(ActivityEntranceBinding::inflate) {
    /**
     * A missing key defaults to true, so a launch with nothing stored counts as a first launch and
     * skips the splash ad request below.
     */
    val languageScreenFlag: Boolean by lazy {
        val prefs = diComponent.preferences
        prefs.sharedPreferences.getBoolean(prefs.languageScreenKey, true)
    }
    /**
     * Set at the start of the delayed task so a second run of that task returns at once.
     */
    var caseChecked = false
    /**
     * adLoadFinished and startedFlag are two halves of one gate: showAdIfReady proceeds only when
     * both are true, so whichever becomes true last triggers it.
     */
    var adLoadFinished = false
    var startedFlag = false
    /**
     * Created on first use; its appOpenAd and isLoading are read again at load, show and hand-off
     * time.
     */
    val appOpenConfig: AppOpenAdsConfig by lazy {
        AppOpenAdsConfig(
            context = this,
        )
    }

    // True if the language screen should be shown
    val shouldShowLanguageScreen: Boolean
        get() = languageScreenFlag
    /**
     * Registered on binding.lavLogoEntrance at the end of initialize.
     */
    val loadingListener =
        LoadingListener(this@ActivityEntrance, 1)

    override fun initialize() {
        // Initialization logic (billing and ad setup) happens here
        // Back press does nothing on this screen
        AppUtils.registerBackPress(this@ActivityEntrance) {
        }
        if (shouldShowLanguageScreen) {
            AnalyticsLogger.logEvent("SPLASH_FIRST_TIME")
        } else if (!shouldShowLanguageScreen) {
            AnalyticsLogger.logEvent("SPLASH_SECOND_TIME")
        }
        // Both global flags get the same value, so later code can see whether this launch was a
        // first one.
        AdsConfig.splashFirstTime = shouldShowLanguageScreen
        AdsConfig.languageFirstTime = shouldShowLanguageScreen
        // The view model is built only to supply its three product lists and itself to the billing
        // controller call; it is not kept afterward.
        PremiumViewModel(
            this@ActivityEntrance,
        ).apply {
            this@ActivityEntrance.diComponent.billingController.l(
                productInAppConsumable,
                productInAppNonConsumable,
                productSubscriptions,
                BillingCallback(this@ActivityEntrance, productInAppNonConsumable, this)
            )
        }
        if (!shouldShowLanguageScreen) {
            // The decision waits 700 ms; with no internet, half of the gate is opened immediately
            // so navigation can follow once startedFlag is set.
            AppUtils.runDelayed(700L) {
                if (caseChecked) return@runDelayed
                caseChecked = true
                if (!diComponent.internetManager.isConnected()) {
                    // No internet connection — skip ad loading
                    adLoadFinished = true
                    showAdIfReady()
                    return@runDelayed
                }
                // Returns before the timeout is posted, so nothing more happens in this task.
                if (ActivityUtils.shouldSkipAd(this@ActivityEntrance)) return@runDelayed

                // Timeout guard in case the ad is not ready within 16 seconds
                mainHandler.postDelayed(timeoutRunnable, 16000)

                val config = appOpenConfig
                val caseType = AppOpenAdKey.SPLASH
                val callback = AppOpenLoadCallback(this@ActivityEntrance)
                val context = config.context
                var adUnitId = ""
                // Ad unit id and remote switch for the requested app open case
                val isRemoteEnabled = when (caseType) {
                    AppOpenAdKey.SPLASH -> {
                        // With a null context adUnitId stays empty; the null-context guard below
                        // then reports failure before the blank-id check is reached.
                        val adId = context?.resources?.getString(R.string.admob_app_open_splash_id)
                        if (adId != null) {
                            adUnitId = adId
                        }
                        val prefs = config.diComponent.preferences
                        // Defaults to 1, so the switch counts as on unless a 0 has been stored.
                        prefs.sharedPreferences.getInt(prefs.appOpenSplashKey, 1) != 0
                    }

                    else -> false
                }
                val adType = caseType.value
                val isPremium = !config.diComponent.preferences.isFreeUser()
                val isInternetConnected = config.diComponent.internetManager.isConnected()
                val canRequestAds = config.diComponent.consentManager.canRequestAds
                // Guards are tried in order and only the first match acts: an existing ad reports
                // success, an in-flight load reports nothing, and every other guard reports
                // failure. For example, a premium user with no internet logs only the premium
                // message.
                if (config.appOpenAd != null) {
                    Log.i("TAG_ADS", "$adType -> loadAppOpen: Already loaded")
                    callback.onLoaded(true)
                } else if (config.isLoading) {
                    Log.d("TAG_ADS", "$adType -> loadAppOpen: Ad is already loading...")
                } else if (isPremium) {
                    Log.e("TAG_ADS", "$adType -> loadAppOpen: Premium user")
                    callback.onLoaded(false)
                } else if (!isRemoteEnabled) {
                    Log.e("TAG_ADS", "$adType -> loadAppOpen: Remote config is off")
                    callback.onLoaded(false)
                } else if (!isInternetConnected) {
                    Log.e("TAG_ADS", "$adType -> loadAppOpen: Internet is not connected")
                    callback.onLoaded(false)
                } else if (!canRequestAds) {
                    Log.e("TAG_ADS", "$adType -> loadBanner: Consent not permitted for ad calls")
                    callback.onLoaded(false)
                } else if (context == null) {
                    Log.e("TAG_ADS", "$adType -> loadAppOpen: Context is null")
                    callback.onLoaded(false)
                } else if (adUnitId.trim().isEmpty()) {
                    Log.e("TAG_ADS", "$adType -> loadAppOpen: Ad id is empty")
                    callback.onLoaded(false)
                } else {
                    Log.d("TAG_ADS", "$adType -> loadAppOpen: Requesting admob server for ad...")
                    // Set before the request so a call made while it is in flight takes the
                    // already-loading branch.
                    config.isLoading = true
                    // The trimmed id is used, matching the blank check above; ub0 receives the ad
                    // type, config and callback together.
                    ed_2.b(context, adUnitId.trim(), lb.f_2(lb.e_2()), ub0(adType, config, callback))
                }
            }
        }
        binding.lavLogoEntrance.e.b.a(loadingListener)
    }

    fun showAppOpenAd() {
        when (appOpenConfig.appOpenAd != null) {
            true -> {
                AnalyticsLogger.logEvent("SPLASH_APP_OPEN_SHOW_CALL")
                // Handed to ShowCallback together with this activity; not read again in this
                // method.
                val canShowAppOpen = Ref.BooleanRef()
                val config = appOpenConfig
                val caseType = AppOpenAdKey.SPLASH
                val callback = ShowCallback(
                    this@ActivityEntrance, canShowAppOpen
                )
                val adType = caseType.value
                val isPremium = !config.diComponent.preferences.isFreeUser()
                if (config.appOpenAd == null) {
                    Log.e("TAG_ADS", "$adType -> showAppOpen: AppOpen is not loaded yet")
                    callback.onFinished()
                } else if (isPremium) {
                    Log.e("TAG_ADS", "$adType -> showAppOpen: Premium user")
                    // Clearing the ad here also keeps navigateToMain from passing it to
                    // appOpenManager.
                    if (config.appOpenAd != null) {
                        Log.d("TAG_ADS", "$adType -> Destroying loaded appOpen ad due to Premium user")
                        config.appOpenAd = null
                    }
                    callback.onFinished()
                } else if (!isFinishing && !isDestroyed) {
                    Log.d("TAG_ADS", "$adType -> showAppOpen: showing ad")
                    val appOpenAd = config.appOpenAd
                    if (appOpenAd != null) {
                        appOpenAd.b.a = AppOpenContentCallback(0, callback, config, adType)
                    }
                    appOpenAd?.c(this@ActivityEntrance)
                } else {
                    Log.e("TAG_ADS", "$adType -> showAppOpen: activity is finishing or destroyed")
                    callback.onFinished()
                }
            }

            // With no loaded ad the splash goes straight to MainActivity.
            false -> {
                navigateToMain()
            }
        }
    }

    fun navigateToMain() {
        // When shouldSkipAd is true the method returns with no hand-off and no navigation.
        if (ActivityUtils.shouldSkipAd(this@ActivityEntrance)) return

        // Hand the loaded splash ad over to the shared app open manager
        if (appOpenConfig.appOpenAd != null) {
            // Stores the ad together with the current time in epoch milliseconds as loadTime.
            diComponent.appOpenManager.apply {
                appOpenAd = appOpenConfig.appOpenAd
                loadTime = Date().time
            }
        }
        startActivity(Intent(this@ActivityEntrance, MainActivity::class.java))
        // Finishing removes the splash from the back stack, so backing out of MainActivity does
        // not return here.
        finish()
    }

// --- Lifecycle ---

    override fun onCreate(bundle: Bundle?) {
        // Runs before super.onCreate, ahead of the base class setup.
        p1.d_2(this).a.a()
        super.onCreate(bundle)
    }

    override fun onStart() {
        super.onStart()
        binding.lavLogoEntrance.e()
    }

    // --- Ad flow ---------------------------

    fun showAdIfReady() {
        // Cancelling the timeout first keeps it from firing after the show path has begun.
        if (adLoadFinished && startedFlag) {
            mainHandler.removeCallbacks(timeoutRunnable)
            showAppOpenAd()
        }
    }

    /**
     * The timeout is posted and removed on this one lazily created instance, which removeCallbacks
     * needs in order to find it.
     */
    val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    // --- Listeners & callbacks ---------------------------

    val timeoutRunnable = f_2(20, this@ActivityEntrance)
}
