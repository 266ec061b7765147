/*
 * Passes exceptions that coroutines leave uncaught to PremiumViewModel once this element is in
 * their coroutine context.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.premiumHome.viewModel;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineStart;

// Forwards uncaught coroutine errors to the view model on its own scope.
public final class PremiumHomeExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final PremiumViewModel viewModel;

    public PremiumHomeExceptionHandler(PremiumViewModel premiumViewModel) {
        super(CoroutineExceptionHandler.Key);
        // The key places this element in the context's exception-handler slot, replacing any
        // earlier handler there.
        this.viewModel = premiumViewModel;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
        // Since handleError suspends, it is started in a new coroutine on viewModelScope; nothing
        // runs for errors that arrive after the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> this.viewModel.handleError(throwable, continuation));
    }
}
