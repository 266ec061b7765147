/*
 * Finds a template by id across all categories. It flattens every category's templates into one
 * list and returns the first match, or null if none matches.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.repositories.templates

import dev.dalrivia.templates.models.Template
import unnamed.CollectionAppender

class GetTemplateByIdLambda(
    private val repository: TemplatesRepositoryImpl,
    private val id: Int
) {
    @Suppress("LoopToCallChain")
    operator fun invoke(): Template? {
        val lazyTemplates = repository.lazyTemplates.value
        val templates = ArrayList<Template>()
        for (index in lazyTemplates.indices) {
            // Appending keeps category order, so if an id appears in two categories, the earlier
            // category's template is returned.
            CollectionAppender.addAllTo(lazyTemplates[index].templates, templates)
        }
        return templates.find { it.id == id }
    }
}
