/*
 * Suspends eight seconds, then posts true to consentGiven and logs a debug line under TAG_ADS.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.flows.entrance.presentation.viewModels

import android.util.Log
import kotlinx.coroutines.delay

internal suspend fun ViewModelEntrance.consentTimerFn() {
    delay(8000L)
    consentGiven.postValue(true)
    Log.d("TAG_ADS", "consentTimerFn: executed")
}
