/*
 * Passes a coroutine error to whichever of two template view models built this handler. Each
 * constructor stores the model together with a kind tag: 0 for TemplateListViewModel and 1 for
 * TemplatesViewModel. handleException uses the tag to cast the model back and launch a follow-up
 * job in that model's own scope, handing the job the throwable.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.templates.viewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineStart;

public final class TemplateExceptionHandler
        extends AbstractCoroutineContextElement
        implements CoroutineExceptionHandler {

    public final int kind;
    public final ViewModel model;

    public TemplateExceptionHandler(
            TemplateListViewModel templateListViewModel) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 0;
        this.model = templateListViewModel;
    }

    public TemplateExceptionHandler(
            TemplatesViewModel templateListViewModel) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 1;
        this.model = templateListViewModel;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable th) {
        ViewModel model;
        int i;
        switch (this.kind) {
            case 0:
                model = this.model;
                i = 0;
                break;
            default:
                i = 1;
                model = this.model;
                break;
        }
        // The casts below hold because kind and model are only ever set together by the
        // constructors. Any kind other than 0 takes the TemplatesViewModel branch.
        switch (i) {
            case 0:
                TemplateListViewModel listModel = (TemplateListViewModel) model;
                BuildersKt.launch(ViewModelKt.getViewModelScope(listModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> listModel.handleError(th, continuation));
                return;
            default:
                TemplatesViewModel templatesModel = (TemplatesViewModel) model;
                BuildersKt.launch(ViewModelKt.getViewModelScope(templatesModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
                    templatesModel.handleError(th);
                    return Unit.INSTANCE;
                });
                return;
        }
    }
}
