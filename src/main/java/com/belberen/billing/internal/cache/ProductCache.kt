package com.belberen.billing.internal.cache

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import com.belberen.billing.ProductSnapshot

/**
 * Cache for product details.
 *
 * Updates are serialized through a [Mutex] so concurrent coroutines
 * don't interleave while replacing the contents.
 */
internal class ProductCache {

    /**
     * Shared by every replaceAll call, so one replacement finishes before another begins.
     */
    private val mutex = Mutex()

    suspend fun replaceAll(newSkus: List<ProductSnapshot>) {
        mutex.withLock {
        }
    }

}
