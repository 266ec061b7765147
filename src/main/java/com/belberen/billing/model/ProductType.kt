package com.belberen.billing.model

import com.android.billingclient.api.BillingClient

/** Play product types; [value] is the BillingClient.ProductType string. */
enum class ProductType(val value: String) {
    inapp(BillingClient.ProductType.INAPP),
    subs(BillingClient.ProductType.SUBS)
}
