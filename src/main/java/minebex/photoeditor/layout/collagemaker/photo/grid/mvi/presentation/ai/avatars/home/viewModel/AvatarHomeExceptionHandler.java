/*
 * Catches exceptions left unhandled by coroutines whose context includes it and relays each one to
 * the home view model's suspending handleError.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.home.viewModel;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineStart;

/*
 * Coroutine exception handler that hands uncaught exceptions back to the view model
 * by launching a coroutine in its scope.
 */
public final class AvatarHomeExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final AvatarHomeViewModel viewModel;

    public AvatarHomeExceptionHandler(AvatarHomeViewModel viewModel) {
        // The key passed up is how the coroutine context finds this element when a child fails.
        super(CoroutineExceptionHandler.Key);
        this.viewModel = viewModel;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        // Launching in viewModelScope ties the error handling to the view model: once that scope
        // is cancelled, the relaunched handleError does not run.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> viewModel.handleError(exception, continuation));
    }
}
