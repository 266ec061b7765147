package unnamed

import android.widget.FrameLayout
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.ViewUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.CollageViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogDiscard
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogProgress
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit.FragmentEditStickers

/**
 * Kind 0 offers to discard edits or leaves the screen; any other kind captures the sticker
 * container into a bitmap.
 */
class StickerActionTask(val stickers: FragmentEditStickers, val kind: Int) : ValueProvider2 {
    override fun execute(): Any {
        val result = Unit
        val fragment = stickers
        when (kind) {
            0 -> {
                val dialogDiscard = DialogDiscard()
                dialogDiscard.onDiscard = FragmentActionTask(14, fragment)
                val viewModels = fragment.viewModels
                if (viewModels.editState().hasChanges) {
                    // The flag keeps the dialog from opening twice. Clearing hasChanges means a
                    // later call navigates up without asking again.
                    if (!fragment.isDiscardDialogShown) {
                        fragment.isDiscardDialogShown = true
                        viewModels.editState().hasChanges = false
                        dialogDiscard.showDialog(fragment.childFragmentManager, "discard_dialog")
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
                    val progressDialog =
                        DialogProgress()
                    progressDialog.onCancel =
                        DialogCancelAction(15, fragment)
                    progressDialog.showDialog(
                        fragment.childFragmentManager,
                        "dialog_progress"
                    )
                    val collageModel: CollageViewModel =
                        fragment.viewModels.collageViewModel()
                    val container: FrameLayout =
                        (fragment.binding as FragmentEditStickersBinding).stickerContainer
                    collageModel.createBitmapFromView(container)
                    val bitmapLiveData =
                        collageModel.bitmapLiveData
                    val viewLifecycleOwner =
                        fragment.viewLifecycleOwner
                    val bitmapHandler =
                        BitmapResultHandler(7, collageModel, fragment, progressDialog)
                    // The observer is bound to the view lifecycle, so it is removed when the view
                    // is destroyed; being LiveData, it still receives a value posted before it
                    // attached.
                    bitmapLiveData.observe(viewLifecycleOwner, ObserverWrapper(9, bitmapHandler))
                } else {
                    Analytics.logException(
                        "FragmentEditStickers: onDoneClick",
                        IllegalArgumentException(
                            HashCombiner.join(
                                height,
                                width,
                                "Attempt to create bitmap: height (",
                                ") & width (",
                                ") must be > 0"
                            )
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
