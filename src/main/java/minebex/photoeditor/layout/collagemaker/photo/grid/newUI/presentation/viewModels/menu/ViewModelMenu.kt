/*
 * Loads a list of menu items once, 100 ms after creation, and lets the caller toggle items on and
 * off, publishing a rebuilt copy of the list after each toggle. The toggled values are kept in
 * selectedIndexList under its own lock. updateSelection does nothing until the first load has
 * posted a list.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.viewModels.menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.OnBoardingFeature as MenuItem
import unnamed.MenuUseCase

class ViewModelMenu(
    private val useCase: MenuUseCase,
) : ViewModel() {

    private val _listLiveData: MutableLiveData<List<MenuItem>> = MutableLiveData()
    val listLiveData: LiveData<List<MenuItem>> get() = _listLiveData
    /**
     * Holds the values passed to updateSelection, which are compared against each item's id rather
     * than its list position.
     */
    private val selectedIndexList = ArrayList<Int>()
    /**
     * Swallows any failure of the load, so listLiveData never receives a value.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, _ -> }
    init {
        fetchFeatureList()
    }

    private fun fetchFeatureList(): Job =
        viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            delay(100)
            _listLiveData.postValue(useCase.repository.fetch())
        }

    fun updateSelection(pos: Int): Job = viewModelScope.launch(Dispatchers.IO) {
        // A call made before the load has posted its list returns here, and its toggle is dropped.
        val currentList = _listLiveData.value ?: return@launch

        // Toggling and rebuilding under one lock means two calls with the same value, such as 3
        // and then 3, leave item 3 deselected.
        val updatedItems = synchronized(selectedIndexList) {
            if (selectedIndexList.contains(pos)) {
                selectedIndexList.remove(pos)
            } else selectedIndexList.add(pos)

            currentList.map { menuItem ->
                menuItem.copy(isSelected = selectedIndexList.contains(menuItem.id))
            }
        }
        _listLiveData.postValue(updatedItems)
    }

}
