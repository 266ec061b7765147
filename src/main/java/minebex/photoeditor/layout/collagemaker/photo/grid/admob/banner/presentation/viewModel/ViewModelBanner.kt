/*
 * Decides, per banner placement, whether to request a banner and which kind, and tears a loaded
 * one down again. loadBannerAd reads the placement's flag from the preferences behind
 * BannerState's remote config and picks its ad unit string. It then runs a chain of gates before
 * handing the request to BannerState. destroyBanner works on BannerState's banner cache, keyed by
 * the placement's value. Both run in viewModelScope, whose main dispatcher lets the LiveData
 * updates use setValue.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.admob.banner.presentation.viewModel

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.android.gms.ads.AdView

import kotlinx.coroutines.launch

import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.banner.presentation.enums.BannerAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.banner.presentation.enums.BannerAdType

import unnamed.BannerState

/**
 * Loads and destroys the banners of the placements in BannerAdKey through the banner use case
 * (DI: UseCaseBanner). A loaded banner goes out on adViewLiveData, a refused or failed load on
 * loadFailedLiveData, and a destroyed banner on clearViewLiveData.
 */
class ViewModelBanner(val bannerAdManager: BannerState) : ViewModel() {

    /**
     * Written only on the main thread; the read-only views below are what screens observe.
     */
    internal val bannerAdLoaded = MutableLiveData<AdView>()
    private val bannerLoadFailed = MutableLiveData<Unit>()
    private val bannerDestroyed = MutableLiveData<Unit>()

    val adViewLiveData: LiveData<AdView> get() = bannerAdLoaded
    val loadFailedLiveData: LiveData<Unit> get() = bannerLoadFailed
    val clearViewLiveData: LiveData<Unit> get() = bannerDestroyed

    fun loadBannerAd(
        container: AdView,
        bannerAdKey: BannerAdKey
    ) {
        viewModelScope.launch {
            // Receives the loaded banner, or null when nothing is loaded
            val onResult: (AdView?) -> Unit = { banner ->
                if (banner != null) bannerAdLoaded.setValue(banner) else bannerLoadFailed.setValue(Unit)
            }

            // A flag of exactly 1 gives an adaptive banner; any other value gives a collapsible
            // one, at the top only for ON_BOARDING_B. Example: PTBannerDashboard = 2 gives
            // COLLAPSIBLE_BOTTOM, and 1 gives ADAPTIVE.
            val adType = when (bannerAdKey) {
                BannerAdKey.ON_BOARDING_B ->
                    if (bannerAdManager.remoteConfig.prefs.getInt("PTBannerOnBoardingB", 0) == 1) BannerAdType.ADAPTIVE
                    else BannerAdType.COLLAPSIBLE_TOP

                BannerAdKey.DASHBOARD ->
                    if (bannerAdManager.remoteConfig.prefs.getInt("PTBannerDashboard", 0) == 1) BannerAdType.ADAPTIVE
                    else BannerAdType.COLLAPSIBLE_BOTTOM

                BannerAdKey.DASHBOARD_ONLY ->
                    if (bannerAdManager.remoteConfig.prefs.getInt("PTBannerDashboardOnly", 0) == 1) BannerAdType.ADAPTIVE
                    else BannerAdType.COLLAPSIBLE_BOTTOM

                BannerAdKey.GALLERY ->
                    if (bannerAdManager.remoteConfig.prefs.getInt("PTBannerGallery", 0) == 1) BannerAdType.ADAPTIVE
                    else BannerAdType.COLLAPSIBLE_BOTTOM
            }

            // Deferred so the request runs only after every gate below has passed.
            val loader = { adId: String ->
                bannerAdManager.requestBanner(bannerAdKey, container, adType, adId, onResult)
            }

            // Any non-zero flag turns the placement on, and a missing key reads as 0, which means
            // off. So 2 is on with a collapsible banner, and 0 is off.
            val isEnabled = when (bannerAdKey) {
                BannerAdKey.ON_BOARDING_B -> bannerAdManager.remoteConfig.prefs.getInt("PTBannerOnBoardingB", 0) != 0
                BannerAdKey.DASHBOARD -> bannerAdManager.remoteConfig.prefs.getInt("PTBannerDashboard", 0) != 0
                BannerAdKey.DASHBOARD_ONLY -> bannerAdManager.remoteConfig.prefs.getInt("PTBannerDashboardOnly", 0) != 0
                BannerAdKey.GALLERY -> bannerAdManager.remoteConfig.prefs.getInt("PTBannerGallery", 0) != 0
            }

            // DASHBOARD_ONLY shares the dashboard ad unit but keeps its own flag. trim turns a
            // blank string into an empty one, which the empty-id gate then catches.
            val adUnitId = when (bannerAdKey) {
                BannerAdKey.ON_BOARDING_B -> bannerAdManager.context.getString(R.string.admob_banner_on_boarding_b_id).trim()
                BannerAdKey.DASHBOARD -> bannerAdManager.context.getString(R.string.admob_banner_dashboard_id).trim()
                BannerAdKey.DASHBOARD_ONLY -> bannerAdManager.context.getString(R.string.admob_banner_dashboard_id).trim()
                BannerAdKey.GALLERY -> bannerAdManager.context.getString(R.string.admob_banner_gallery_id).trim()
            }

            // The gates run in a fixed order, and the first that fails reports null, so observers
            // see a load failure.
            if (!bannerAdManager.remoteConfig.canShowAds()) {
                Log.e("TAG_ADS", "${bannerAdKey.value} -> loadBanner: Premium user")
                onResult(null)
                return@launch
            }

            if (!isEnabled) {
                Log.e("TAG_ADS", "${bannerAdKey.value} -> loadBanner: Remote config is off")
                onResult(null)
                return@launch
            }

            if (! bannerAdManager.networkChecker.isConnected) {
                Log.e("TAG_ADS", "${bannerAdKey.value} -> loadBanner: Internet is not connected")
                onResult(null)
                return@launch
            }

            if (adUnitId.isEmpty()) {
                Log.e("TAG_ADS", "${bannerAdKey.value} -> loadBanner: Ad id is empty")
                onResult(null)
                return@launch
            }

            // Unlike the gates above, this one returns without calling onResult, so
            // loadFailedLiveData is not updated. This happens whenever BannerState reports a load
            // in progress, whatever the placement.
            if (bannerAdManager.isLoading) {
                Log.e("TAG_ADS", "${bannerAdKey.value} -> loadBanner: Ad is already loading")
                return@launch
            }

            // From here the result arrives through onResult when BannerState calls it.
            loader.invoke(adUnitId)
        }
    }

    /**
     * A missing or not-yet-loaded banner is left in the cache untouched, and nothing is emitted.
     */
    fun destroyBanner(bannerAdKey: BannerAdKey) {
        viewModelScope.launch {
            val adKey = bannerAdKey.value
            // The cache map is changed in place, so removing the entry affects every reader of
            // BannerState's cache.
            val banners = bannerAdManager.bannerAdSource.cacheHolder.lazyValue.value.banners
            val banner = banners[adKey]

            // Only a loaded banner is destroyed and dropped from the cache
            val isDestroyed = if (banner != null && banner.isLoaded) {
                banner.bannerView.destroy()
                banners.remove(adKey)
                true
            } else {
                false
            }

            if (isDestroyed) {
                Log.e("TAG_ADS", "${bannerAdKey.value} -> destroyBanner: destroyed")
            }

            // clearViewLiveData fires only after an actual destroy, so observers can drop the view
            // safely.
            if (isDestroyed) {
                bannerDestroyed.setValue(Unit)
            }
        }
    }
}
