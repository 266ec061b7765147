package com.belberen.billing.model

/**
 * A failed Play Billing call, carrying the [responseCode] of its BillingResult.
 */
class BillingException(val responseCode: Int, message: String) : Exception(message)
