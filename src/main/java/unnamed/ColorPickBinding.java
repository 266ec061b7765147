/*
 * Looks up the pick-colour screen's toolbar and colour picker once, in the constructor. The layout
 * has no variables or observed fields, so every data-binding hook below does nothing.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

import dev.pegasus.colorpickerview.ColorPickerView;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/** Data binding of res/layout/fragment_collage_pick_color.xml, written by hand; DataBinderMapperImpl builds it. */
public class ColorPickBinding extends ViewDataBinding {
    public final MaterialToolbar toolbar;
    public final ColorPickerView colorPickerView;

    public ColorPickBinding(View root) {
        // The binding component is null and there are zero observed local fields, which matches
        // the empty hooks.
        super(null, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar_Collage_Pick_Color);
        this.colorPickerView = root.findViewById(R.id.cpv_picker_Collage_Pick_Color);
        // Tagging the root lets DataBindingUtil find this binding again from the view.
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // False tells the caller that no variable id is accepted.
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
