/*
 * Carries out the collage editor's save, discard, navigation and flatten actions for one
 * FragmentCollage, with at choosing the action; 0 returns a new CollageHelper and every other
 * value returns Unit. Action 1 only schedules action 2 on the main thread 300 ms later, and action
 * 2 checks the frame size, shows a progress dialog, asks PicturesViewModel to save the frame
 * background and observes saveLiveData for the outcome. Actions 3 and 4 show a discard dialog only
 * when the current state has changes, actions 5 to 8 finish editing and then navigate away, and
 * any other value flattens the frame into one bitmap background.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.TransactionTooLargeException
import android.util.Log
import android.widget.FrameLayout
import kotlin.jvm.internal.Ref.BooleanRef
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.PicturesViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogDiscard
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogProgress
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.collage.FragmentCollage

// Runs one of the collage screen actions, selected by [at].
class CollageActionRunner(
    @JvmField val fragment: FragmentCollage,
    @JvmField val at: Int
) : () -> Any? {
    override fun invoke(): Any? {
            when(at){
                0 -> {
                     return CollageLayoutBuilder(fragment.requireContext())
                }

                1 -> {
                    // A fresh runner with at 2 is posted, so the save runs on the main thread
                    // after this call has returned, not within it.
                    Handler(Looper.getMainLooper()).postDelayed({ CollageActionRunner(fragment, 2).invoke() }, 300L)
                    return Unit
                }
                2 -> {
                    val added = fragment.isAdded
                    val state = fragment.editSession.collageState
                    // A fragment detached during the delay makes this branch do nothing but return
                    // Unit.
                    if (added) {

                        val height = (fragment.binding as CollageBinding).collageContainer.height
                        val width = (fragment.binding as CollageBinding).collageContainer.width

                        // A zero size, e.g. a frame not yet laid out, cannot yield a bitmap, so
                        // that case logs, shows a message and pops back instead of saving.
                        if (height > 0 && width > 0) {
                            // Handed to both ProgressCallback and SaveResultHandler so that both
                            // work on the same cancellation flag.
                            val isCancelled = BooleanRef()
                            val progress = DialogProgress()
                            // ProgressCallback case 29: cancelling the dialog drops the result.
                            progress.callback = { isCancelled.element = true }
                            // A failure to show the dialog is only logged, and saving still goes
                            // ahead.
                            try {
                                progress.show(fragment.childFragmentManager, "dialog_progress")
                            } catch (e: Exception) {
                                Log.e("TAG_MyTag", "saveImage: ", e)
                            }
                            // Read once and passed to whichever result handler is created below.
                            val currency: String = "FragmentCollage"
                            try {
                                val model: PicturesViewModel = fragment.picturesViewModel()
                                val background: Drawable? = state.background
                                // With a background already in state it is put back on the frame
                                // and saved, and the handler gets 0; otherwise finishEditing runs
                                // first, the frame takes whatever background state holds
                                // afterwards, and the handler gets 1.
                                if (background != null) {
                                    (fragment.binding as CollageBinding).collageContainer.background = background
                                    model.saveImage((fragment.binding as CollageBinding).collageContainer.background)
                                    // LiveData delivers its latest value to a newly active
                                    // observer, so observing after saveImage still reports the
                                    // result.
                                    model.saveLiveData.observe(
                                        fragment.viewLifecycleOwner,
                                        SaveImageCallback(isCancelled, progress, fragment, currency, 0).let { handler -> androidx.lifecycle.Observer<Any> { handler(it.toString()) } }
                                    )
                                } else {
                                    fragment.finishEditing()
                                    (fragment.binding as CollageBinding).collageContainer.background =
                                        state.background
                                    model.saveImage((fragment.binding as CollageBinding).collageContainer.background)
                                    model.saveLiveData.observe(
                                        fragment.viewLifecycleOwner,
                                        SaveImageCallback(isCancelled, progress, fragment, currency, 1).let { handler -> androidx.lifecycle.Observer<Any> { handler(it.toString()) } }
                                    )
                                }
                            }catch (e: TransactionTooLargeException) {
                                // Only TransactionTooLargeException is caught here, and it is
                                // logged under the done-click label.
                                Analytics.logError("FragmentCollage: onDoneClick", e)
                                progress.dismissAllowingStateLoss()
                                FragmentUtils.showMessage(fragment, R.string.something_went_wrong_try_again_later)
                            }
                        } else{
                            // joinMessage merges both sizes with the message pieces before the
                            // failure is logged.
                            Analytics.logError("FragmentCollage: onDoneClick", IllegalArgumentException("Attempt to create bitmap: height ($height) & width ($width) must be > 0"
                                ))
                            FragmentUtils.showMessage(fragment, R.string.something_went_wrong_try_again_later)
                            FragmentUtils.popBackTo(fragment, R.id.fragmentCollage)
                        }
                    }
                    return Unit
                }

                3 -> {
                    val discard = DialogDiscard()
                    // The callback is set before the change check so the dialog is ready whenever
                    // it is shown.
                    // DiscardAction case 10: confirming leaves the collage.
                    discard.callback = { FragmentUtils.popBackTo(fragment, R.id.fragmentCollage) }
                    if (fragment.editSession.collageState.isModified) {
                        // discardShown is only ever set to true in this file, marking that a
                        // discard prompt has appeared.
                        if (!fragment.discardShown) {
                            fragment.discardShown = true
                        }
                        discard.show(fragment.childFragmentManager, "discard_dialog")
                    } else {
                        // With no changes the fragment pops back at once, with no prompt.
                        FragmentUtils.popBackTo(fragment, R.id.fragmentCollage)
                    }
                    return Unit
                }
                4 -> {
                    // Same prompt as action 3 but with warning arguments and WarningAction as
                    // callback; with no changes exitEditor runs directly.
                    if (fragment.editSession.collageState.isModified) {
                            val discard = DialogDiscard()
                            discard.arguments = Bundle().apply {
                                putBoolean("isWarning", true)
                                putBoolean("isDelete", false)
                                putInt("numberOfDelete", 0)
                            }
                            // WarningAction case 10: confirming drops the changes and opens the layout screen.
                            discard.callback = { fragment.editSession.collageState.background = null; fragment.exitEditor() }
                            if (!fragment.discardShown) {
                                fragment.discardShown = true
                            }
                            discard.show(fragment.childFragmentManager, "discard_dialog")
                    } else {
                        fragment.exitEditor()
                    }
                    return Unit
                }

                5 -> {
                    // Of the four navigation routes, only filters logs an analytics event.
                    Analytics.logEvent("COLLAGE_FILTER_SCREEN")
                    // Each route calls finishEditing before navigating away from fragmentCollage.
                    fragment.finishEditing()
                    FragmentUtils.navigate(R.id.fragmentCollage, R.id.action_fragmentCollage_to_fragmentFilters, fragment)
                    return Unit
                }
                6 -> {
                    fragment.finishEditing()
                    FragmentUtils.navigate(R.id.fragmentCollage, R.id.action_fragmentCollage_to_fragmentCollageDraw, fragment)
                    return Unit
                }
                7 -> {
                    fragment.finishEditing()
                    FragmentUtils.navigate(R.id.fragmentCollage, R.id.action_fragmentCollage_to_fragmentCollageText, fragment)
                    return Unit
                }
                8 -> {
                    fragment.finishEditing()
                    FragmentUtils.navigate(R.id.fragmentCollage, R.id.action_fragmentCollage_to_fragmentCollageSticker, fragment)
                    return Unit
                }
                else -> {
                    // The snapshot includes the child views; once they are removed the bitmap
                    // becomes the only background.
                    val frame: FrameLayout = (fragment.binding as CollageBinding).collageContainer
                    val bitmap: Bitmap =
                        BitmapUtils.captureView(0, frame)
                    val bitmapDrawable: BitmapDrawable =
                        BitmapUtils.toDrawable(fragment.requireContext(), bitmap)

                    (fragment.binding as CollageBinding).collageContainer.removeAllViews()
                    (fragment.binding as CollageBinding).collageContainer.background = bitmapDrawable
                    // Storing it in current state keeps state in line with what the frame now
                    // shows.
                    fragment.editSession.collageState.background = bitmapDrawable
                    return Unit

                }
            }
    }
}
