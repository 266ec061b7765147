package com.belberen.billing

/** Outcome of a purchases update that changes what the user owns. */
sealed class PurchaseEvent {
    /** New purchases arrived and were acknowledged. */
    object PurchasesChanged : PurchaseEvent()

    /** Play reported the item as already owned. */
    object PurchasesRestored : PurchaseEvent()
}
