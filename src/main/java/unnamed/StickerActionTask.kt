package unnamed

import android.widget.FrameLayout
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.ViewUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogDiscard
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit.FragmentEditStickers

/**
 * Kind 0 offers to discard edits or leaves the screen; any other kind captures the sticker
 * container into a bitmap, which becomes the session picture.
 */
class StickerActionTask(val stickers: FragmentEditStickers, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        val result = Unit
        val fragment = stickers
        when (kind) {
            0 -> {
                val dialogDiscard = DialogDiscard()
                // Confirm leaves the sticker screen (FragmentActionTask case 14).
                dialogDiscard.callback = {
                    fragment.editSession.getState().hasChanges = false
                    ViewUtils.navigateUp(fragment, R.id.fragmentEditStickers)
                }
                val viewModels = fragment.editSession
                if (viewModels.getState().hasChanges) {
                    // Only one discard dialog shows at a time. hasChanges is cleared only when the
                    // discard is confirmed.
                    if (fragment.childFragmentManager.findFragmentByTag("discard_dialog") == null) {
                        fragment.isDiscardDialogShown = true
                        dialogDiscard.show(fragment.childFragmentManager, "discard_dialog")
                    }
                } else {
                    ViewUtils.navigateUp(fragment, R.id.fragmentEditStickers)
                }
            }
            else -> {
                val height =
                    (fragment.binding as FragmentEditStickersBinding).stickerContainer.height
                val width =
                    (fragment.binding as FragmentEditStickersBinding).stickerContainer.width
                // Both sides must be positive before capture. Otherwise the sizes are logged as an
                // exception, a toast is shown and the screen is left.
                if (height > 0 && width > 0) {
                    (fragment.binding as FragmentEditStickersBinding).stickerView.setEditing(false)
                    // The picture with its stickers, as drawn, is the session picture now and the
                    // editor shows it (LambdaDispatcher case 11).
                    val container: FrameLayout =
                        (fragment.binding as FragmentEditStickersBinding).stickerContainer
                    val rendered = BitmapUtils.captureView(0, container)
                    val state = fragment.editSession.getState()
                    state.bitmap = rendered
                    state.drawable = BitmapUtils.toDrawable(fragment.requireContext(), rendered)
                    state.hasChanges = false
                    ViewUtils.navigateUp(fragment, R.id.fragmentEditStickers)
                } else {
                    Analytics.logException(
                        "FragmentEditStickers: onDoneClick",
                        IllegalArgumentException(
                            "Attempt to create bitmap: height ($height) & width ($width) must be > 0"
                        )
                    )
                    ViewUtils.showToast(fragment, R.string.something_went_wrong_try_again_later)
                    ViewUtils.navigateUp(fragment, R.id.fragmentEditStickers)
                }
            }
        }
        return result
    }
}
