package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.categories.viewModel;

import unnamed.CoroutineExceptionHandlerKey;
import unnamed.CoroutineExceptionHandlerRef;
import unnamed.CoroutineLauncher;
import unnamed.TypefaceCallback;
import unnamed.ViewModelBase;
import unnamed.ViewModelBase2;

/**
 * One handler class serves both avatar view models. The constructor used fixes handlerType and
 * target together.
 */
public final class AvatarViewModelExceptionHandler extends ViewModelBase2 implements CoroutineExceptionHandlerRef {

    // 0: categories view model, 1: list view model
    public final int handlerType;
    public final ViewModelBase target;

    public AvatarViewModelExceptionHandler(AvatarCategoriesViewModel avatarCategoriesViewModel) {
        super(CoroutineExceptionHandlerKey.INSTANCE);
        this.handlerType = 0;
        this.target = avatarCategoriesViewModel;
    }

    public AvatarViewModelExceptionHandler(AvatarListViewModel avatarListViewModel) {
        super(CoroutineExceptionHandlerKey.INSTANCE);
        this.handlerType = 1;
        this.target = avatarListViewModel;
    }

    @Override
    public final void handleException(Throwable exception) {
        // Any type other than 0 takes the list branch. The cast holds only because each
        // constructor pairs its type with the matching target.
        switch (this.handlerType) {
            case 0:
                AvatarCategoriesViewModel categoriesViewModel = (AvatarCategoriesViewModel) this.target;
                // The exception is handed to a new coroutine in the view model's scope rather than
                // being handled inline.
                CoroutineLauncher.launch(TypefaceCallback.viewModelScope(categoriesViewModel), null, null, new AvatarCategoriesViewModel$exceptionHandler$1$1(categoriesViewModel, exception, null), 3);
                break;
            default:
                AvatarListViewModel listViewModel = (AvatarListViewModel) this.target;
                CoroutineLauncher.launch(TypefaceCallback.viewModelScope(listViewModel), null, null, new AvatarListViewModel$exceptionHandler$1$1(listViewModel, exception, null), 3);
                break;
        }
    }
}
