/*
 * Reads back the rewarded template ids as ints and drops entries that do not parse. The order
 * follows set iteration.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.repositories.templates

class GetRewardedTemplateIdsLambda(private val repository: RewardedTemplatesRepositoryImpl) {
    operator fun invoke(): ArrayList<Int> = repository.preferences.prefs
        .getStringSet("templatesIdList", emptySet())
        .orEmpty()
        .mapNotNullTo(arrayListOf()) { it.toIntOrNull() }
}
