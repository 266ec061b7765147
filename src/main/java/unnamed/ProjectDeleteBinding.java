/*
 * Holds the cancel and delete buttons of the project delete sheet, each found by id once in the
 * constructor. The binding has no variables, so every data-binding hook returns false or does
 * nothing.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/**
 * Data binding of res/layout/bottom_sheet_project_delete.xml, written by hand (no code generation runs).
 * DataBinderMapperImpl builds it from the layout's root (tag layout/bottom_sheet_project_delete_0).
 */
public class ProjectDeleteBinding extends ViewDataBinding {
    public final MaterialButton cancelButton;
    public final MaterialButton deleteButton;

    public ProjectDeleteBinding(View root) {
        super(null, root, 0);
        this.cancelButton = root.findViewById(R.id.cancelButton);
        // findViewById returns null for an id the layout lacks, and the final field then stays
        // null for the binding's lifetime.
        this.deleteButton = root.findViewById(R.id.deleteButton);
        // Tags the root with this binding so the binding can be fetched again from the view.
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false tells data binding that no variable id is accepted.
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
