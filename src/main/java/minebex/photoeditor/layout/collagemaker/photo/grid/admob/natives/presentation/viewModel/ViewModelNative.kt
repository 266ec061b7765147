/*
 * Decides, for each native ad placement, whether a request may go out. It then either passes the
 * trimmed ad unit id to the loader or reports a failure at once. Each loadNativeAd call starts a
 * coroutine in viewModelScope. The coroutine reads the placement's switch from shared preferences,
 * looks up its id in string resources and runs a fixed chain of checks. Loader results and
 * rejected checks both go through the same callback and the same two LiveData. A success never
 * resets the failure flag, so observers must watch both streams.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.admob.natives.presentation.viewModel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.launch
import unnamed.NativeAdLoader
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.natives.presentation.enums.NativeAdKey

/**
 * Loads native ads for the placements in NativeAdKey and reports each outcome through a single
 * result callback: a loaded ad on adViewLiveData, a refused or failed load as true on
 * loadFailedLiveData.
 */
class ViewModelNative(val nativeAdManager: NativeAdLoader) : ViewModel() {

    private val nativeAdLoaded = MutableLiveData<NativeAd>()
    private val nativeAdFailed = MutableLiveData<Boolean>()

    val adViewLiveData: LiveData<NativeAd> get() = nativeAdLoaded
    /**
     * LiveData keeps its last value, and nothing here sets this back to false. Once true, it is
     * delivered again to every new observer.
     */
    val loadFailedLiveData: LiveData<Boolean> get() = nativeAdFailed

    fun loadNativeAd(nativeAdKey: NativeAdKey) {
        viewModelScope.launch {
            val manager = nativeAdManager
            // setValue is only allowed on the main thread. The rejection branches below call this
            // from the coroutine body, which viewModelScope runs on the main dispatcher.
            val onNativeAdResult: (NativeAd?) -> Unit = { nativeAd ->
                if (nativeAd != null) nativeAdLoaded.setValue(nativeAd) else nativeAdFailed.setValue(true)
            }
            // The request is wrapped here so it is only sent from the final branch, after every
            // check has passed.
            val loadAd = { adId: String -> manager.requestNative(nativeAdKey, adId, onNativeAdResult) }
            val preferences = manager.preferences

            // Remote config switch of each placement
            val isRemoteEnabled = when (nativeAdKey) {
                NativeAdKey.LANGUAGE -> preferences.sharedPreferences.getInt("PTNativeLanguage", 1) != 0
                NativeAdKey.LANGUAGE_B -> preferences.sharedPreferences.getInt("PTNativeLanguageB", 1) != 0
                NativeAdKey.ON_BOARDING -> preferences.sharedPreferences.getInt("PTNativeOnBoarding", 1) != 0
                NativeAdKey.ON_BOARDING_B -> preferences.sharedPreferences.getInt("PTNativeOnBoardingB", 1) != 0
                NativeAdKey.FULL_SCREEN -> preferences.sharedPreferences.getInt("PTNativeFullScreen", 0) != 0
                NativeAdKey.GALLERY -> preferences.sharedPreferences.getInt("PTNativeGallery", 0) != 0
                NativeAdKey.SHARE -> preferences.sharedPreferences.getInt("PTNativeShare", 0) != 0
                NativeAdKey.EXIT -> preferences.sharedPreferences.getInt("PTNativeExit", 0) != 0
                NativeAdKey.MENU -> preferences.sharedPreferences.getInt("PTNativeMenu", 0) != 0
                NativeAdKey.HOME_B -> preferences.sharedPreferences.getInt("PTNativeHomeB", 0) != 0
            }

            val context = manager.context
            // The id is trimmed, so a resource that holds only whitespace becomes empty and is
            // caught by the isEmpty branch.
            val adId = when (nativeAdKey) {
                NativeAdKey.LANGUAGE -> context.getString(R.string.admob_native_language_id).trim()
                NativeAdKey.LANGUAGE_B -> context.getString(R.string.admob_native_language_b_id).trim()
                NativeAdKey.ON_BOARDING -> context.getString(R.string.admob_native_on_boarding_id).trim()
                NativeAdKey.ON_BOARDING_B -> context.getString(R.string.admob_native_on_boarding_b_id).trim()
                NativeAdKey.FULL_SCREEN -> context.getString(R.string.admob_native_full_screen_id).trim()
                NativeAdKey.GALLERY -> context.getString(R.string.admob_native_gallery_id).trim()
                NativeAdKey.SHARE -> context.getString(R.string.admob_native_share_id).trim()
                NativeAdKey.EXIT -> context.getString(R.string.admob_native_exit_id).trim()
                NativeAdKey.MENU -> context.getString(R.string.admob_native_menu_id).trim()
                NativeAdKey.HOME_B -> context.getString(R.string.admob_native_home_b_id).trim()
            }

            // The checks run in order and the first one that fails wins. A premium user with no
            // connection logs only the premium message and gets one failure result.
            if (!manager.preferences.canShowAds()) {
                Log.e("TAG_ADS", "${nativeAdKey.value} -> loadNative: Premium user")
                onNativeAdResult.invoke(null)
            } else if (!isRemoteEnabled) {
                Log.e("TAG_ADS", "${nativeAdKey.value} -> loadNative: Remote config is off")
                onNativeAdResult.invoke(null)
            } else if (!manager.internetManager.isConnected()) {
                Log.e("TAG_ADS", "${nativeAdKey.value} -> loadNative: Internet is not connected")
                onNativeAdResult.invoke(null)
            } else if (adId.isEmpty()) {
                Log.e("TAG_ADS", "${nativeAdKey.value} -> loadNative: Ad id is empty")
                onNativeAdResult.invoke(null)
            } else if (manager.isLoading) {
                Log.e("TAG_ADS", "${nativeAdKey.value} -> loadNative: Ad is already loading")
            } else {
                loadAd.invoke(adId)
            }
        }
    }
}
