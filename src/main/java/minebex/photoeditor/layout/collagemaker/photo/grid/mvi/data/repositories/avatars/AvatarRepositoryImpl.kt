/*
 * Serves avatar catalog data on the injected dispatcher. Category summaries and items come from a
 * lazily built category list, while head-shot sections are produced on each call by
 * buildFootballAvatars for the given flag.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.repositories.avatars

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.models.avatars.AvatarItem
import unnamed.AvatarCatalog
import unnamed.AvatarCategory
import unnamed.AvatarRepository

class AvatarRepositoryImpl(
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    private val categories: Lazy<List<AvatarCategory>>
) : AvatarRepository {
    /**
     * Copies each category with an empty items list, so callers get keys and titles only.
     */
    suspend fun getCategorySummaries(): List<AvatarCategory> = withContext(ioDispatcher) {
        categories.value.map { AvatarCategory(key = it.key, title = it.title, items = emptyList()) }
    }

    /**
     * An unknown key yields an empty list rather than null.
     */
    suspend fun getItemsByCategory(categoryKey: String): List<AvatarItem> = withContext(ioDispatcher) {
        categories.value
            .firstOrNull { it.key == categoryKey }
            ?.items
            .orEmpty()
    }

    override suspend fun getHeadShotSections(isFemale: Boolean): List<AvatarCategory> = withContext(ioDispatcher) {
        buildFootballAvatars(isFemale)
    }

    /**
     * Rebuilds the whole section list on every call, then picks one by key, and no match gives an
     * empty list.
     */
    override suspend fun getHeadShotItemsByCategory(isFemale: Boolean, categoryKey: String): List<AvatarItem> =
        withContext(ioDispatcher) {
            buildFootballAvatars(isFemale)
                .firstOrNull { it.key == categoryKey }
                ?.items
                .orEmpty()
        }

    /**
     * A section with id football_avatar holding that gender's avatars, followed by that gender's
     * head-shot sections.
     */
    fun buildFootballAvatars(isFemale: Boolean): List<AvatarCategory> =
        listOf(
            AvatarCategory(
                "football_avatar", "Football Avatar",
                if (isFemale) AvatarCatalog.femaleAvatars else AvatarCatalog.maleAvatars
            )
        ) + if (isFemale) AvatarCatalog.femaleHeadShots else AvatarCatalog.maleHeadShots
}
