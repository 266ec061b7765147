package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.ads.natives.presentation.viewModel

import adcallbacks.NativeAdResultCallback
import adloading.NativeAdLoadAction
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nativeads.NativeAdManager
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.ads.natives.presentation.enums.NativeAdKey

/**
 * Loads native ads for the placements in NativeAdKey and reports each outcome through a single
 * NativeAdResultCallback.
 */
class ViewModelNative(val nativeAdManager: NativeAdManager) : ViewModel() {

    /**
     * The gates run in a fixed order and the first one that fails decides the logged reason. All
     * but the in-flight case report null, so the caller can hide the slot.
     */
    fun loadNativeAd(nativeAdKey: NativeAdKey) {
        viewModelScope.launch {
            val manager = nativeAdManager
            val onNativeAdResult = NativeAdResultCallback(2, this@ViewModelNative)
            val loadAd = NativeAdLoadAction(manager, nativeAdKey, onNativeAdResult, 17)
            val preferences = manager.preferences

            // Remote config switch of each placement
            val isRemoteEnabled = when (nativeAdKey) {
                // Language and onboarding placements default to 1, so they stay on when the key
                // has never been stored.
                NativeAdKey.LANGUAGE -> preferences.sharedPreferences.getInt("PTNativeLanguage", 1) != 0
                NativeAdKey.LANGUAGE_B -> preferences.sharedPreferences.getInt("PTNativeLanguageB", 1) != 0
                NativeAdKey.ON_BOARDING -> preferences.sharedPreferences.getInt("PTNativeOnBoarding", 1) != 0
                NativeAdKey.ON_BOARDING_B -> preferences.sharedPreferences.getInt("PTNativeOnBoardingB", 1) != 0
                // The remaining placements default to 0 and stay off until a value is stored for
                // them.
                NativeAdKey.FULL_SCREEN -> preferences.sharedPreferences.getInt("PTNativeFullScreen", 0) != 0
                NativeAdKey.GALLERY -> preferences.sharedPreferences.getInt("PTNativeGallery", 0) != 0
                NativeAdKey.SHARE -> preferences.sharedPreferences.getInt("PTNativeShare", 0) != 0
                NativeAdKey.EXIT -> preferences.sharedPreferences.getInt("PTNativeExit", 0) != 0
            }

            val context = manager.context
            // Trimmed so that an id made only of whitespace counts as empty.
            val adId = when (nativeAdKey) {
                NativeAdKey.LANGUAGE -> context.getString(R.string.admob_native_language_id).trim()
                NativeAdKey.LANGUAGE_B -> context.getString(R.string.admob_native_language_b_id).trim()
                NativeAdKey.ON_BOARDING -> context.getString(R.string.admob_native_on_boarding_id).trim()
                NativeAdKey.ON_BOARDING_B -> context.getString(R.string.admob_native_on_boarding_b_id).trim()
                NativeAdKey.FULL_SCREEN -> context.getString(R.string.admob_native_full_screen_id).trim()
                NativeAdKey.GALLERY -> context.getString(R.string.admob_native_gallery_id).trim()
                NativeAdKey.SHARE -> context.getString(R.string.admob_native_share_id).trim()
                NativeAdKey.EXIT -> context.getString(R.string.admob_native_exit_id).trim()
            }

            if (!manager.preferences.shouldShowAds()) {
                Log.e("TAG_ADS", "${nativeAdKey.value} -> loadNative: Premium user")
                onNativeAdResult.invoke(null)
            } else if (!isRemoteEnabled) {
                Log.e("TAG_ADS", "${nativeAdKey.value} -> loadNative: Remote config is off")
                onNativeAdResult.invoke(null)
            } else if (!manager.internetManager.isInternetConnected()) {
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
