package unnamed

import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.ViewUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit.FragmentEditBackground

/**
 * Performs one action of the background editing screen, chosen by type: 0 returns the screen's
 * background model, 1 leaves the screen, and any other value renders the background image to a
 * bitmap, which becomes the session picture. Leaving either way ends the chosen background.
 */
class EditBackgroundActions(
    @JvmField val fragment: FragmentEditBackground,
    @JvmField val type: Int
) {
    fun perform(): Any {
        when (type) {
            0 -> return BackgroundViewModel()
            1 -> {
                // The screen is left directly.
                fragment.editSession.getState().type = -1
                ViewUtils.navigateUp(fragment, R.id.fragmentEditBackground)
            }
            else -> {
                val height = fragment.binding.imageBackground.height
                val width = fragment.binding.imageBackground.width
                // A view that has not been laid out reports zero size, and no bitmap can be made
                // from it. That case is reported and the screen is left instead of rendering.
                if (height > 0 && width > 0) {
                    // The picture in its background, as drawn, is the session picture now and the
                    // editor shows it (LambdaDispatcher case 8).
                    val rendered = BitmapUtils.captureView(0, fragment.binding.imageBackground)
                    val state = fragment.editSession.getState()
                    state.bitmap = rendered
                    state.drawable = BitmapUtils.toDrawable(fragment.requireContext(), rendered)
                    state.type = -1
                    ViewUtils.navigateUp(fragment, R.id.fragmentEditBackground)
                } else {
                    Analytics.logException(
                        "fragmentEditBackground: onDoneClick",
                        IllegalArgumentException(
                            "Attempt to create bitmap: height ($height)" +
                                    " & width ($width) must be > 0"
                        )
                    )
                    ViewUtils.showToast(
                        fragment,
                        R.string.something_went_wrong_try_again_later
                    )
                    fragment.editSession.getState().type = -1
                    ViewUtils.navigateUp(fragment, R.id.fragmentEditBackground)
                }
            }
        }
        // Every branch except 0 returns Unit.
        return Unit
    }
}
