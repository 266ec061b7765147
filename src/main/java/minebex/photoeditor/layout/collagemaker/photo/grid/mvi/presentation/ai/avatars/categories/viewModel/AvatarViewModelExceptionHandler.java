/*
 * Routes uncaught coroutine failures from the avatar categories or avatar list view model back
 * into that view model's handleError. One class serves both screens: the constructor that is
 * chosen fixes handlerType and target. handleException then casts target back according to
 * handlerType.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.categories.viewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineStart;

public final class AvatarViewModelExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    // 0: categories view model, 1: list view model
    public final int handlerType;
    public final ViewModel target;

    public AvatarViewModelExceptionHandler(AvatarCategoriesViewModel avatarCategoriesViewModel) {
        // Registering under CoroutineExceptionHandler.Key lets the coroutine machinery find this
        // element when it is placed in a context.
        super(CoroutineExceptionHandler.Key);
        this.handlerType = 0;
        this.target = avatarCategoriesViewModel;
    }

    public AvatarViewModelExceptionHandler(AvatarListViewModel avatarListViewModel) {
        super(CoroutineExceptionHandler.Key);
        this.handlerType = 1;
        this.target = avatarListViewModel;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        switch (this.handlerType) {
            case 0:
                AvatarCategoriesViewModel categoriesViewModel = (AvatarCategoriesViewModel) this.target;
                // handleError is a suspend function and handleException is not, so a new coroutine
                // is launched in the view model's scope to call it. That coroutine is cancelled
                // along with the scope.
                BuildersKt.launch(ViewModelKt.getViewModelScope(categoriesViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> categoriesViewModel.handleError(exception, continuation));
                break;
            // Any handlerType other than 0 takes this branch; the only other value set here is 1,
            // from the list view model constructor.
            default:
                AvatarListViewModel listViewModel = (AvatarListViewModel) this.target;
                BuildersKt.launch(ViewModelKt.getViewModelScope(listViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> listViewModel.handleError(exception, continuation));
                break;
        }
    }
}
