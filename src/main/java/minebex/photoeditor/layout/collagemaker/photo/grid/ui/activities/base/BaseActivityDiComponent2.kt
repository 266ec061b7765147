/*
 * A no-argument factory that builds a new BillingManager on every invoke call.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.activities.base

import di.BillingManager

class BaseActivityDiComponent2 : Function0<BillingManager> {
    internal constructor() {
    }

    public override operator fun invoke(): BillingManager = BillingManager()
}
