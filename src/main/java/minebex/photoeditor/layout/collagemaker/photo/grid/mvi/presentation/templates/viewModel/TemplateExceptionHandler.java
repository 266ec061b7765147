/*
 * Passes a coroutine error to whichever of two template view models built this handler. Each
 * constructor stores the model together with a kind tag: 0 for TemplateListViewModel and 1 for
 * TemplatesViewModel. handleException uses the tag to cast the model back and launch a follow-up
 * job in that model's own scope, handing the job the throwable.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.templates.viewModel;

import unnamed.BaseViewModel;
import unnamed.ContextElementBase;
import unnamed.ContextKey;
import unnamed.CoroutineErrorHandler;
import unnamed.CoroutineLauncher;
import unnamed.ViewModelScopes;

public final class TemplateExceptionHandler
        extends ContextElementBase
        implements CoroutineErrorHandler {

    public final int kind;
    public final BaseViewModel model;

    public TemplateExceptionHandler(
            TemplateListViewModel templateListViewModel) {
        super(ContextKey.EXCEPTION_HANDLER);
        this.kind = 0;
        this.model = templateListViewModel;
    }

    public TemplateExceptionHandler(
            TemplatesViewModel templateListViewModel) {
        super(ContextKey.EXCEPTION_HANDLER);
        this.kind = 1;
        this.model = templateListViewModel;
    }

    @Override
    public final void handleException(Throwable th) {
        BaseViewModel model;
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
                CoroutineLauncher.launch(ViewModelScopes.scopeOf((TemplateListViewModel) model), null, null, new TemplateListViewModel$exceptionHandler$1$1((TemplateListViewModel) model, th, null), 3);
                return;
            default:
                CoroutineLauncher.launch(ViewModelScopes.scopeOf((TemplatesViewModel) model), null, null, new TemplatesViewModel$exceptionHandler$1$1((TemplatesViewModel) model, th, null), 3);
                return;
        }
    }
}
