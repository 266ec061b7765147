/*
 * Serves collage templates from a catalogue that is built once, on first use, and runs every query
 * on the injected dispatcher. Each query that returns templates passes them through
 * configureLockTemplates. That method clears the lock flag on all of them when billing is not
 * required, and otherwise only on the ids reported by the rewarded repository.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.repositories.templates

import dev.dalrivia.templates.models.Template
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import unnamed.PremiumRepository
import unnamed.TemplateCatalog
import unnamed.TemplatesRepository
import unnamed.TemplatesSource

class TemplatesRepositoryImpl(
    templatesSource: TemplatesSource,
    private val premiumRepository: PremiumRepository,
    private val rewardedRepository: RewardedTemplatesRepository,
    private val dispatcher: CoroutineDispatcher,
) : TemplatesRepository {

    /**
     * Built on first access and then reused by every call, so all queries share the same category
     * and Template instances.
     */
    private val lazyTemplates by lazy { TemplateCatalog.getCategories() }

    override suspend fun getCategorySummaries(): List<TemplateCategorySummary> = withContext(dispatcher) {
        lazyTemplates.map { category ->
            TemplateCategorySummary(
                id = category.id, title = category.title, item = category.items.first()
            )
        }
    }

    override suspend fun getTemplatesByCategory(categoryId: Int): List<Template> = withContext(dispatcher) {
        val category = lazyTemplates.find { it.id == categoryId }
        // An unknown categoryId yields an empty list rather than null.
        val items = category?.items ?: listOf()
        val list = ArrayList(items)
        configureLockTemplates(list)
        return@withContext list
    }

    override suspend fun getTemplateById(templateId: Int): Template? = withContext(dispatcher) {
        lazyTemplates.flatMap { it.items }.find { it.id == templateId }?.let { template ->
            val list = ArrayList<Template>(1).apply { add(template) }
            configureLockTemplates(list)
            return@withContext list.first()
        }
    }

    /**
     * Writes go into the Template objects themselves, since the ArrayList copies only references,
     * so the cached catalogue keeps the unlocked flags too. Templates not matched keep whatever
     * lock value they already had.
     */
    private suspend fun configureLockTemplates(list: ArrayList<Template>) {
        if (premiumRepository.isBillingRequired().not()) {
            list.forEach {
                it.isLock = false
            }
            return
        }
        // Rewarded templates stay unlocked
        rewardedRepository.getRewardedTemplateIds().forEach {
            list.find { template -> template.id == it }?.isLock = false
        }
    }
}
