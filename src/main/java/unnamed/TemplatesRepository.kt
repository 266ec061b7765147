package unnamed

import androidx.annotation.StringRes
import dev.dalrivia.templates.models.Template
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.repositories.templates.TemplateCategorySummary

/** The templates and their categories, as the templates screens and the editor ask for them. */
interface TemplatesRepository {
    suspend fun getCategorySummaries(): List<TemplateCategorySummary>

    suspend fun getTemplatesByCategory(categoryId: Int): List<Template>

    suspend fun getTemplateById(templateId: Int): Template?
}

/** The name the Koin bodies and the editor give the templates repository. */
typealias TemplateRepository = TemplatesRepository

/** Where the catalogue of templates comes from ([TemplateCatalog]). */
interface TemplatesSource

/** One category of the catalogue: its id, its name and its templates in order. */
class TemplateCategory(val id: Int, @StringRes val title: Int, val items: List<Template>)
