/*
 * Gives the no-internet bottom sheet's single action button as a field, found by id when the
 * binding is built from the layout root. The layout declares no variables, so every data binding
 * hook is a no-op that reports no change and nothing pending.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/**
 * Data binding of res/layout/bottom_sheet_no_internet.xml, written by hand (no code generation runs).
 * DataBinderMapperImpl builds it from the layout's root (tag layout/bottom_sheet_no_internet_0).
 */
public class BottomSheetNoInternetBinding extends ViewDataBinding {
    public final MaterialButton actionButton;

    public BottomSheetNoInternetBinding(View root) {
        super(null, root, 0);
        // A view under this id that is not a MaterialButton throws ClassCastException here; a
        // missing one leaves the field null.
        this.actionButton = root.findViewById(R.id.actionButton);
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
