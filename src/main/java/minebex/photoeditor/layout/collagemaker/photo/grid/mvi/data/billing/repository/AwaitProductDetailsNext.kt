/*
 * Returns true for every product query result except ProductUnavailable, which yields false.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.billing.repository

import unnamed.ProductQueryResult
import unnamed.ProductUnavailable

private fun awaitProductDetailsNext(result: ProductQueryResult): Boolean =
    result !is ProductUnavailable
