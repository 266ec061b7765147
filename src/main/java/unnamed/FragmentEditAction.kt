package unnamed

import android.os.Handler
import android.os.Looper
import android.util.Log
import kotlin.jvm.internal.Ref
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.ViewUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogDiscard
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogProgress
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit.FragmentEdit

/**
 * Runs one of several actions on the edit fragment, chosen by mode: 0 leaves the screen, 1 and 2
 * build adapters, 3 schedules a save, and any other value performs the save.
 */
class FragmentEditAction(
    val editFragment: FragmentEdit,
    val mode: Int
) : ValueProvider2 {
    override fun call(): Any? {
        when (mode) {
            0 -> {
                val discardFragment = DialogDiscard()
                discardFragment.listener = DiscardListener(12, editFragment)
                // While a save is under way, leaving the screen asks for confirmation. Otherwise
                // the screen is left straight away.
                if (editFragment.drawableManager.getState().isSaving) {
                    // discardShown stops a second call from stacking another discard dialog.
                    if (!editFragment.discardShown) {
                        editFragment.discardShown = true
                        discardFragment.showDialog(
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
                return ItemsAdapter(editFragment.hostContext())
            }

            2 -> {
                return ListAdapter2(editFragment.hostContext())
            }

            3 -> {
                // Mode 4 falls through to the save branch. It runs on the main thread 300 ms
                // later.
                val saveAction = FragmentEditAction(editFragment, 4)
                Handler(Looper.getMainLooper())
                    .postDelayed(
                        DelayedAction(2, saveAction),
                        300
                    )
                return Unit
            }

            else -> {
                try {
                    // If the fragment is not attached, nothing is saved and the call still returns
                    // Unit.
                    val isNotSuccess = editFragment.isAdded == false
                    val manager = editFragment.drawableManager
                    if (!isNotSuccess) {
                        val height = editFragment.binding.image.height
                        val width = editFragment.binding.image.width
                        // A view with zero width or height cannot be captured into a bitmap. In
                        // that case the save is abandoned, a toast is shown and the screen is
                        // closed.
                        if (height > 0 && width > 0) {
                            // Shared by the progress dialog callback and the save observer, so
                            // both can see whether the save has finished.
                            val isSaveCompleted = Ref.BooleanRef()
                            val dialogProgress = DialogProgress()
                            dialogProgress.callback = Keyframes(1, editFragment, isSaveCompleted)
                            dialogProgress.showDialog(
                                editFragment.childFragmentManager,
                                "dialog_progress"
                            )
                            val trace = AnalyticsHolder.getInstance().getTraceName()
                            val model = editFragment.getPicturesViewModel()
                            val bitmap = manager.getState().background
                            // An existing background is applied to the view, and the captured view
                            // is what gets saved.
                            if (bitmap != null) {
                                editFragment.binding.image.background = bitmap
                                model.saveImage(
                                    null,
                                    BitmapUtils.captureView(
                                        0,
                                        editFragment.binding.image
                                    )
                                )
                                val saveLiveData = model.saveLiveData
                                val viewLifecycleOwner = editFragment.viewLifecycleOwner
                                val provider = SaveCallback(isSaveCompleted, editFragment, trace, dialogProgress, 1)
                                val observer = ObserverWrapper(7,  provider)
                                saveLiveData.observe(
                                    viewLifecycleOwner,
                                    observer
                                )
                            } else {
                                val fragment = manager.getState()
                                // Set before capturing, so that mode 0 called during the save
                                // shows the discard dialog.
                                fragment.isSaving = true
                                val bitmap2 =
                                    BitmapUtils.captureView(
                                        0,
                                        editFragment.binding.image
                                    )
                                fragment.background =
                                    BitmapUtils.toDrawable(
                                        editFragment.hostContext(),
                                        bitmap2
                                    )
                                // The captured drawable becomes the view's background and is the
                                // value passed to saveImage.
                                editFragment.binding.image.background =
                                    manager.getState().background
                                model.saveImage(
                                    editFragment.binding.image.background
                                )
                                val savedLiveData = model.saveLiveData
                                val lifecycleOwner = editFragment.viewLifecycleOwner
                                val obj = SaveCallback(isSaveCompleted, editFragment, trace, dialogProgress, 0)
                                val savedObserver = ObserverWrapper(7, obj)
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
                }
                return Unit
            }
        }
    }
}
