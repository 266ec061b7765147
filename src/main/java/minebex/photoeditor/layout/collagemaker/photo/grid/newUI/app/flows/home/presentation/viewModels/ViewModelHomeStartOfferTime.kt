/*
 * Runs a two-minute countdown at most once per view model, posting mm:ss text each second and then
 * signalling offerEnded.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.flows.home.presentation.viewModels

import kotlinx.coroutines.delay
import java.util.Locale

internal suspend fun ViewModelHome.startOfferTime() {
    if (offerStarted) return
    offerStarted = true

    var seconds = 2 * 60

    // The check includes zero, so 121 values post, 02:00 down to 00:00, roughly two minutes before
    // offerEnded.
    while (seconds >= 0) {
        val m = seconds / 60
        val s = seconds % 60

        offerTimerText.postValue(String.format(Locale.getDefault(), "%02d:%02d", m, s))

        delay(1000)
        seconds--
    }

    offerEnded.postValue(true)
}
