/*
 * Loads the feature list once on creation and tracks which items are selected. The load runs on IO
 * after a short delay, and its exceptions reach a handler that does nothing, so a failed load
 * leaves the list unset. Selection toggles run on Main and post a rebuilt copy of every item.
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

import unnamed.FeatureItem
import unnamed.FeatureUseCase

class ViewModelOnBoardingBTwo(private val useCase: FeatureUseCase) : ViewModel() {
    private val _listLiveData = MutableLiveData<List<FeatureItem>>()

    val listLiveData: LiveData<List<FeatureItem>>
        get() = _listLiveData

    private val selectedIndexList: ArrayList<Int> = ArrayList()

    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, _ -> }

    init {
        fetchFeatureList()
    }

    private fun fetchFeatureList() =
        viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            delay(100)
            _listLiveData.postValue(useCase.repository.loadFeatures())
        }

    fun updateSelection(index: Int) = viewModelScope.launch(Dispatchers.Main) {
        // A tap before the list has loaded is ignored and leaves the selection unchanged.
        val list = _listLiveData.value ?: return@launch

        // Toggle the index in the selection
        when (selectedIndexList.contains(index)) {
            true -> selectedIndexList.remove(index)
            false -> selectedIndexList.add(index)
        }
        // Selection is matched by item id, not position: with ids 0, 1, 2 and the set holding 2,
        // only the item with id 2 is marked.
        val newList = list.map {
            FeatureItem(
                id = it.id,
                titleRes = it.titleRes,
                desRes = it.desRes,
                isSelected = selectedIndexList.contains(it.id),
                iconRes = it.iconRes
            )
        }
        _listLiveData.postValue(newList)
    }

}
