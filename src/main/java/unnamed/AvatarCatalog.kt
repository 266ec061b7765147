/*
 * The local avatar catalog that AvatarRepositoryImpl serves (the lists LazyFactory cases 3-7 built):
 * style categories, per-gender head-shot sections and per-gender football avatars. Each item's id is
 * the category the avatar service receives.
 */
package unnamed

import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.models.avatars.AvatarItem

object AvatarCatalog {
    private fun item(id: String, title: String) = AvatarItem(id, title, "$title portrait", "")

    private fun section(key: String, title: String, vararg styles: String) =
        AvatarCategory(key, title, styles.map { item("${key}_${it.lowercase()}", it) })

    val categories: List<AvatarCategory> by lazy {
        listOf(
            section("fantasy", "Fantasy", "Elf", "Wizard", "Knight"),
            section("anime", "Anime", "Hero", "School", "Samurai"),
            section("retro", "Retro", "Eighties", "Noir", "Pop Art"),
        )
    }

    val maleHeadShots: List<AvatarCategory> by lazy {
        listOf(
            section("male_business", "Business", "Suit", "Studio", "Office"),
            section("male_casual", "Casual", "Street", "Beach", "Park"),
        )
    }

    val femaleHeadShots: List<AvatarCategory> by lazy {
        listOf(
            section("female_business", "Business", "Suit", "Studio", "Office"),
            section("female_casual", "Casual", "Street", "Beach", "Park"),
        )
    }

    val maleAvatars: List<AvatarItem> by lazy { listOf(item("football_male_home", "Home Kit"), item("football_male_away", "Away Kit")) }

    val femaleAvatars: List<AvatarItem> by lazy { listOf(item("football_female_home", "Home Kit"), item("football_female_away", "Away Kit")) }
}
