package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.repositories.templates

import androidx.annotation.StringRes
import dev.dalrivia.templates.models.Template

/** A category as the templates screen's tabs show it: id, name and its first template. */
data class TemplateCategorySummary(val id: Int, @StringRes val title: Int, val item: Template)
