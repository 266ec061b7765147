package unnamed

/** The sticker categories, in tab order; one instance for the app (Koin single). */
class StickerState {
    val flower = "Flowers"
    val birthday = "Birthday"
    val sports = "Sports"
    val summer = "Summer"
    val food = "Food"
    val greeting = "Greetings"
    val love = "Love"
    val travel = "Travel"

    fun categories(): List<String> = listOf(flower, birthday, sports, summer, food, greeting, love, travel)
}
