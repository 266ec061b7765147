package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.features.templates.presentation.viewModels

import templatedata.TemplateDataProvider

/**
 * The list order follows the map's key order, which fetchTemplateList relies on when indexing by
 * position.
 */
internal suspend fun fetchCategoryNames(viewModel: ViewModelEnlistTemplate) {
    // Publish the keys of the template map as the category list
    viewModel.categoryNames.value = TemplateDataProvider.getTemplateMap().keys.toList()
}
