/*
 * Runs once a reward is earned: shows the earned template message, then schedules
 * RewardNavigateAction to open the gallery after the 300L delay given to runDelayed.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.templates

import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.NavigationHelper

internal class RewardEarnedAction(
    private val detail: FragmentEnlistTemplateDetail
) : () -> Unit {
    override fun invoke() {
        NavigationHelper.showMessage(
            detail,
            R.string.ad_earned_template
        )
        NavigationHelper.runDelayed(
            300L,
            RewardNavigateAction(detail)
        )
    }
}
