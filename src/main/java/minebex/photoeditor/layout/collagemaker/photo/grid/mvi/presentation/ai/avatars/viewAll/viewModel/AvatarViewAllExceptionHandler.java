package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.viewAll.viewModel;

import unnamed.CoroutineExceptionHandlerKey;
import unnamed.CoroutineExceptionHandlerRef;
import unnamed.CoroutineLauncher;
import unnamed.TypefaceCallback;
import unnamed.ViewModelBase2;

/*
 * Coroutine exception handler that hands uncaught exceptions back to the view model
 * by launching a coroutine in its scope.
 */
public final class AvatarViewAllExceptionHandler extends ViewModelBase2 implements CoroutineExceptionHandlerRef {

    public final AvatarViewAllViewModel viewModel;

    public AvatarViewAllExceptionHandler(AvatarViewAllViewModel viewModel) {
        // Registers under the handler key, so a coroutine context holding this object uses it as
        // its exception handler.
        super(CoroutineExceptionHandlerKey.INSTANCE);
        this.viewModel = viewModel;
    }

    @Override
    public final void handleException(Throwable exception) {
        // Nothing is handled inline. The exception is passed to a new coroutine in the view
        // model's scope, so the handling runs there.
        CoroutineLauncher.launch(TypefaceCallback.getViewModelScope(viewModel), null, null, new AvatarViewAllViewModel$exceptionHandler$1$1(viewModel, exception, null), 3);
    }
}
