/*
 * Runs an onboarding screen: a two-second timer reveals a button, and fetchList loads the page for
 * a position on the main thread. If the load throws, the handler loads page 2 in its place.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.viewModels.onBoarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.domain.useCases.NewUiUseCase
import unnamed.OnBoardingPage

class ViewModelOnBoarding(
	private val useCase: NewUiUseCase,
): ViewModel() {

	/**
	 * Emits true once, two seconds after the view model is created.
	 */
	private val _showButtonLiveData = MutableLiveData<Boolean>()
	val showButtonLiveData: LiveData<Boolean>
		get() = _showButtonLiveData

	private val _onBoardingLiveData = MutableLiveData<OnBoardingPage>()
	val onBoardingLiveData: LiveData<OnBoardingPage>
		get() = _onBoardingLiveData

	// On failure, loads the list for index 2 instead
	private val coroutineExceptionHandler = CoroutineExceptionHandler { _, _ ->
		viewModelScope.launch {
			// Starts a new coroutine because the failed one has already ended.
			_onBoardingLiveData.value = useCase.fetch(2)
		}
	}

	init {
		showButton()
	}

	private fun showButton() = viewModelScope.launch(Dispatchers.Default) {
		delay(2000.toDuration(DurationUnit.MILLISECONDS))
		// Uses postValue because Dispatchers.Default is off the main thread.
		_showButtonLiveData.postValue(true)
	}

	fun fetchList(position: Int) =
		viewModelScope.launch(Dispatchers.Main + coroutineExceptionHandler) {
			val favoriteList = useCase.fetch(position)
			// Each call replaces the page, so the last fetch to finish wins.
			_onBoardingLiveData.value = favoriteList
		}
}
