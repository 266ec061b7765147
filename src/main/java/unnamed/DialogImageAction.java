package unnamed;

import android.content.Intent;
import android.view.LayoutInflater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.Picture;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogImage;

/**
 * DialogImage's lazies and debounced buttons: 0 the binding, 1 the context, 2 edit (closes the
 * preview, back to the screen that opened it), 3 share (a chooser of the picture's content uri).
 */
public final class DialogImageAction implements Function0<Object> {
    public final DialogImage dialog;
    public final int kind;

    public DialogImageAction(DialogImage dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        DialogImage dialog = this.dialog;
        switch (kind) {
            case 0:
                return DialogImageBinding.inflate(LayoutInflater.from(dialog.resolveContext()));
            case 1:
                return dialog.requireContext();
            case 2:
                if (dialog.picture != null) {
                    dialog.dismiss();
                }
                return Unit.INSTANCE;
            default: {
                Picture picture = dialog.picture;
                if (picture != null) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("image/*");
                    intent.putExtra(Intent.EXTRA_STREAM, picture.fileUri);
                    // The receiving app reads the content uri without a storage permission of its own.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    dialog.startActivity(Intent.createChooser(intent, null));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
