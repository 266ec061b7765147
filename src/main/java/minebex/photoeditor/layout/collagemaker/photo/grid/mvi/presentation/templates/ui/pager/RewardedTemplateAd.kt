package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.templates.ui.pager

import android.widget.Toast
import androidx.fragment.app.Fragment
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.RewardedInterAdKey
import org.koin.java.KoinJavaComponent
import unnamed.RewardedInterAdManager
import unnamed.RewardedShowListener

/**
 * Loads and shows the templates' rewarded interstitial ([RewardedInterAdKey.PREMIUM_TEMPLATE]);
 * [onReward] runs once the user has earned the reward. An ad that does not load or show tells the
 * user so, and nothing is unlocked.
 */
fun showRewardedTemplateAd(fragment: Fragment, onReward: () -> Unit) {
    val manager = KoinJavaComponent.get<RewardedInterAdManager>(RewardedInterAdManager::class.java)
    val notShown = { fragment.context?.let { Toast.makeText(it, R.string.something_went_wrong_try_again_later, Toast.LENGTH_SHORT).show() } }
    manager.loadRewardedInterAd(RewardedInterAdKey.PREMIUM_TEMPLATE) { loaded ->
        if (!loaded || !fragment.isAdded) {
            notShown()
            return@loadRewardedInterAd
        }
        manager.showRewardedInter(fragment.activity, RewardedInterAdKey.PREMIUM_TEMPLATE, object : RewardedShowListener {
            override fun onAdNotShown() {
                notShown()
            }

            override fun onUserEarnedReward() = onReward()

            override fun onAdDismissed() = Unit
        })
    }
}
