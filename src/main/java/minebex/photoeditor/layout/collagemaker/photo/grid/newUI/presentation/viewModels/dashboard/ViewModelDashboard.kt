/*
 * Waits a fixed delay and then decides whether to post true to navigatePremiumLiveData, a
 * read-only LiveData view of a private ObservableFlag. The value is posted only once per view
 * model instance, and only when nothing is purchased, ads are available and the home premium is
 * enabled.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.viewModels.dashboard

import androidx.lifecycle.LiveData
import unnamed.ObservableFlag
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ViewModelDashboard : ViewModel() {

    private val _navigatePremiumLiveData: ObservableFlag<Boolean> = ObservableFlag()
    val navigatePremiumLiveData: LiveData<Boolean> get() = _navigatePremiumLiveData

    /**
     * Set once the flag has been posted and never cleared, so later calls on the same instance
     * post nothing.
     */
    private var isPremiumShownOnce = false

    fun navigatePremium(isPremiumPurchased : Boolean, isAdsAvailable: Boolean, isEnableHomePremium : Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // Waits two seconds, then offers premium at most once per view model
            delay(2000)
            // All four checks must pass. For example, false, false, true and true posts the flag,
            // while any purchase suppresses it.
            if (isPremiumPurchased.not() && isPremiumShownOnce.not() && isAdsAvailable && isEnableHomePremium) {
                isPremiumShownOnce = true
                // postValue is used because this runs on the IO dispatcher, and setting a LiveData
                // value directly requires the main thread.
                _navigatePremiumLiveData.postValue(true)
            }
        }
    }
}
