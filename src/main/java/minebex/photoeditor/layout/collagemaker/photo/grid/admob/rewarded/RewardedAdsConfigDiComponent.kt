/*
 * Acts as a no-argument factory that hands out BillingManager objects through one shared instance.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.admob.rewarded

import cn.Function0
import rq.BillingManager

internal class RewardedAdsConfigDiComponent : Function0<BillingManager> {

    companion object {
        val instance = RewardedAdsConfigDiComponent()
    }

    /**
     * Each call builds a new one; nothing is cached.
     */
    override fun invoke(): BillingManager {
        return BillingManager()
    }
}
