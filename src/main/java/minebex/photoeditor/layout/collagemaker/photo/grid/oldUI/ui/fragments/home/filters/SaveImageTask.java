/*
 * Shows a progress dialog and starts the filters save coroutine for a FragmentFilters screen, then
 * returns Unit. It does nothing when the fragment is no longer added. A failure to show the dialog
 * is only logged, so the coroutine still launches on a main-dispatcher scope with the fragment and
 * the same dialog.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.filters;

import android.util.Log;

import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogProgress;

import unnamed.CoroutineDispatcher;
import unnamed.CoroutineDispatchers;
import unnamed.CoroutineLauncher;
import unnamed.CoroutineScopeProvider;
import unnamed.DialogDismissListener;
import unnamed.MainDispatcherHolder;
import unnamed.Producer;
import unnamed.Unit;

public final class SaveImageTask implements Producer {

    public final FragmentFilters fragment;

    public SaveImageTask(FragmentFilters fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object execute() {
        FragmentFilters fragment = this.fragment;
        // getChildFragmentManager throws when the fragment is not attached, so this guard must
        // stay before it.
        if (!fragment.isAdded()) return Unit.INSTANCE;

        DialogProgress dialogProgress = new DialogProgress();
        dialogProgress.dismissListener = new DialogDismissListener(17, fragment);

        // Catching here keeps the save running even when the dialog cannot be shown.
        try {
            dialogProgress.showDialog(fragment.getChildFragmentManager(), "dialog_progress");
        }
        catch (Exception e) {
            Log.e("TAG_MyTag", "saveImage: ", e);
        }

        CoroutineDispatcher defaultDispatcher = CoroutineDispatchers.DEFAULT;
        CoroutineLauncher.launch(CoroutineScopeProvider.createScope(MainDispatcherHolder.dispatcher), null, null, new FragmentFilters$saveImage$1$1$2(fragment, dialogProgress, null), 3);

        return Unit.INSTANCE;
    }
}
