package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.repositories.templates

/** The ids of the templates a user unlocked by watching a rewarded ad. */
interface RewardedTemplatesRepository {
    suspend fun addRewardedTemplateId(templateId: Int)

    suspend fun getRewardedTemplateIds(): List<Int>
}
