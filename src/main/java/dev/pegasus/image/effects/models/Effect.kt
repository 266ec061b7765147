/*
 * Effect entry with id, title, drawable id and a mutable selectable flag, default false.
 */
package dev.pegasus.image.effects.models

import androidx.annotation.Keep

@Keep
data class Effect(
    val id: Int,
    val title: String,
    val drawableId: Int,
    var isSelectable: Boolean = false,
)
