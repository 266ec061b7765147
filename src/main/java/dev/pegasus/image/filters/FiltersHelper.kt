package dev.pegasus.image.filters

import dev.pegasus.image.filters.models.Filter
import minebex.photoeditor.layout.collagemaker.photo.grid.R

/**
 * The in-house list of the editor's eighteen effect presets, in the order of their colour values
 * (FragmentEditEffects.selectFilter): the first leaves the picture as it is.
 */
class FiltersHelper {
    fun getFilters(): List<Filter> = TITLES.mapIndexed { index, title -> Filter(index, title, R.drawable.ic_edit_effect) }

    private companion object {
        val TITLES = listOf(
            "Original", "Vivid", "Mono", "Muted", "Bright", "Glow", "Pop", "Warm", "Cool",
            "Fade", "Sunset", "Drama", "Crisp", "Punch", "Noir", "Soft", "Lush", "Film"
        )
    }
}
