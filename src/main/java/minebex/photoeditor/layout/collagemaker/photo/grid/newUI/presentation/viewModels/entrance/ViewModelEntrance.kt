package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.viewModels.entrance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The splash's wait: it ends when the splash interstitial's load has an answer (onAdResponse,
 * ProductHolder.notifyAdResponse) or, at the latest, when the splash timer runs out; both give
 * adResponseLiveData true once.
 */
class ViewModelEntrance : ViewModel() {

    private val _adResponseLiveData = MutableLiveData<Boolean>()
    val adResponseLiveData: LiveData<Boolean>
        get() = _adResponseLiveData

    private var splashTimer: Job? = null

    fun onAdResponse() {
        splashTimer?.cancel()
        if (_adResponseLiveData.value != true) _adResponseLiveData.postValue(true)
    }

    /** After a fixed 8-second wait the splash goes on even with no answer for the ad. */
    fun startSplashTimer() {
        if (splashTimer != null) return
        splashTimer = viewModelScope.launch {
            delay(8000L)
            onAdResponse()
        }
    }

    fun cancelSplashTimer() {
        splashTimer?.cancel()
        splashTimer = null
    }
}
