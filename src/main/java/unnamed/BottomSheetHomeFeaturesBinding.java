/*
 * Exposes the four feature views of the home features bottom sheet, each looked up once by id
 * under the root when the binding is built. The layout has no variables or observed fields, so the
 * overridden data binding hooks have nothing to bind: no change is accepted and nothing is ever
 * pending.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/**
 * Data binding of res/layout/bottom_sheet_home_features.xml, written by hand (no code generation runs).
 * DataBinderMapperImpl builds it from the layout's root (tag layout/bottom_sheet_home_features_0).
 */
public class BottomSheetHomeFeaturesBinding extends ViewDataBinding {
    public final View firstFeatureView;
    public final View secondFeatureView;
    public final View thirdFeatureView;
    public final View fourthFeatureView;

    public BottomSheetHomeFeaturesBinding(View root) {
        super(null, root, 0);
        this.firstFeatureView = root.findViewById(R.id.firstFeatureView);
        this.secondFeatureView = root.findViewById(R.id.secondFeatureView);
        this.thirdFeatureView = root.findViewById(R.id.thirdFeatureView);
        this.fourthFeatureView = root.findViewById(R.id.fourthFeatureView);
        // Tagging the root with this binding lets the data binding library return this instance
        // for the same view.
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
