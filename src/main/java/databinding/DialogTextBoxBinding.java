package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/**
 * View binding of res/layout/dialog_text_box.xml, written by hand (no code generation runs); the
 * fields are those DialogTextBox reads.
 */
public final class DialogTextBoxBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText etText;
    public final MaterialButton mtvCancel;
    public final MaterialButton mtvDone;

    public DialogTextBoxBinding(LinearLayout rootView, EditText etText, MaterialButton mtvCancel, MaterialButton mtvDone) {
        this.rootView = rootView;
        this.etText = etText;
        this.mtvCancel = mtvCancel;
        this.mtvDone = mtvDone;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogTextBoxBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_text_box, null, false);
        return new DialogTextBoxBinding((LinearLayout) root, root.findViewById(R.id.etText),
                root.findViewById(R.id.mtvCancel), root.findViewById(R.id.mtvDone));
    }
}
