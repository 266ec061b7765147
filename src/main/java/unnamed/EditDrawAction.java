package unnamed;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.ViewUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogDiscard;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogProgress;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit.FragmentEditDraw;

/**
 * Runs one of the draw editor's actions, chosen by actionId: 0 returns the brush view's context, 1
 * handles back, 2 handles done, 3 undoes and any other value redoes.
 */
public final class EditDrawAction implements ValueProvider2 {
    public final int actionId;
    public final FragmentEditDraw drawFragment;

    public EditDrawAction(FragmentEditDraw drawFragment, int actionId) {
        this.actionId = actionId;
        this.drawFragment = drawFragment;
    }

    @Override
    public final Object execute() {
        int actionId = this.actionId;
        Unit unit = Unit.INSTANCE;
        FragmentEditDraw drawFragment = this.drawFragment;
        switch (actionId) {
            case 0:
                BindingHolder binding = drawFragment.binding;
                // The cast expects the fragment's binding to be a RecyclerBrushEditBinding.
                return ((RecyclerBrushEditBinding) binding).brushView.getRasmContext();
            case 1:
                // Ask before leaving only when there is something to discard.
                DialogDiscard dialogDiscard = new DialogDiscard();
                dialogDiscard.callback = new DiscardCallback(13, drawFragment);
                if (drawFragment.drawableManager.editState().hasChanges) {
                    // The flag is set before showing, so repeated back presses open at most one
                    // discard dialog.
                    if (!drawFragment.isDiscardDialogShown) {
                        drawFragment.isDiscardDialogShown = true;
                        dialogDiscard.show(drawFragment.getChildFragmentManager(), "discard_dialog");
                    }
                } else {
                    ViewUtils.popBackStack(drawFragment, R.id.fragmentEditDraw);
                }
                return unit;
            case 2:
                // The drawing is exported only when the canvas has a valid size.
                DrawableManager manager = drawFragment.drawableManager;
                int height = drawFragment.drawingContext().bitmap().getHeight();
                int width = drawFragment.drawingContext().bitmap().getWidth();
                if (height <= 0 || width <= 0) {
                    // A zero or negative size is logged as an exception, reported to the user, and
                    // the editor closes without exporting.
                    Analytics.recordException("fragmentEditDraw: onDoneClick", new IllegalArgumentException(HashCombiner.buildMessage(height, width, "Attempt to create bitmap: height (", ") & width (", ") must be > 0")));
                    ViewUtils.showToast(drawFragment, R.string.something_went_wrong_try_again_later);
                    ViewUtils.popBackStack(drawFragment, R.id.fragmentEditDraw);
                } else {
                    // The progress dialog is passed to the observer below, which receives the
                    // finished drawable.
                    DialogProgress dialog = new DialogProgress();
                    dialog.callback = new MultiRoleAdapter(15, drawFragment);
                    dialog.show(drawFragment.getChildFragmentManager(), "dialog_progress");
                    manager.drawableRepository().createDrawableFromBitmap(drawFragment.drawingContext().bitmap());
                    BitmapLiveData drawableLiveData = manager.drawableRepository().getDrawableLiveData();
                    LifecycleOwner viewLifecycleOwner = drawFragment.getViewLifecycleOwner();
                    LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(10, drawFragment, dialog);
                    // Tied to the view lifecycle, so the observer is removed when the fragment's
                    // view is destroyed.
                    drawableLiveData.observe(viewLifecycleOwner, new ObserverAdapter(12, lambdaDispatcher));
                }
                return unit;
            case 3:
                drawFragment.drawingContext().history.undo();
                return unit;
            // Any actionId outside 0 to 3 falls through to redo.
            default:
                drawFragment.drawingContext().history.redo();
                return unit;
        }
    }
}
