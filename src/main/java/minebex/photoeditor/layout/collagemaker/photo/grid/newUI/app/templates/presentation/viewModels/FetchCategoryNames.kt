/*
 * Collects the template map's keys as category names and passes them to categoryNamesLiveData.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.templates.presentation.viewModels

import templatedata.TemplateData

fun fetchCategoryNames(viewModel: ViewModelEnlistTemplate) {
    val data = TemplateData.getTemplateMap().keys.toList()
    viewModel.categoryNamesLiveData.i(data)
}
