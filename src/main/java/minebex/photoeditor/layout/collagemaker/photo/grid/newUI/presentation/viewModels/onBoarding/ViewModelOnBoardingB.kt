/*
 * Holds a flag that becomes true two seconds after the view model is created, and emits a Unit on
 * a LiveData at that moment. A late observer can read canShowButton to learn whether the signal
 * already fired.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.viewModels.onBoarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ViewModelOnBoardingB() : ViewModel() {
    var canShowButton: Boolean = false
    private val _showButtonLiveData = MutableLiveData<Unit>()

    val showButtonLiveData: LiveData<Unit> get() = _showButtonLiveData

    init {
        showButton()
    }

    // Allows the button after a two-second delay and notifies observers
    private fun showButton() = viewModelScope.launch(Dispatchers.IO) {
        delay(2000)
        this@ViewModelOnBoardingB.canShowButton = true
        // postValue is needed because this coroutine runs on the IO dispatcher.
        _showButtonLiveData.postValue(Unit)
    }


}
