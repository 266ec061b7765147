/*
 * Binds the discard dialog layout to typed fields: a title, a message, and the confirm and cancel
 * buttons under a LinearLayout root. The root is also handed to the EditorBinding superclass
 * constructor. Both inflate paths inflate the layout unattached and finish in bind, which finds
 * the four children by id. The parent gets the root only when attachToParent is true.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;


import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

import unnamed.EditorBinding;

/**
 * Data binding of res/layout/dialog_discard.xml (tag layout/dialog_discard_0), written by hand (no code generation runs); the
 * fields are those DialogDiscard reads.
 */
public final class DialogDiscardBinding extends EditorBinding {
    public final LinearLayout rootView;
    public final MaterialTextView mtvTitle;
    public final MaterialTextView mtvMessage;
    public final MaterialButton mtvConfirm;
    public final MaterialButton mtvCancel;

    public DialogDiscardBinding(LinearLayout rootView, MaterialTextView mtvTitle, MaterialTextView mtvMessage, MaterialButton mtvConfirm, MaterialButton mtvCancel) {
        // In Java super must run first, so anything the superclass constructor does sees these
        // fields still null.
        super(rootView);
        this.rootView = rootView;
        this.mtvTitle = mtvTitle;
        this.mtvMessage = mtvMessage;
        this.mtvConfirm = mtvConfirm;
        this.mtvCancel = mtvCancel;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogDiscardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogDiscardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so the returned root is the dialog's LinearLayout. The
        // one-argument path passes a null parent with attachToParent false, so addView is never
        // reached with null.
        View root = inflater.inflate(R.layout.dialog_discard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogDiscardBinding bind(View root) {
        // Each lookup returns null for an id absent from this layout, and the matching field is
        // then left null.
        return new DialogDiscardBinding((LinearLayout) root,
                root.findViewById(R.id.mtvTitle), root.findViewById(R.id.mtvMessage),
                root.findViewById(R.id.mtvConfirm), root.findViewById(R.id.mtvCancel));
    }
}
