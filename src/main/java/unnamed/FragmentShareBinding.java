/*
 * Binds the share screen: the constructor finds the result image, back, forward and home controls,
 * five share buttons and an ad frame under the root, keeping each in a final field. No variables
 * or observed fields exist, so the data-binding overrides always report no work and callers wire
 * clicks on the views directly.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/**
 * Data binding of res/layout/fragment_share.xml, written by hand (no code generation runs).
 * DataBinderMapperImpl builds it from the layout's root (tag layout/fragment_share_0).
 */
public class FragmentShareBinding extends ViewDataBinding {
    public final ShapeableImageView image;
    /**
     * back is an ImageFilterView while forward and home are MaterialButtons, so casts or styling
     * that assume one type for all three will fail.
     */
    public final ImageFilterView back;
    public final MaterialButton forward;
    public final MaterialButton home;
    public final ImageFilterView shareOnInstagram;
    public final ImageFilterView shareOnWhatsapp;
    public final ImageFilterView shareOnFacebook;
    public final ImageFilterView shareOnEmail;
    public final ImageFilterView shareOthers;
    public final FrameLayout adContainer;

    public FragmentShareBinding(View root) {
        // No binding component and zero local fields, so nothing is ever observed.
        super(null, root, 0);
        this.image = root.findViewById(R.id.image);
        this.back = root.findViewById(R.id.back);
        this.forward = root.findViewById(R.id.forward);
        this.home = root.findViewById(R.id.home);
        this.shareOnInstagram = root.findViewById(R.id.shareOnInstagram);
        this.shareOnWhatsapp = root.findViewById(R.id.shareOnWhatsapp);
        this.shareOnFacebook = root.findViewById(R.id.shareOnFacebook);
        this.shareOnEmail = root.findViewById(R.id.shareOnEmail);
        this.shareOthers = root.findViewById(R.id.shareOthers);
        this.adContainer = root.findViewById(R.id.adContainer);
        // Tags the root with this binding so DataBindingUtil.getBinding(root) can return it.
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

    /**
     * Empty: with no variables there is nothing to copy into views, so executePendingBindings
     * leaves every view as the caller set it.
     */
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
