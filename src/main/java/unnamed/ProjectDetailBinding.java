/*
 * Holds the five text views and the close button of the project details sheet. The constructor
 * looks each one up by id from the root and tags the root with this binding. The binding declares
 * no variables, so its data-binding hooks never schedule or run any work.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/**
 * Data binding of res/layout/bottom_sheet_project_detail.xml, written by hand (no code generation runs).
 * DataBinderMapperImpl builds it from the layout's root (tag layout/bottom_sheet_project_detail_0).
 */
public class ProjectDetailBinding extends ViewDataBinding {
    public final TextView nameText;
    public final TextView sizeText;
    public final TextView resolutionText;
    public final TextView dateText;
    public final TextView pathText;
    public final MaterialButton closeButton;

    public ProjectDetailBinding(View root) {
        // Passes no DataBindingComponent and zero observable fields to track, which is why
        // onFieldChange can always return false.
        super(null, root, 0);
        this.nameText = root.findViewById(R.id.nameText);
        this.sizeText = root.findViewById(R.id.sizeText);
        this.resolutionText = root.findViewById(R.id.resolutionText);
        this.dateText = root.findViewById(R.id.dateText);
        this.pathText = root.findViewById(R.id.pathText);
        this.closeButton = root.findViewById(R.id.closeButton);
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

    /**
     * Returning false means a call to executePendingBindings has nothing to do.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
