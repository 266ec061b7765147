/* Navigation arguments of the avatar home, guidelines and result screens (read through navArgs). */
package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.models.avatars.AvatarItem

/** isMale: the gender chosen on the gender screen; the home writes back the one it shows. */
class AvatarHomeFragmentArgs(var isMale: Boolean) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = AvatarHomeFragmentArgs(bundle.getBoolean("isMale", true))
    }
}

/** The chosen avatar style, handed on to the choose-photos screen. */
class AvatarGuidelinesFragmentArgs(val itemAvatar: AvatarItem) : NavArgs {
    fun toBundle(): Bundle = bundleOf("itemAvatar" to itemAvatar)

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AvatarGuidelinesFragmentArgs {
            bundle.classLoader = AvatarItem::class.java.classLoader
            return AvatarGuidelinesFragmentArgs(requireNotNull(bundle.getParcelable("itemAvatar")) { "Required argument \"itemAvatar\" is missing" })
        }
    }
}

/** avatarData: the path of the generated avatar. */
class AvatarResultArgs(val avatarData: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            AvatarResultArgs(requireNotNull(bundle.getString("avatarData")) { "Required argument \"avatarData\" is missing" })
    }
}
