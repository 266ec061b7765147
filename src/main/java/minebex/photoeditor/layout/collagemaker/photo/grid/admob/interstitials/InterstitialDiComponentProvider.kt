/*
 * Creates a fresh BillingManager on every invocation, separate from other providers' instances.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.admob.interstitials

import di.BillingManager

internal object InterstitialDiComponentProvider : Function0<BillingManager> {

    override fun invoke(): BillingManager = BillingManager()
}
