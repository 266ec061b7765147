/*
 * Exposes the progress dialog's cancel button as a field. The layout binds no variables, so the
 * data-binding hooks do nothing, and inflation goes through DataBindingUtil rather than calling
 * the constructor directly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/**
 * Data binding of res/layout/dialog_progress.xml, written by hand (no code generation runs).
 * DataBinderMapperImpl builds it from the layout's root (tag layout/dialog_progress_0).
 */
public class DialogProgressBinding extends ViewDataBinding {
    public final MaterialButton cancelButton;

    public DialogProgressBinding(View root) {
        // There are zero observed local fields, since nothing in the layout is observed.
        super(null, root, 0);
        this.cancelButton = root.findViewById(R.id.cancelButton);
    }

    public static DialogProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil inflates the layout and asks the binder mapper for its binding, which
        // comes back as this type; with attachToParent true the root is also added to parent.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_progress, parent, attachToParent);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
