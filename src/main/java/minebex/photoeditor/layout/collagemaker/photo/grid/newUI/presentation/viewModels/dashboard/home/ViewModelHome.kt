/*
 * Runs the home tab's state. On creation it copies the home content lists from the use case into
 * LiveData and starts a two-minute offer countdown. The countdown publishes formatted text each
 * second and signals the offer view to hide when it ends or is stopped. isTimerStarted and job
 * keep a single countdown running. Click handlers turn AI tools, features and hot filters into
 * navigation action ids written to a shared view model.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.viewModels.dashboard.home

import java.util.Locale
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import unnamed.AiTemplates
import unnamed.DrawableManager
import unnamed.Feature
import unnamed.Filters
import unnamed.GridTemplatePreview
import unnamed.Templates
import unnamed.HomeUseCase

class ViewModelHome(private val useCaseHome: HomeUseCase) : ViewModel() {

    private val _premiumOfferTiming = MutableLiveData<String?>()
    private val _hideOfferView = MutableLiveData<Boolean?>()
    /**
     * Stops startOfferTime from launching a second countdown. It is cleared when the countdown
     * runs out or stopOfferTimer is called.
     */
    private var isTimerStarted = false

    val premiumOfferTiming: LiveData<String?> get() = _premiumOfferTiming
    val hideOfferView: LiveData<Boolean?> get() = _hideOfferView

    private val _homeAiLiveData = MutableLiveData<List<AiTemplates>>()
    private val _homeFeaturesLiveData = MutableLiveData<List<Feature>>()
    private val _homeTrendingLiveData = MutableLiveData<List<Templates>>()
    private val _homeHotFilterLiveData = MutableLiveData<List<Filters>>()
    private val _homeCollageLayoutLiveData = MutableLiveData<List<GridTemplatePreview>>()

    val homeAiLiveData: LiveData<List<AiTemplates>> get() = _homeAiLiveData
    val homeFeaturesLiveData: LiveData<List<Feature>> get() = _homeFeaturesLiveData
    val homeTrendingLiveData: LiveData<List<Templates>> get() = _homeTrendingLiveData
    val homeHotFilterLiveData: LiveData<List<Filters>> get() = _homeHotFilterLiveData
    val homeCollageLayoutLiveData: LiveData<List<GridTemplatePreview>> get() = _homeCollageLayoutLiveData

    /**
     * Both steps run when the view model is created, so the countdown starts without any call from
     * the UI.
     */
    init {
        startOfferTime()
        fetchList()
    }

    /**
     * Reads homeContent.value separately for each list and posts that snapshot once. Later changes
     * to the use case state are not observed here.
     */
    private fun fetchList() {
        viewModelScope.launch(Dispatchers.Default) {
            _homeAiLiveData.postValue(useCaseHome.state.homeContent.value.aiAvatars)
            _homeFeaturesLiveData.postValue(useCaseHome.state.homeContent.value.features)
            _homeTrendingLiveData.postValue(useCaseHome.state.homeContent.value.trendingTemplates)
            _homeHotFilterLiveData.postValue(useCaseHome.state.homeContent.value.filters)
            _homeCollageLayoutLiveData.postValue(useCaseHome.state.homeContent.value.collageLayouts)
        }
    }

    /**
     * Handle used by stopOfferTimer to cancel the countdown. It is null before the first start and
     * after a stop.
     */
    private var job: Job? = null

    fun startOfferTime() {
        if (isTimerStarted) return
        isTimerStarted = true

        job = viewModelScope.launch(Dispatchers.Default) {
            // Two-minute countdown, publishing mm:ss once per second
            var totalSeconds = 120
            // The loop runs 121 times, from 120 down to 0. For example, 120 shows "02:00", 59
            // shows "00:59" and the last tick shows "00:00", so the view hides about 121 seconds
            // after start.
            while (totalSeconds >= 0 && isActive) {
                val minutes = totalSeconds / 60
                val seconds = totalSeconds % 60
                val formattedTime = String.format(
                    Locale.getDefault(),
                    "%02d:%02d",
                    minutes,
                    seconds
                )
                _premiumOfferTiming.postValue(formattedTime)
                delay(1000)
                totalSeconds--
            }
            // Reached only when the countdown runs out. Cancelling throws out of delay and skips
            // these lines, which is why stopOfferTimer resets the same state itself.
            isTimerStarted = false
            _hideOfferView.postValue(true)
        }
    }

    /**
     * Sets hideOfferView through value rather than postValue, so it must be called on the main
     * thread. The hide then takes effect immediately.
     */
    fun stopOfferTimer() {
        job?.cancel()
        job = null
        isTimerStarted = false
        _hideOfferView.value = true
    }

    /** The home's cancel button: the offer timer stops and the offer hides (FragmentHome). */
    fun cancelOfferTime() = stopOfferTimer()

    /** The tabs' navigation requests, executed by the dashboard. */
    private val sharedViewModel get() = DrawableManager().sharedViewModel

    /** AI tools, by position in HomeContent: avatar, enhance, color pop, cartoon. */
    fun onAiTemplateClicked(template: AiTemplates) {
        // Any id outside 0 to 2, negatives included, falls through to the cartoon gallery.
        sharedViewModel.navigateTo.value = when (template.id) {
            0 -> R.id.action_fragmentDashboard_to_avatarGenderFragment
            1 -> R.id.action_fragmentDashboard_to_fragmentGalleryEnhancer
            2 -> R.id.action_fragmentDashboard_to_fragmentGalleryColorPop
            else -> R.id.action_fragmentDashboard_to_fragmentGalleryCartoon
        }
    }

    /** Features, by position in HomeContent: collages, filters, edit. */
    fun onFeatureClicked(feature: Feature) {
        // Only the collage feature sets SharedState.openLayoutOnStart, and it does so before the
        // navigation request is written.
        if (feature.id == 0) unnamed.SharedState.openLayoutOnStart = true
        // Any id other than 0 or 1 opens picture selection.
        sharedViewModel.navigateTo.value = when (feature.id) {
            0 -> R.id.action_fragmentDashboard_to_nav_graph_collage
            1 -> R.id.action_fragmentDashboard_to_nav_graph_filters
            else -> R.id.action_fragmentDashboard_to_fragmentSelectPictures
        }
    }

    /** A hot filter opens the filters graph (its screen takes no filter argument). */
    fun onHotFilterClicked(filter: Filters) {
        sharedViewModel.navigateTo.value = R.id.action_fragmentDashboard_to_nav_graph_filters
    }
}
