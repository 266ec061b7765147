package unnamed;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.ViewUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogDiscard;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit.FragmentEditDraw;

/**
 * Runs one of the draw editor's actions, chosen by actionId: 0 returns the drawing view, 1
 * handles back, 2 handles done (the picture with its strokes becomes the session picture), 3
 * undoes and any other value redoes.
 */
public final class EditDrawAction implements Function0<Object> {
    public final int actionId;
    public final FragmentEditDraw drawFragment;

    public EditDrawAction(FragmentEditDraw drawFragment, int actionId) {
        this.actionId = actionId;
        this.drawFragment = drawFragment;
    }

    @Override
    public final Object invoke() {
        int actionId = this.actionId;
        Unit unit = Unit.INSTANCE;
        FragmentEditDraw drawFragment = this.drawFragment;
        switch (actionId) {
            case 0:
                return drawFragment.binding.drawingView;
            case 1:
                // Ask before leaving only when there is something to discard.
                DialogDiscard dialogDiscard = new DialogDiscard();
                // Confirm leaves the draw screen (DiscardCallback case 13).
                dialogDiscard.setCallback(() -> {
                    ViewUtils.popBackStack(drawFragment, R.id.fragmentEditDraw);
                    return unit;
                });
                if (drawFragment.editSession.getState().hasChanges) {
                    // While a discard dialog shows, repeated back presses open no other.
                    if (drawFragment.getChildFragmentManager().findFragmentByTag("discard_dialog") == null) {
                        drawFragment.isDiscardDialogShown = true;
                        dialogDiscard.show(drawFragment.getChildFragmentManager(), "discard_dialog");
                    }
                } else {
                    ViewUtils.popBackStack(drawFragment, R.id.fragmentEditDraw);
                }
                return unit;
            case 2:
                // The drawing is exported only when the canvas has a valid size.
                DrawableManager manager = drawFragment.editSession;
                int height = drawFragment.getEditor().bitmap.getHeight();
                int width = drawFragment.getEditor().bitmap.getWidth();
                if (height <= 0 || width <= 0) {
                    // A zero or negative size is logged as an exception, reported to the user, and
                    // the editor closes without exporting.
                    Analytics.logException("fragmentEditDraw: onDoneClick", new IllegalArgumentException("Attempt to create bitmap: height (" + height + ") & width (" + width + ") must be > 0"));
                    ViewUtils.showToast(drawFragment, R.string.something_went_wrong_try_again_later);
                    ViewUtils.popBackStack(drawFragment, R.id.fragmentEditDraw);
                } else {
                    // The picture with its strokes, as a drawable, is the session picture now and
                    // the editor shows it (LambdaDispatcher case 10).
                    Bitmap drawn = drawFragment.getEditor().getBitmap();
                    manager.getState().bitmap = drawn;
                    manager.getState().drawable = BitmapUtils.toDrawable(drawFragment.requireContext(), drawn);
                    manager.getState().hasChanges = false;
                    ViewUtils.popBackStack(drawFragment, R.id.fragmentEditDraw);
                }
                return unit;
            case 3:
                drawFragment.getEditor().history.undo();
                return unit;
            // Any actionId outside 0 to 3 falls through to redo.
            default:
                drawFragment.getEditor().history.redo();
                return unit;
        }
    }
}
