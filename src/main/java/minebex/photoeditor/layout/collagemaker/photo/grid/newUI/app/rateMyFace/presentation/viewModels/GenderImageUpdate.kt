/*
 * Picks the front-facing gender drawable: genderType 0 gives male, and any other value, such as 1
 * or -1, gives female.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.rateMyFace.presentation.viewModels

import minebex.photoeditor.layout.collagemaker.photo.grid.R

internal suspend fun ViewModelFrontFace.updateGenderImage(genderType: Int) {
    val i = if (genderType == 0) {
        R.drawable.img_gender_male_front
    } else {
        R.drawable.img_gender_female_front
    }
    frontImage.i(i)
}
