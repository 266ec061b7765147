package com.belberen.billing.model

/**
 * Kind of a pricing phase: FREE costs nothing (a free trial), DISCOUNTED is a paid phase that
 * ends after a number of cycles, ORIGINAL is the regular price that recurs until cancelled (or
 * the one-time price of an in-app product).
 */
enum class RecurringMode {
    FREE,
    DISCOUNTED,
    ORIGINAL
}
