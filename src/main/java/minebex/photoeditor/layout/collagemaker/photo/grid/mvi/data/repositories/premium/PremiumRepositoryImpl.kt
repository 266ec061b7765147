/*
 * Gates avatar generation behind a daily credit allowance kept in preferences, and every call runs
 * on the injected dispatcher. When billing is not required, access is always Available and credits
 * are never spent. decreaseCredit counts down from a default of 2 and stamps the time when credits
 * reach zero. resolveAvatarGenerationAccess refills to 2 once 86400000 ms (24 hours) have passed
 * since that stamp; until then it returns Cooldown with the time left.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.repositories.premium

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import unnamed.AvatarAccess
import unnamed.PremiumRepository
import unnamed.PreferencesStore

class PremiumRepositoryImpl(
    private val preferences: PreferencesStore,
    private val dispatcher: CoroutineDispatcher
) : PremiumRepository {
    override suspend fun resolveAvatarGenerationAccess(): AvatarAccess = withContext(dispatcher) {
        if (!preferences.isBillingRequired()) {
            return@withContext AvatarAccess.Available
        }

        // A missing key reads as 2, so a new install starts with credits.
        val creditsAreLow = preferences.prefs.getInt(
            "avatarCredit",
            2
        ) <= 0
        if (creditsAreLow) {
            val depletedAt = preferences.prefs.getLong(
                "avatarCreditsDepletedAt",
                0L
            )
            // A stamp of 0 means no depletion time is recorded. For example, depletedAt = 1000 and
            // now = 86401000 gives 0, so credits refill.
            if (depletedAt != 0L && (depletedAt + 86400000L) - System.currentTimeMillis() <= 0) {
                preferences.prefs.edit().putInt("avatarCredit", 2).apply()
                preferences.setAvatarCreditsDepletedAt(0L)
            }
        }

        val hasCredits = preferences.prefs.getInt(
            "avatarCredit",
            2
        ) > 0
        if (hasCredits) {
            return@withContext AvatarAccess.Available
        }

        var depletedAt = preferences.prefs.getLong(
            "avatarCreditsDepletedAt",
            0L
        )
        // If credits are zero but no stamp is recorded, the cooldown starts now and the full day
        // is returned.
        if (depletedAt == 0L) {
            depletedAt = System.currentTimeMillis()
            preferences.setAvatarCreditsDepletedAt(depletedAt)
            return@withContext AvatarAccess.Cooldown(86400000L)
        }

        // Example: credits ran out one hour (3600000 ms) ago, so 86400000 - 3600000 = 82800000 ms
        // remain.
        val remainingTime = (depletedAt + 86400000L) - System.currentTimeMillis()
        if (remainingTime > 0) {
            return@withContext AvatarAccess.Cooldown(remainingTime)
        }

        // The cooldown is over, so the allowance is restored and the stamp is cleared.
        preferences.prefs.edit().putInt("avatarCredit", 2).apply()
        preferences.setAvatarCreditsDepletedAt(0L)
        AvatarAccess.Available
    }

    override suspend fun decreaseCredit(): Unit = withContext(dispatcher) {
        if (preferences.isBillingRequired()) {
            val credits = preferences.prefs.getInt(
                "avatarCredit",
                2
            ) - 1
            // Clamping at 0 means repeated calls never store a negative count. Each call that ends
            // at zero rewrites the stamp, so another call at zero restarts the 24-hour wait.
            val updatedCredits = maxOf(credits, 0)
            preferences.prefs.edit().putInt("avatarCredit", updatedCredits).apply()
            if (updatedCredits == 0) {
                preferences.setAvatarCreditsDepletedAt(System.currentTimeMillis())
            }
        }
    }

    override suspend fun isBillingRequired(): Boolean = withContext(dispatcher) {
        preferences.isBillingRequired()
    }

    /** Premium is a user who needs no billing (the editors' premium checks). */
    suspend fun getPremiumStatus(): Boolean = !isBillingRequired()

    override suspend fun isPremium(): Boolean = getPremiumStatus()
}
