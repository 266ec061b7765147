/*
 * Carries out one of several edit-text screen operations on a FragmentEditText, chosen by the
 * integer code given at construction. provide() returns a new ListAdapter2 or StickerEditor for
 * codes 0 and 1, and Unit for every other code after acting on the fragment. Code 2 refreshes the
 * UI. Code 3 renders the sticker container to a bitmap, stores it as a custom template and
 * navigates on. Code 4 undoes the selected sticker item, and any other code redoes it.
 */
package unnamed

import androidx.navigation.fragment.findNavController

import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogProgress
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit.FragmentEditText

class EditTextAction(
    val fragment: FragmentEditText,
    val action: Int
) : ValueProvider2 {
    /**
     * Callers must know the code to know the result type, because only codes 0 and 1 return
     * something other than Unit.
     */
    override fun provide(): Any {
        when (action) {
            0 -> {
                return ListAdapter2(fragment.requireContext())
            }

            1 -> {
                return StickerEditor(fragment.requireContext())
            }

            2 -> {
                fragment.updateUi()
            }

            3 -> {
                // Sticker borders are switched off before the container is rendered to a bitmap
                // below.
                fragment.binding.stickerView.setBordersVisible(false)
                val progress = DialogProgress()
                progress.callback = MultiRoleAdapter(16, fragment)
                // The dialog is shown before the size check, so both the observer callback and the
                // zero-size path below must dismiss it.
                progress.show(fragment.childFragmentManager, "dialog_progress")
                val viewModel = fragment.viewModelHolder.getViewModel()
                // A container that has not been laid out has zero size and cannot be rendered; for
                // example width 720 and height 0 skips to the logging path.
                if (fragment.binding.stickerContainer.height > 0 && fragment.binding.stickerContainer.width > 0) {
                    viewModel.createBitmapFromView(fragment.binding.stickerContainer)
                    // Earlier observers are removed first so that repeated Done clicks do not
                    // stack observers that would each insert a template and navigate again.
                    viewModel.bitmapLiveData.removeObservers(fragment.viewLifecycleOwner)
                    viewModel.bitmapLiveData.observe(
                        fragment.viewLifecycleOwner,
                        ObserverWrapper(10) { path: String? ->
                            progress.dismiss(needChecking = false, showStart = false)
                            // A null path from bitmapLiveData is treated as a failed save and only
                            // shows the error toast.
                            if (path != null) {
                                if (viewModel.templateFolderExist) {
                                    // With a null appDatabase the insert is skipped and
                                    // templateInsertedID keeps its old value, but the flow still
                                    // goes on to getTemplateSlots.
                                    viewModel.appDatabase?.insertTemplateUserFile(
                                        "",
                                        0,
                                        0,
                                        fragment.imageCount,
                                        0,
                                        0,
                                        path,
                                        "Custom",
                                        "Custom Template"
                                    )?.let { viewModel.templateInsertedID = it.toInt().toLong() }
                                    // Navigation happens only when getTemplateSlots reports
                                    // success for the saved path.
                                    if (fragment.getTemplateSlots(path, false, null)) {
                                        fragment.findNavController()
                                            .navigate(R.id.fragmentEditNat)
                                    } else {
                                        FragmentUtils.showToast(
                                            fragment,
                                            R.string.something_went_wrong_try_again_later
                                        )
                                    }
                                } else {
                                    FragmentUtils.showToast(
                                        fragment,
                                        R.string.something_went_wrong_try_again_later
                                    )
                                }
                            } else {
                                FragmentUtils.showToast(
                                    fragment,
                                    R.string.something_went_wrong_try_again_later
                                )
                            }
                        })
                    // The bitmap result arrives later through the LiveData observer, so this
                    // returns at once.
                    return Unit
                }
                // The logged message carries both dimensions, for example "height (0) & width
                // (720) must be > 0".
                Analytics.log(
                    "fragmentEditText: onDoneClick",
                    IllegalArgumentException(
                        "Attempt to create bitmap: height (" + fragment.binding.stickerContainer.height +
                                ") & width (" + fragment.binding.stickerContainer.width + ") must be > 0"
                    )
                )
                progress.dismiss(needChecking = false, showStart = false)
                FragmentUtils.showToast(fragment, R.string.something_went_wrong_try_again_later)
                // After a failed render the user is sent back from fragmentEditText instead of
                // staying on a half-finished screen.
                FragmentUtils.navigateBack(fragment, R.id.fragmentEditText)
            }

            4 -> {
                val stickers = fragment.stickerItems
                // Undo needs a selected sticker on the view; without one the attempt is only
                // logged as an event.
                if (fragment.binding.stickerView.currentSticker != null) {
                    fragment.selectedIndex.let {
                        // selectedIndex must fall in 0 until stickers.size; -1 means no selection,
                        // and an index of 3 with three items is skipped.
                        if (it != -1 && it < stickers.size && stickers.isNotEmpty()) {
                            (stickers[fragment.selectedIndex] as StickerItem).undo()
                            (fragment.binding.stickerView.currentSticker as TextSticker).refresh()
                            // The view is invalidated after the refresh so the changed text is
                            // redrawn.
                            fragment.binding.stickerView.invalidate()
                            fragment.refresh()
                        }
                    }
                } else {
                    ParametersBase.logEvent(
                        fragment.requireContext(),
                        "undo",
                        "Elvis",
                        "No Sticker has been selected"
                    )
                }
            }

            else -> {
                // Every code not matched above lands here, so 5 or -1 both perform redo.
                val stickers = fragment.stickerItems
                if (fragment.binding.stickerView.currentSticker != null) {
                    fragment.selectedIndex.let {
                        if (it != -1 && it < stickers.size && stickers.isNotEmpty()) {
                            (stickers[fragment.selectedIndex] as StickerItem).redo()
                            (fragment.binding.stickerView.currentSticker as TextSticker).refresh()
                            fragment.binding.stickerView.invalidate()
                            fragment.refresh()
                        }
                    }
                } else {
                    ParametersBase.logEvent(
                        fragment.requireContext(),
                        "redo",
                        "Elvis",
                        "No Sticker has been selected"
                    )
                }
            }
        }
        return Unit
    }
}
