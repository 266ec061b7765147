/*
 * Filter entry with fixed id and title; its drawable id stays reassignable.
 */
package dev.pegasus.image.filters.models

import androidx.annotation.Keep

@Keep
data class Filter(
    val id: Int,
    val title: String,
    var drawableId: Int
)
