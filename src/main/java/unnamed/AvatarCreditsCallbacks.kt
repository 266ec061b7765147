/* The credits sheet's buttons and what the choose-photos screen does on each. */
package unnamed

import android.view.View
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.extensions.FragmentNavigation
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.choosePhotos.ui.AvatarChoosePhotosFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.choosePhotos.ui.bottomSheet.AvatarCreditsBottomSheet

/** Button 0 upgrades, any other waits; either closes the sheet. */
class ButtonClickListener(private val sheet: AvatarCreditsBottomSheet, private val button: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        (if (button == 0) sheet.onPrimaryClick else sheet.onSecondaryClick)?.invoke()
        sheet.dismiss()
    }
}

/** Kind 0 opens the weekly premium offer; any other kind stops the countdown. */
class SheetCallback(private val fragment: AvatarChoosePhotosFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.creditsJob?.cancel()
        if (kind == 0) {
            FragmentNavigation.navigateTo(R.id.avatarChoosePhotosFragment, R.id.action_global_weeklyPremiumFragment, fragment)
        }
    }
}
