/*
 * Handles the outcome of loading a rewarded ad for the template at position: shows the ad with a
 * RewardCallback for that position, or a message that no ad is available.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.templates

import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.RewardedInterAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.extensions.dismissDialog
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.NavigationHelper

internal class RewardAdResponseAction(
    private val detail: FragmentEnlistTemplateDetail,
    private val isRewarded: Boolean,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        // Dismissed before either branch, so the loading dialog closes whether or not an ad is
        // shown.
        detail.loadingDialog.dismissDialog()
        when {
            isRewarded -> {
                detail.viewModel.adManager().showRewardedInterAd(
                    detail.activity,
                    RewardedInterAdKey.PREMIUM_TEMPLATE,
                    RewardCallback(detail, position)
                )
            }

            !isRewarded -> {
                NavigationHelper.showMessage(
                    detail,
                    R.string.ad_unavailable
                )
            }
        }
    }
}
