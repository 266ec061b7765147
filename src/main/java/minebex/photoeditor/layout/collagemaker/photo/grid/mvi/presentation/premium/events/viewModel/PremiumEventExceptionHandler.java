package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.events.viewModel;

import unnamed.CoroutineExceptionHandlerKey;
import unnamed.CoroutineExceptionHandlerRef;
import unnamed.CoroutineLauncher;
import unnamed.TypefaceCallback;
import unnamed.ViewModelBase2;

// Forwards uncaught coroutine errors to the view model on its own scope.
public final class PremiumEventExceptionHandler extends ViewModelBase2 implements CoroutineExceptionHandlerRef {
    public final PremiumEventViewModel viewModel;

    public PremiumEventExceptionHandler(PremiumEventViewModel premiumEventViewModel) {
        // Registered under the exception handler key so contexts holding this element route
        // uncaught failures here.
        super(CoroutineExceptionHandlerKey.KEY);
        this.viewModel = premiumEventViewModel;
    }

    @Override
    public final void handleException(Throwable throwable) {
        // The view model handles the throwable later, in a separate launch on its own scope.
        CoroutineLauncher.launch(TypefaceCallback.getViewModelScope(this.viewModel), null, null, new PremiumEventViewModel$exceptionHandler$1$1(this.viewModel, throwable, null), 3);
    }
}
