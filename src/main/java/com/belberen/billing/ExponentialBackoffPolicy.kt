package com.belberen.billing

/** Retry policy for reconnecting; BillingManager creates it but calls none of its members. */
internal class ExponentialBackoffPolicy
