package unnamed

import dev.dalrivia.templates.models.Template
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.repositories.templates.RewardedTemplatesRepository
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.useCases.templates.TemplateWithStatus

/** The templates of one category page, each with its download progress. */
data class TemplateListState(val templates: List<TemplateWithStatus>, val isLoading: Boolean)

/** The rewarded unlock of a template, through the repository that stores the unlocked ids. */
class TemplateUseCase(val repository: RewardedTemplatesRepository)

/** What a category page asks of TemplateListViewModel. */
sealed class TemplateIntent
class LoadPage(val page: Int) : TemplateIntent()
class DownloadTemplate(val template: Template) : TemplateIntent()
class TemplateClick(val template: Template) : TemplateIntent()
class ShowPreview(val value: Boolean) : TemplateIntent()
class ShowDismiss(val value: Boolean) : TemplateIntent()
class AddRewardedTemplate(val templateId: Int) : TemplateIntent()
class RetryDownload(val template: Template) : TemplateIntent()

/** One-off answers of TemplateListViewModel to a category page (ViewEffect, ErrorEffect and
 * DismissEffect are the ones the avatar screens share). */
class LockedTemplateEffect(val templateId: Int) : ViewEffect
class OpenTemplateEffect(val templateId: Int) : ViewEffect
class PreviewEffect(val value: Boolean) : ViewEffect
