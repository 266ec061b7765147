/*
 * Navigation arguments and directions of the AI tools (safe-args classes, written by hand): the
 * gallery hands the picked picture to the processing screen, which hands the picture and the
 * service's result to the result screen.
 */
package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import minebex.photoeditor.layout.collagemaker.photo.grid.R

/** FragmentCartoon's argument: the picked picture's URI. */
class CartoonArgs(@JvmField val imagePath: String?) : NavArgs {
    fun toBundle() = bundleOf("imagePath" to imagePath)

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = CartoonArgs(bundle.getString("imagePath"))
    }
}

/** Gallery -> cartoon processing. */
class CartoonDirections(private val imagePath: String) : NavDirections {
    override val actionId = R.id.cartoon_process
    override val arguments get() = CartoonArgs(imagePath).toBundle()
}

/** FragmentCartoonResult's arguments: the picture and the cartoon the service made of it. */
class CartoonResultViewModel(@JvmField val originalPath: String, @JvmField val resultPath: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            CartoonResultViewModel(bundle.getString("originalPath")!!, bundle.getString("resultPath")!!)
    }
}

/** Cartoon processing -> result. */
class CartoonResultDirections(private val originalPath: String, private val resultPath: String) : NavDirections {
    override val actionId = R.id.action_fragmentCartoon_to_fragmentCartoonResult
    override val arguments get() = bundleOf("originalPath" to originalPath, "resultPath" to resultPath)
}

/** FragmentColorPop's argument: the picked picture's URI. */
class ColorPopFragmentArgs(@JvmField val imagePath: String?) : NavArgs {
    fun toBundle() = bundleOf("imagePath" to imagePath)

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ColorPopFragmentArgs(bundle.getString("imagePath"))
    }
}

/** Gallery -> colour pop processing. */
class ColorPopDirections(private val imagePath: String) : NavDirections {
    override val actionId = R.id.action_fragmentGalleryColorPop_to_fragmentColorPop
    override val arguments get() = ColorPopFragmentArgs(imagePath).toBundle()
}

/** FragmentColorPopResult's arguments: the picture's URI and the saved colour pop result. */
class ColorPopViewModel(@JvmField val imageUri: String, @JvmField val filePath: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ColorPopViewModel(bundle.getString("imageUri")!!, bundle.getString("filePath")!!)
    }
}

/** Colour pop processing -> result. */
class ColorPopResultDirections(private val imageUri: String, private val filePath: String) : NavDirections {
    override val actionId = R.id.action_fragmentColorPop_to_fragmentColorPopResult
    override val arguments get() = bundleOf("imageUri" to imageUri, "filePath" to filePath)
}

/** FragmentEnhance's argument: the picked picture's URI. */
class EnhanceArgs(@JvmField val imagePath: String?) : NavArgs {
    fun toBundle() = bundleOf("imagePath" to imagePath)

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = EnhanceArgs(bundle.getString("imagePath"))
    }
}

/** Gallery -> enhancer processing. */
class EnhancerDirections(private val imagePath: String) : NavDirections {
    override val actionId = R.id.action_fragmentGalleryEnhancer_to_fragmentEnhance
    override val arguments get() = EnhanceArgs(imagePath).toBundle()
}

/** Enhancer processing -> result (FragmentEnhanceResultArgs). */
class EnhanceNavDirections(private val beforeImageUri: String, private val afterImagePath: String) : NavDirections {
    override val actionId = R.id.action_fragmentEnhance_to_fragmentEnhanceResult
    override val arguments get() = bundleOf("beforeImageUri" to beforeImageUri, "afterImagePath" to afterImagePath)
}
