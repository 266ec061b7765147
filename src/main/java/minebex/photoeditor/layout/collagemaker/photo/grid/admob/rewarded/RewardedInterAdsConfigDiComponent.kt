/*
 * Works as a zero-argument factory whose shared companion instance yields BillingManager objects
 * on demand.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.admob.rewarded

import cn.Function0
import rq.BillingManager

internal class RewardedInterAdsConfigDiComponent : Function0<BillingManager> {

    companion object {
        val instance = RewardedInterAdsConfigDiComponent()
    }

    /**
     * Nothing is cached, so each call constructs a new object.
     */
    override fun invoke(): BillingManager {
        return BillingManager()
    }
}
