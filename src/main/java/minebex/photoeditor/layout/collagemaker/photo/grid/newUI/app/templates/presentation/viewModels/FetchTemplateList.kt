/*
 * Selects the template category at a given position in the template map's key order and passes its
 * items to templateListLiveData. With the template lock setting off, every item is unlocked;
 * otherwise only items whose id is in the stored templatesIdList set are unlocked. An out-of-range
 * position sends nothing at all.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.templates.presentation.viewModels

import dev.dalrivia.templates.models.TemplateItem
import helpers.EditStateHolder
import java.util.LinkedHashSet
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import templatedata.TemplateData

fun fetchTemplateList(viewModel: ViewModelEnlistTemplate, position: Int) {
    val folders = TemplateData.getTemplateMap()
    // getOrNull turns a position outside the key list into null instead of throwing.
    val name = TemplateData.getTemplateMap().keys.toList().getOrNull(position)
    if (name != null) {
        // toMutableList copies only the list, so setLock below changes the TemplateItem objects
        // held in the map itself.
        val selectedData: MutableList<TemplateItem>? = folders[name]?.toMutableList()
        if (selectedData != null) {
            if (!EditStateHolder().sharedPreferenceUtils.isTemplateLockEnabled()) {
                for (item in selectedData) {
                    item.setLock(false)
                }
            } else {
                val sharedPreferenceUtils = EditStateHolder().sharedPreferenceUtils
                // Ids of the templates stored as unlocked
                val ids = (sharedPreferenceUtils.sharedPreferences.getStringSet("templatesIdList", LinkedHashSet())
                    ?: LinkedHashSet()).map { it.toInt() }
                val purchasedIds = ids.toList()
                for (id in purchasedIds) {
                    // An id with no matching item in this category is skipped, and only the first
                    // item with that id is unlocked.
                    selectedData.firstOrNull { it.id == id }?.setLock(false)
                }
            }
            viewModel.templateListLiveData.i(selectedData)
        } else {
            viewModel.errorLiveData.i(R.string.something_went_wrong_try_again_later)
        }
    }
}
