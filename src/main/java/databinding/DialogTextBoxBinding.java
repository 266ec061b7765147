/*
 * Typed view holder for the text box dialog: a LinearLayout root with a text field and cancel and
 * done buttons. The root is also passed to EditorBinding. Only the one-argument inflate is
 * offered, and it inflates without a parent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;


import com.google.android.material.button.MaterialButton;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

import unnamed.EditorBinding;

/**
 * Data binding of res/layout/dialog_text_box.xml (tag layout/dialog_text_box_0), written by hand (no code generation runs); the
 * fields are those DialogTextBox reads.
 */
public final class DialogTextBoxBinding extends EditorBinding {
    public final LinearLayout rootView;
    public final EditText etText;
    public final MaterialButton mtvCancel;
    public final MaterialButton mtvDone;

    public DialogTextBoxBinding(LinearLayout rootView, EditText etText, MaterialButton mtvCancel, MaterialButton mtvDone) {
        super(rootView);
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
        // With a null parent, the root's layout attributes from the XML are not turned into
        // LayoutParams, so whoever adds the root decides its size.
        return bind(inflater.inflate(R.layout.dialog_text_box, null, false));
    }

    public static DialogTextBoxBinding bind(View root) {
        // The cast requires a LinearLayout root, and any id missing from the layout leaves its
        // field null.
        return new DialogTextBoxBinding((LinearLayout) root, root.findViewById(R.id.etText),
                root.findViewById(R.id.mtvCancel), root.findViewById(R.id.mtvDone));
    }
}
