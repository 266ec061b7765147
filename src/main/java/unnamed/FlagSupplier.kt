package unnamed

import org.koin.core.context.GlobalContext

/**
 * The onboarding's ad switches, read from the remote values stored in the preferences
 * (RemoteConfigManager2): a non-zero value turns the placement on. Each value is read when asked.
 */
object FlagSupplier {
    class Flag(private val key: String, private val default: Int) {
        val value: Boolean
            get() = GlobalContext.get().get<PreferencesStore>().preferences.getInt(key, default) != 0
    }

    val interOnBoarding: Flag get() = Flag("PTInterOnBoarding", 1)
    val nativeOnBoardingB: Flag get() = Flag("PTNativeOnBoardingB", 0)
    val bannerOnBoardingB: Flag get() = Flag("PTBannerOnBoardingB", 0)
}
