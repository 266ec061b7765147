package com.belberen.billing.model

/** State of the connection to the Play Billing service. */
enum class ConnectionState {
    CONNECTING,
    CONNECTED,
    DISCONNECTED
}
