/*
 * Handles one of two completions, chosen by mCallback, and reads the other three fields with a
 * different meaning in each. Case 0 takes a bitmap, stores it, closes the progress dialog and
 * opens the colour picker unless the run was cancelled. Any other value passes the completion
 * token to the handler.
 */
package unnamed

import android.graphics.Bitmap
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.ViewUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogProgress
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit.FragmentEditBackground

class BackgroundCallback(
    @JvmField val mCallback: Int,
    @JvmField val mTarget: Any?,
    @JvmField val mCancelled: Any?,
    @JvmField val mFragment: Any?
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (mCallback) {
            0 -> {
                // The bitmap is stored before the cancel check, so a cancelled run still leaves it
                // in BitmapHolder; a null argument clears it.
                BitmapHolder.bitmap = p1 as Bitmap?
                (mTarget as DialogProgress).dismissDialog(false, false)
                // The BooleanRef is a mutable box shared with whoever built this callback, so a
                // cancel set after construction is still seen here.
                if (!(mCancelled as Ref.BooleanRef).element) {
                    val fragmentEditBackground = mFragment as FragmentEditBackground
                    ViewUtils.navigate(
                        R.id.fragmentEditBackground,
                        R.id.action_fragmentEditBackground_to_fragmentCollagePickColor,
                        fragmentEditBackground
                    )
                }
            }
            else -> {
                // The argument is only cast here; the token the handler receives comes from
                // mFragment.
                p1 as Throwable?
                val token = mFragment as CompletionToken?
                val handler = mCancelled as ContinuationHandler
                val dispatcher = mTarget as TaskDispatcher
                val context = EmptyCoroutineContext
                // Hand the token over on the dispatcher when it asks for it, otherwise directly.
                if (dispatcher.isDispatchNeeded(context)) {
                    // When the dispatcher asks for dispatch, the handler and token are wrapped in
                    // a HandlerRunnable of type 6.
                    dispatcher.dispatch(context, HandlerRunnable(6, handler, token))
                } else {
                    handler.handle(token)
                }
            }
        }
        // Each branch returns Unit to satisfy the (Any?) -> Any? signature.
        return Unit
    }
}
