/*
 * Cycles three premium text cards, each holding a background, an icon and title and body strings,
 * as an endless timed stream. A flow waits 2,600 ms and then emits each card followed by a 2,600
 * ms pause, first over the list k.J returns and then forever over listTextAfter. The delays and
 * emissions run on Dispatchers.Default, and each value goes to a StateCollector built with 0 and
 * this view model. The loop never ends, so the call stays suspended until its coroutine is
 * cancelled.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.viewModels.premium

import collector.StateCollector
import gr.k
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import premiumitem.ItemPremiumText

suspend fun PremiumViewModel.swapImages() {
    val listTextAfter = listOf(
        ItemPremiumText(
            id = 0,
            background = R.drawable.bg_premium_first_time_one,
            icon = R.drawable.img_premium_first_time_one_new,
            textTitle = R.string.premium_ai,
            textTitleBold = R.string.photo_enhancer,
            textBody = R.string.premium_photo_enhancer_body
        ),
        ItemPremiumText(
            id = 1,
            background = R.drawable.bg_premium_first_time_two,
            icon = R.drawable.img_premium_first_time_two_new,
            textTitle = R.string.premium_3_d,
            textTitleBold = R.string.cartoon_maker,
            textBody = R.string.premium_cartoon_maker_body
        ),
        ItemPremiumText(
            id = 2,
            background = R.drawable.bg_premium_first_time_three,
            icon = R.drawable.img_premium_first_time_three_new,
            textTitle = R.string.premium_ad,
            textTitleBold = R.string.free_experience,
            textBody = R.string.premium_free_experience_body
        )
    )

    var firstRun = true // Biến flag để kiểm tra lần đầu chạy

    flow {
        delay(2_600)

        // The flag is cleared before the first pass, so a second collection of this same flow
        // would go straight to the loop; here the flow is collected once.
        if (firstRun) {
            firstRun = false
            val copyList = k.J(listTextAfter)
            copyList.forEach {
                emit(it)
                delay(2_600)
            }
        }

        // One cycle of the three cards takes 3 × 2,600 = 7,800 ms, and the loop exits only through
        // cancellation.
        while (true) {
            listTextAfter.forEach {
                emit(it)
                delay(2_600)
            }
        }
    }.flowOn(Dispatchers.Default)
        .collect(StateCollector(0, this))
}
