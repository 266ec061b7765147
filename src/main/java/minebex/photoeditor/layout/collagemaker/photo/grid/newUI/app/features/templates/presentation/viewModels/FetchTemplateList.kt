package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.features.templates.presentation.viewModels

import di.DIComponent
import templatedata.TemplateDataProvider

/**
 * An out-of-range position publishes nothing, not even an error. Only a null entry for a found key
 * sets errorMessage.
 */
internal suspend fun fetchTemplateList(viewModel: ViewModelEnlistTemplate, categoryPosition: Int) {
    // Retrieve category keys and find the one at the given position
    val categoryName = TemplateDataProvider.getTemplateMap().keys.toList().getOrNull(categoryPosition)

    // Fetch templates from the map based on the category key
    categoryName?.let { category ->
        val templates = TemplateDataProvider.getTemplateMap()[category]?.toMutableList()
        if (templates != null) {
            if (!DIComponent().sharedPreferenceUtils.isTemplateLockActive) {

                // toMutableList copies only the list. These flags change the shared template
                // objects, so they stay unlocked on later calls.
                templates.forEach {
                    it.isLock = false
                }
            } else {
                // Only the template ids saved in preferences get unlocked
                val sharedPreferenceUtils = DIComponent().sharedPreferenceUtils
                // Every saved id must parse as an Int, or toInt throws. Ids with no matching
                // template are ignored.
                val list = (sharedPreferenceUtils.sharedPreferences.getStringSet("templatesIdList", LinkedHashSet())
                    ?: LinkedHashSet())
                    .map { it.toInt() }

                list.toList().forEach { templateId ->
                    templates.find { it.id == templateId }?.isLock = false
                }

            }

            viewModel.templateList.value = templates
        }else{
            viewModel.errorMessage.value = minebex.photoeditor.layout.collagemaker.photo.grid.R.string.error_invalid_data
        }
    }
}
