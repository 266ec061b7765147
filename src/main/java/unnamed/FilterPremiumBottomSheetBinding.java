/*
 * Holds the filter premium sheet's close button, premium button and shimmer view, each looked up
 * once by id from the layout root. Every data-binding hook does nothing: no variable is accepted,
 * field changes are ignored and nothing is ever pending, so the binding only carries those three
 * views.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/**
 * Data binding of res/layout/bottom_sheet_filter_premium.xml, written by hand (no code generation
 * runs). DataBinderMapperImpl builds it from the layout's root (tag
 * layout/bottom_sheet_filter_premium_0).
 */
public class FilterPremiumBottomSheetBinding extends ViewDataBinding {
    public final View closeButton;
    public final View premiumButton;
    public final ShimmerFrameLayout shimmerView;

    public FilterPremiumBottomSheetBinding(View root) {
        super(null, root, 0);
        this.closeButton = root.findViewById(R.id.closeButton);
        this.premiumButton = root.findViewById(R.id.premiumButton);
        this.shimmerView = root.findViewById(R.id.shimmerView);
        // Tags the root with this binding, so a data-binding lookup on that view returns this
        // object.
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
