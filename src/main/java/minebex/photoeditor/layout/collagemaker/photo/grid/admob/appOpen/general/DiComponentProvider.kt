/*
 * Creates a new BillingManager on every invocation; no instance is cached.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.admob.appOpen.general

import di.BillingManager

internal object DiComponentProvider : Function0<BillingManager> {
    override fun invoke(): BillingManager = BillingManager()
}
