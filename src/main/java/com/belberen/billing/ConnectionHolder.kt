package com.belberen.billing

import com.android.billingclient.api.BillingClient
import com.belberen.billing.model.ConnectionState
import kotlinx.coroutines.flow.MutableStateFlow

/** The billing client together with the current state of its connection. */
internal class ConnectionHolder(val billingClient: BillingClient) {
    val state = MutableStateFlow(ConnectionState.DISCONNECTED)
}
