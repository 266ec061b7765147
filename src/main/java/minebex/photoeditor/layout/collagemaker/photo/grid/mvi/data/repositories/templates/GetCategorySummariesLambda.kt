/*
 * Builds one summary per template category, holding its id, name and template count, in the
 * repository's category order.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.repositories.templates

import unnamed.CategorySummary

class GetCategorySummariesLambda(private val repository: TemplatesRepositoryImpl) {
    operator fun invoke(): ArrayList<CategorySummary> {
        val categories = repository.lazyTemplates.value
        val totalCategoriesSize = categories.size
        // The capacity is preset to the category count because exactly one summary is added per
        // category. No categories gives an empty list.
        val summaries = ArrayList<CategorySummary>(totalCategoriesSize)

        repeat(totalCategoriesSize) { index ->
            val category = categories[index]
            val categorySummary = CategorySummary(
                id = category.id,
                name = category.name,
                groupTemplateCount = category.templates.size
            )
            summaries.add(categorySummary)
        }
        return summaries
    }
}
