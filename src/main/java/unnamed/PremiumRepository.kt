package unnamed

/** Premium-gated allowances: whether billing is still required and the avatar credits. */
interface PremiumRepository {
    suspend fun resolveAvatarGenerationAccess(): AvatarAccess

    suspend fun decreaseCredit()

    suspend fun isBillingRequired(): Boolean

    suspend fun isPremium(): Boolean
}

/** Whether an avatar may be generated now, or the time left until the credits refill. */
sealed class AvatarAccess {
    object Available : AvatarAccess()
    data class Cooldown(val remainingMillis: Long) : AvatarAccess()
}
