/*
 * Publishes the male then female gender drawables; FragmentGender reads index 0 as male and index
 * 1 as female.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.rateMyFace.presentation.viewModels

import minebex.photoeditor.layout.collagemaker.photo.grid.R

internal suspend fun ViewModelGender.loadGenderImages() {
    val genderImageList = listOf(
        R.drawable.img_gender_male,
        R.drawable.img_gender_female
    )
    genderImages.i(genderImageList)
}
