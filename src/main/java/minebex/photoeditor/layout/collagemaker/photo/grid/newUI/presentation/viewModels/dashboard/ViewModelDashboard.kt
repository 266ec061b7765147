package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.viewModels.dashboard

import unnamed.CoroutineLauncher
import unnamed.FutureUtils
import unnamed.IoDispatcher
import unnamed.LiveValue
import unnamed.ObservableFlag
import unnamed.ViewModelBase
import unnamed.ViewModelScopes

class ViewModelDashboard : ViewModelBase() {

    private val _navigatePremiumLiveData: ObservableFlag = ObservableFlag()
    val navigatePremiumLiveData: LiveValue<Boolean> get() = _navigatePremiumLiveData

    /**
     * Never reset, so the offer is posted at most once for the life of this instance.
     */
    private var isPremiumShownOnce = false

    fun navigatePremium(isPremiumPurchased : Boolean, isAdsAvailable: Boolean, isEnableHomePremium : Boolean) {
        CoroutineLauncher.launch(ViewModelScopes.of(this), dispatcher = IoDispatcher.dispatcher) {
            // Waits two seconds, then offers premium at most once per view model
            FutureUtils.delay(2000)
            // Arguments are captured at call time, so a purchase made during the wait is not seen
            // here.
            if (isPremiumPurchased.not() && isPremiumShownOnce.not() && isAdsAvailable && isEnableHomePremium) {
                isPremiumShownOnce = true
                _navigatePremiumLiveData.postValue(true)
            }
        }
    }
}
