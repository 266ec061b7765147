/*
 * Drives a premium start screen through three LiveData streams, each filled by its own coroutine
 * started from init in viewModelScope. One coroutine posts a fixed list of four feature items
 * once. Another cycles through three slides without end, posting one every 2600 ms. The third
 * posts true for the close button after 1000 ms. All three stop when viewModelScope is cancelled
 * as the ViewModel is cleared.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.flows.premium.presentation.viewModels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import models.PremiumFeatureItem
import models.PremiumSlideItem
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import vc.k

class ViewModelPremiumStart(private val application: Application) : AndroidViewModel(application) {
    private val mutableDrawabeList = MutableLiveData<List<PremiumFeatureItem>>()
    /**
     * Holds only the slide currently shown; each new emission replaces the previous one.
     */
    private val mutableTextPairList = MutableLiveData<PremiumSlideItem>()
    /**
     * No false is ever posted: the value stays unset until the delayed true arrives.
     */
    private val mutableVisibleCrossButton = MutableLiveData<Boolean>()

    /**
     * Each call launches a coroutine and returns at once, so the three timers run side by side and
     * none waits for another.
     */
    init {
        fetchList()
        swapImages()
        visibleCrossButton()
    }

    private fun fetchList() {
        viewModelScope.launch {
            // postValue hands the value to the main thread, so it also works from a background
            // coroutine.
            mutableDrawabeList.postValue(
                listOf(
                    PremiumFeatureItem(0, R.drawable.modern_collage_pro),
                    PremiumFeatureItem(1, R.drawable.multi_grids_availabl),
                    PremiumFeatureItem(2, R.drawable.ad_free_experie),
                    PremiumFeatureItem(3, R.drawable.premium_sticke_availa),
                )
            )
        }
    }

    private fun swapImages() {
        viewModelScope.launch {
            val textPairList = listOf(
                PremiumSlideItem(
                    0,
                    R.drawable.start_tri_bg_1,
                    R.drawable.premium_screen_2_fore,
                    R.string.premium_screen_tag_1,
                    R.string.premium_screen_text_1,
                    R.string.premium_screen_text_1_des
                ),
                PremiumSlideItem(
                    1,
                    R.drawable.start_tri_bg_2,
                    R.drawable.premium_screen_3,
                    R.string.premium_screen_tag_2,
                    R.string.premium_screen_text_2,
                    R.string.premium_screen_text_2_des
                ),
                PremiumSlideItem(
                    2,
                    R.drawable.start_tri_bg_3,
                    R.drawable.premium_screen_4,
                    R.string.premium_screen_tag_3,
                    R.string.premium_screen_text_3,
                    R.string.premium_screen_text_3_des
                )
            )
            // Read and written only inside the flow body, which runs in one coroutine, so no two
            // threads touch it.
            var aBoolean = true

            // The first slide appears 2600 ms after start, and each slide then stays 2600 ms. For
            // example, three slides make one full cycle of 7800 ms, and the next pass begins right
            // after the last slide's delay.
            flow {
                delay(2600)
                // The loop has no exit; it ends only when the collecting coroutine is cancelled,
                // which delay observes.
                while (true) {
                    // The first pass walks the list in a transformed order, later passes in the given order
                    if (aBoolean) {
                        aBoolean = false
                        k.F(textPairList).forEach { item ->
                            emit(item)
                            delay(2600)
                        }
                    } else {
                        textPairList.forEach { item ->
                            emit(item)
                            delay(2600)
                        }
                    }
                }
            }.flowOn(Dispatchers.Default)
                .collect { mutableTextPairList.postValue(it) }
        }
    }

    private fun visibleCrossButton() {
        viewModelScope.launch {
            delay(1000)
            mutableVisibleCrossButton.postValue(true)
        }
    }

    /**
     * Read-only views, so observers cannot post values themselves.
     */
    val mutableDrawabeListLiveData: LiveData<List<PremiumFeatureItem>>
        get() = mutableDrawabeList
    val mutableTextPairListLiveData: LiveData<PremiumSlideItem>
        get() = mutableTextPairList
    val mutableVisibleCrossButtonLiveData: LiveData<Boolean>
        get() = mutableVisibleCrossButton

}
