package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.ump.UserMessagingPlatform
import minebex.photoeditor.layout.collagemaker.photo.grid.R

/**
 * The app's app-open ad manager (the program also calls it ScreenRouter: DependencyFactory case 15
 * builds it from the application, ScopedDefinitionFactory case 0 hands it out on the shared
 * component). It follows the activities to know the one on screen, and each time the process comes
 * to the foreground (AppOpenObserver) it shows a loaded ad or, with none, asks for one.
 * The app-open ad switch the premium screens hold: while [isAdSuppressed] is set (a purchase sheet
 * is open) no app-open ad is to be shown on return to the app.
 */
class AppOpenAdManager(val application: Application) : Application.ActivityLifecycleCallbacks {
    var isAdSuppressed: Boolean = false
    @JvmField var appOpenAd: AppOpenAd? = null
    @JvmField var isShowingAd = false
    @JvmField var isLoading = false
    var isInterstitialPending = false
    val services: Lazy<DrawableManager> = lazy(::DrawableManager)
    var currentActivity: Activity? = null

    init {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppOpenObserver(this))
    }

    fun isAdAvailable(): Boolean = appOpenAd != null

    /**
     * Asks the SDK for an app-open ad, gated as the other ad requests are: nothing while one is
     * loading or loaded, for a premium user, with the remote switch PTAppOpen at 0, offline,
     * without consent, or without an ad id.
     */
    fun loadAd() {
        val prefs = services.value.prefs
        val adId = application.getString(R.string.admob_app_open_id).trim()
        if (isLoading) {
            Log.d("TAG_ADS", "AppOpen -> loadAppOpen: Ad is already loading...")
        } else if (isAdAvailable()) {
            Log.i("TAG_ADS", "AppOpen -> loadAppOpen: Already loaded")
        } else if (!prefs.isAdsAllowed()) {
            Log.e("TAG_ADS", "AppOpen -> loadAppOpen: Premium user")
        } else if (prefs.preferences.getInt("PTAppOpen", 0) == 0) {
            Log.e("TAG_ADS", "AppOpen -> loadAppOpen: Remote config is off")
        } else if (!services.value.networkInfo.isConnected()) {
            Log.e("TAG_ADS", "AppOpen -> loadAppOpen: Internet is not connected")
        } else if (!UserMessagingPlatform.getConsentInformation(application).canRequestAds()) {
            Log.e("TAG_ADS", "AppOpen -> loadAppOpen: Consent not given")
        } else if (adId.isEmpty()) {
            Log.e("TAG_ADS", "AppOpen -> loadAppOpen: Ad id is empty")
        } else {
            Log.d("TAG_ADS", "AppOpen -> loadAppOpen: Requesting admob server for ad...")
            isLoading = true
            AppOpenAd.load(application, adId, AdRequest.Builder().build(), AppOpenLoadCallback(this))
        }
    }

    /**
     * SwitchRunnable case 2 (that class cannot build: its other cases are mediation and animation
     * internals), posted by AppOpenObserver on each return to the foreground. Each check returns
     * early with a log, in this order: already showing, interstitial pending, ads disabled for the
     * user, no current activity, an ad screen on top, screen not allowed, no ad loaded.
     */
    fun showAppOpen() {
        Log.d("TAG_ADS", "AppOpen -> showAppOpen: called")
        if (isShowingAd) {
            Log.e("TAG_ADS", "AppOpen -> showAppOpen: Ad is already showing")
            return
        }
        if (isInterstitialPending) {
            Log.e("TAG_ADS", "AppOpen -> showAppOpen: Can't show ad, interstitial is about to show")
            return
        }
        if (!services.value.prefs.isAdsAllowed()) {
            Log.e("TAG_ADS", "AppOpen -> showAppOpen: Premium User")
            return
        }
        val activity = currentActivity
        if (activity == null) {
            Log.e("TAG_ADS", "AppOpen -> showAppOpen: CurrentActivity is Null")
            return
        }
        // The mediation networks' ad screens (Pangle, Mintegral) the case also lists are not in
        // this build; the SDK's own ad screen is.
        if (activity is AdActivity) {
            Log.e("TAG_ADS", "AppOpen -> showAppOpen: Another Ad is showing")
            return
        }
        // The program's canShowOnScreen: a premium screen has suppressed the ad.
        if (isAdSuppressed) {
            Log.e("TAG_ADS", "AppOpen -> showAppOpen: Cannot show on this Screen")
            return
        }
        // An unavailable ad is dropped and a reload is started. Nothing is shown on this call.
        if (!isAdAvailable()) {
            Log.e("TAG_ADS", "AppOpen -> showAppOpen: Ad is not available")
            appOpenAd = null
            loadAd()
            return
        }
        val ad = appOpenAd
        // The content callback is attached before show() so it receives the events that show()
        // triggers; the flag is set before show(), so a second call returns at the first check.
        ad?.fullScreenContentCallback = AppOpenContentCallback(this)
        isShowingAd = true
        ad?.show(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity === activity) {
            currentActivity = null
        }
    }
}
