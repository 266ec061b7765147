/*
 * Gives the consent bottom sheet's accept and decline buttons as fields, found once by id when the
 * binding is built from the layout root. The layout binds no variables and observes no fields, so
 * every data binding hook below does nothing or reports false.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/**
 * Data binding of res/layout/bottom_sheet_consent.xml, written by hand (no code generation runs).
 * DataBinderMapperImpl builds it from the layout's root (tag layout/bottom_sheet_consent_0).
 */
public class BottomSheetConsentBinding extends ViewDataBinding {
    public final View acceptButton;
    public final View declineButton;

    public BottomSheetConsentBinding(View root) {
        super(null, root, 0);
        this.acceptButton = root.findViewById(R.id.acceptButton);
        this.declineButton = root.findViewById(R.id.declineButton);
        // Storing this binding as the root view's tag lets the data binding library find this same
        // instance again from that view.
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
