package unnamed;

import android.view.View;
import android.widget.Toast;

import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogImage;

/**
 * What a picture load reports back to its dialog (kind 9: DialogImage): a failed load hides the
 * progress and tells its message.
 */
public final class DialogDismissListener {
    public final int kind;
    public final Object dialog;

    public DialogDismissListener(int kind, Object dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    public void onError(String message) {
        DialogImage dialog = (DialogImage) this.dialog;
        dialog.binding().progressBar.setVisibility(View.GONE);
        if (dialog.getContext() != null) {
            Toast.makeText(dialog.getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
