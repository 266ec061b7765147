/*
 * Returns true for every product query result except ProductUnavailable, which yields false.
 * The query result is the billing client's UiState; unavailable is its Loading (no answer yet).
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.billing.repository

import com.belberen.billing.UiState

internal fun awaitProductDetailsNext(result: UiState<*>): Boolean =
    result !is UiState.Loading
