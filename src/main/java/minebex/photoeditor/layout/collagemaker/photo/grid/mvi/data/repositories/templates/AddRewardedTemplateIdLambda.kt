/*
 * Marks a template id as rewarded by adding its string form to the "templatesIdList" string set in
 * preferences. Adding the same id again changes nothing.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.repositories.templates

import androidx.core.content.edit

class AddRewardedTemplateIdLambda(
    private val repository: RewardedTemplatesRepositoryImpl,
    private val id: Int
) {
    operator fun invoke() {
        val prefs = repository.preferences.prefs
        // The stored set is copied before it is changed, because the set returned by getStringSet
        // must not be modified in place.
        val idSet = prefs.getStringSet("templatesIdList", emptySet()).orEmpty().toMutableSet()
        idSet.add(id.toString())
        prefs.edit { putStringSet("templatesIdList", idSet) }
    }
}
