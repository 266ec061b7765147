/*
 * Returns the templates of the category with the given id, run through the repository's
 * configureLockTemplates. An unknown id gives an empty list.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.repositories.templates

import dev.dalrivia.templates.models.Template

class GetTemplatesByCategoryLambda(
    private val repository: TemplatesRepositoryImpl,
    private val categoryId: Int
) {
    @Suppress("LoopToCallChain")
    suspend operator fun invoke(): ArrayList<Template> {
        val lazyTemplates = repository.lazyTemplates.value
        // If category ids repeat, the first matching category is used.
        val category = lazyTemplates.firstOrNull { it.id == categoryId }
        val templates = category?.templates ?: emptyList()
        // Copying into a new ArrayList means configureLockTemplates works on this list rather than
        // the category's own list.
        val arrayList = ArrayList(templates)
        arrayList.also { repository.configureLockTemplates(it) }
        return arrayList
    }
}
