/*
 * Groups four read-only float values: saturation, brightness, warmth and contrast.
 */
package dev.pegasus.image.filters.models

import androidx.annotation.Keep

@Keep
data class FilterValue(
    val saturation: Float,
    val brightness: Float,
    val warmth: Float,
    val contrast: Float,
)
