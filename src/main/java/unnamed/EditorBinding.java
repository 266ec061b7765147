package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the hand-written data bindings (no code generation runs) of the photo editor and of the
 * list items, sheets and stubs the mapper names: a binding that only holds the views its screen
 * looks up, with no variables or expressions.
 */
public abstract class EditorBinding extends ViewDataBinding {
    protected EditorBinding(View root) {
        super(null, root, 0);
        setRootTag(root);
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
