package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Whether an AdMob load (the shared interstitial's) is in flight, as seen when asked. */
class AdsLoadingTracker(private val interstitialAdManager: InterstitialAdManager) {
    val isAnyAdMobLoading: LiveData<Boolean>
        get() = MutableLiveData(interstitialAdManager.isLoading)
}
