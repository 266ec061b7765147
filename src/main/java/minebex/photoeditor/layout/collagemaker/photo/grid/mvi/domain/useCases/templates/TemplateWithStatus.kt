package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.useCases.templates

import dev.dalrivia.templates.models.Template

/** A template with the progress of its files: 0 not downloaded, 1..99 downloading, 100 ready, -1 failed. */
data class TemplateWithStatus(val template: Template, val downloadStatus: Int)
