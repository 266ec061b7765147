package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.viewModels.dashboard.home

import java.util.Locale
import unnamed.BackgroundDispatcher
import unnamed.CoroutineLauncher
import unnamed.FutureUtils
import unnamed.HomeUseCase
import unnamed.LiveValue
import unnamed.MutableLiveValue
import unnamed.ScopeChecks
import unnamed.TaskHandle
import unnamed.ViewModelBase
import unnamed.ViewModelScopes

class ViewModelHome(private val useCaseHome: HomeUseCase) : ViewModelBase() {

    private val _premiumOfferTiming = MutableLiveValue<String?>()
    private val _hideOfferView = MutableLiveValue<Boolean?>()
    private var isTimerStarted = false

    val premiumOfferTiming: LiveValue<String?> get() = _premiumOfferTiming
    val hideOfferView: LiveValue<Boolean?> get() = _hideOfferView

    private val _homeAiLiveData = MutableLiveValue<Any?>()
    private val _homeFeaturesLiveData = MutableLiveValue<Any?>()
    private val _homeTrendingLiveData = MutableLiveValue<Any?>()
    private val _homeHotFilterLiveData = MutableLiveValue<Any?>()
    private val _homeCollageLayoutLiveData = MutableLiveValue<Any?>()

    val homeAiLiveData: LiveValue<Any?> get() = _homeAiLiveData
    val homeFeaturesLiveData: LiveValue<Any?> get() = _homeFeaturesLiveData
    val homeTrendingLiveData: LiveValue<Any?> get() = _homeTrendingLiveData
    val homeHotFilterLiveData: LiveValue<Any?> get() = _homeHotFilterLiveData
    val homeCollageLayoutLiveData: LiveValue<Any?> get() = _homeCollageLayoutLiveData

    /**
     * The countdown starts on construction, so later startOfferTime calls return early while it is
     * running.
     */
    init {
        startOfferTime()
        fetchList()
    }

    private fun fetchList() {
        CoroutineLauncher.launch(ViewModelScopes.of(this), dispatcher = BackgroundDispatcher.dispatcher) {
            // Each list is read once from the current homeContent, and later changes are not
            // republished.
            _homeAiLiveData.postValue(useCaseHome.state.homeContent.value.aiAvatars)
            _homeFeaturesLiveData.postValue(useCaseHome.state.homeContent.value.features)
            _homeTrendingLiveData.postValue(useCaseHome.state.homeContent.value.trendingTemplates)
            _homeHotFilterLiveData.postValue(useCaseHome.state.homeContent.value.filters)
            _homeCollageLayoutLiveData.postValue(useCaseHome.state.homeContent.value.collageLayouts)
        }
    }

    private var job: TaskHandle? = null

    fun startOfferTime() {
        if (isTimerStarted) return
        isTimerStarted = true

        job = CoroutineLauncher.launch(ViewModelScopes.of(this), dispatcher = BackgroundDispatcher.dispatcher) {
            // Two-minute countdown, publishing mm:ss once per second
            var totalSeconds = 120
            // Runs 121 times, from 120 down to 0 inclusive, so "00:00" is shown before the view is
            // hidden. For example, 75 gives "01:15".
            while (totalSeconds >= 0 && ScopeChecks.isActive(this)) {
                val minutes = totalSeconds / 60
                val seconds = totalSeconds % 60
                val formattedTime = String.format(
                    Locale.getDefault(),
                    "%02d:%02d",
                    minutes,
                    seconds
                )
                _premiumOfferTiming.postValue(formattedTime)
                FutureUtils.delay(1000)
                totalSeconds--
            }
            // Cleared so that a later startOfferTime call can begin a fresh countdown.
            isTimerStarted = false
            _hideOfferView.postValue(true)
        }
    }

    fun stopOfferTimer() {
        job?.cancel(null)
        job = null
        // Cleared as at the countdown's end, so startOfferTime can restart. hideOfferView is set
        // even when no timer was running.
        isTimerStarted = false
        _hideOfferView.value = true
    }
}
