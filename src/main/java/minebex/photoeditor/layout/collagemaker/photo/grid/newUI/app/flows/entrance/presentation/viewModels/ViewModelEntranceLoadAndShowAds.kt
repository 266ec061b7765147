/*
 * Suspends five seconds, then posts true to adsReady from the coroutine.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.flows.entrance.presentation.viewModels

import kotlinx.coroutines.delay

internal suspend fun ViewModelEntrance.loadAndShowAds() {
    delay(5000L)
    adsReady.postValue(true)
}
