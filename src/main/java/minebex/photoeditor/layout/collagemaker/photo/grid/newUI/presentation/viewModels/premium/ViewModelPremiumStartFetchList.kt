/*
 * Sets imageList on the view model to four premium images with ids 0 to 3, each pointing at a
 * drawable resource. Although declared suspend, it never suspends, and one assignment replaces any
 * earlier list.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.viewModels.premium

import minebex.photoeditor.layout.collagemaker.photo.grid.R
import premiumitem.ItemPremiumImage

suspend fun PremiumViewModel.fetchList() {
    this.imageList.value = listOf(
        ItemPremiumImage(
            id = 0,
            background = R.drawable.img_premium_first_time_one
        ),
        ItemPremiumImage(
            id = 1,
            background = R.drawable.img_premium_first_time_two
        ),
        ItemPremiumImage(
            id = 2,
            background = R.drawable.img_premium_first_time_three
        ),
        ItemPremiumImage(
            id = 3,
            background = R.drawable.img_premium_first_time_four
        )
    )
}
