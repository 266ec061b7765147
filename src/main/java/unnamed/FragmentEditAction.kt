/*
 * Dispatches an edit-screen request by mode and, on the save path, turns the current edit view
 * into a saved picture. The delayed-save mode posts a fresh instance with mode 4 to the main
 * looper, and that instance runs the save branch: it checks that the fragment is attached and the
 * view has a size, shows a progress dialog, captures the view, hands it to the pictures view model
 * and observes saveLiveData. The observer from saveObserver then closes the dialog and clears the
 * session's isSaving flag, which the leave mode reads to decide whether to ask before discarding.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.Observer
import kotlin.jvm.internal.Ref
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.ViewUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogDiscard
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogProgress
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit.FragmentEdit

/**
 * Runs one of several actions on the edit fragment, chosen by mode: 0 leaves the screen, 1 the
 * context for the tool labels, 2 the tool strip's palette, 3 schedules a save, and any other value
 * performs the save: the picture is saved to Pictures and the share screen opens with its path.
 */
class FragmentEditAction(
    val editFragment: FragmentEdit,
    val mode: Int
) {
    /**
     * Returns Unit for mode 0, mode 3 and the save branch, a Context for 1 and a
     * ColorPaletteHelper for 2, so callers cast the result by the mode they built.
     */
    fun call(): Any? {
        when (mode) {
            0 -> {
                val discardFragment = DialogDiscard()
                // Confirm leaves the editor (DiscardListener case 12).
                discardFragment.callback = { ViewUtils.navigateBack(editFragment, R.id.fragmentEdit) }
                // The save branch below can raise isSaving and saveObserver clears it, so the
                // confirmation appears only while such a save is unfinished; otherwise the screen
                // is left at once.
                if (editFragment.editSession.getState().isSaving) {
                    // While a discard dialog shows, a second call stacks no other.
                    if (editFragment.childFragmentManager.findFragmentByTag("discard_dialog") == null) {
                        editFragment.discardShown = true
                        discardFragment.show(
                            editFragment.childFragmentManager,
                            "discard_dialog"
                        )
                    }
                } else {
                    ViewUtils.navigateBack(editFragment, R.id.fragmentEdit)
                }
                return Unit
            }

            1 -> {
                return editFragment.requireContext()
            }

            2 -> {
                return ColorPaletteHelper(editFragment.requireContext())
            }

            3 -> {
                // The save is deferred 300 ms on the main thread and this call returns before it
                // starts; if the fragment is detached by then, the isAdded check makes the save do
                // nothing.
                val saveAction = FragmentEditAction(editFragment, 4)
                Handler(Looper.getMainLooper())
                    .postDelayed(
                        { saveAction.call() },
                        300
                    )
                return Unit
            }

            else -> {
                // Declared outside the try so the catch can dismiss the progress dialog when a
                // later step throws after it was shown.
                var shownDialog: DialogProgress? = null
                try {
                    val isNotSuccess = editFragment.isAdded == false
                    val manager = editFragment.editSession
                    val binding = editFragment.binding as FragmentEditBinding
                    // A detached fragment returns Unit with no toast and no navigation.
                    if (!isNotSuccess) {
                        val height = binding.editImage.height
                        val width = binding.editImage.width
                        // Capturing needs a laid-out view: with height 0 and width 1080 the error
                        // reads "height (0) & width (1080) must be > 0", it is logged, a toast
                        // shows and the editor is left.
                        if (height > 0 && width > 0) {
                            // Shared with the observer so only the first saved path is acted on;
                            // each save run gets its own flag.
                            val isSaveCompleted = Ref.BooleanRef()
                            val dialogProgress = DialogProgress()
                            dialogProgress.show(
                                editFragment.childFragmentManager,
                                "dialog_progress"
                            )
                            shownDialog = dialogProgress
                            val trace = AnalyticsHolder.getInstance().getTraceName()
                            val model = editFragment.picturesViewModel()
                            val bitmap = manager.getState().background
                            // With a stored background, that drawable goes on the view and the
                            // freshly captured bitmap is saved; without one, the capture first
                            // becomes the stored background and that drawable itself is saved.
                            if (bitmap != null) {
                                binding.editImage.background = bitmap
                                model.saveImage(
                                    null,
                                    BitmapUtils.captureView(
                                        0,
                                        binding.editImage
                                    )
                                )
                                val saveLiveData = model.saveLiveData
                                val viewLifecycleOwner = editFragment.viewLifecycleOwner
                                val observer = saveObserver(isSaveCompleted, trace, dialogProgress)
                                // Observing with viewLifecycleOwner stops delivery once the
                                // fragment's view is destroyed, so a late save result does not
                                // reach a dead view.
                                saveLiveData.observe(
                                    viewLifecycleOwner,
                                    observer
                                )
                            } else {
                                val fragment = manager.getState()
                                fragment.isSaving = true
                                val bitmap2 =
                                    BitmapUtils.captureView(
                                        0,
                                        binding.editImage
                                    )
                                // Stored in the session state before the view reads it back on the
                                // next step, because saveImage receives the view's background
                                // rather than bitmap2.
                                fragment.background =
                                    BitmapUtils.toDrawable(
                                        editFragment.requireContext(),
                                        bitmap2
                                    )
                                binding.editImage.background =
                                    manager.getState().background
                                model.saveImage(
                                    binding.editImage.background, null
                                )
                                val savedLiveData = model.saveLiveData
                                val lifecycleOwner = editFragment.viewLifecycleOwner
                                val savedObserver = saveObserver(isSaveCompleted, trace, dialogProgress)
                                savedLiveData.observe(
                                    lifecycleOwner,
                                    savedObserver
                                )
                            }
                        } else {
                            val e =
                                IllegalArgumentException("Attempt to create bitmap: height ($height) & width ($width) must be > 0")
                            Analytics.logException("FragmentEdit: onDoneClick", e)
                            ViewUtils.showToast(
                                editFragment,
                                R.string.something_went_wrong_try_again_later
                            )
                            ViewUtils.navigateBack(editFragment, R.id.fragmentEdit)
                        }
                    }
                    return Unit
                } catch (e2: Exception) {
                    Log.e("TAG_MyTag", "saveImage: Exception", e2)
                    shownDialog?.dismissAllowingStateLoss()
                    ViewUtils.showToast(editFragment, R.string.something_went_wrong_try_again_later)
                }
                return Unit
            }
        }
    }

    /**
     * SaveCallback: once the picture is saved (its path posted), the progress closes and the share
     * screen opens with that path; the save happens once per observer.
     */
    private fun saveObserver(isSaveCompleted: Ref.BooleanRef, trace: String, dialogProgress: DialogProgress) =
        object : Observer<Any> {
            override fun onChanged(value: Any) {
                // Values that are not a String are ignored, so only a posted path completes the
                // save.
                if (isSaveCompleted.element || value !is String) return
                isSaveCompleted.element = true
                // Clearing isSaving lets the leave mode exit without the discard dialog from now
                // on.
                editFragment.editSession.getState().isSaving = false
                Log.d("TAG_MyTag", "saveImage: saved $value ($trace)")
                dialogProgress.dismissAllowingStateLoss()
                // The saved path travels to the share screen under the key "path".
                ViewUtils.navigateWithArgs(editFragment, R.id.fragmentEdit, R.id.action_fragmentEdit_to_fragmentShare,
                    Bundle().apply { putString("path", value) })
            }
        }
}
