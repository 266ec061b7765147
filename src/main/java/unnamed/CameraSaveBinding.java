/*
 * Holds the camera save screen's views: the image showing the shot, the close, save, share, edit
 * and retake buttons, and the edit hint. Each is found once by id when the binding is built, and
 * the binding is then stored on the root view. No variables are bound, so the data binding
 * overrides do nothing.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/**
 * Data binding of res/layout/fragment_camera_save.xml, written by hand (no code generation runs).
 * DataBinderMapperImpl builds it from the layout's root (tag layout/fragment_camera_save_0).
 */
public class CameraSaveBinding extends ViewDataBinding {
    public final ImageView image;
    public final View closeButton;
    public final View saveButton;
    public final View shareButton;
    public final View editButton;
    public final View editHint;
    public final View retakeButton;

    public CameraSaveBinding(View root) {
        super(null, root, 0);
        // Only image is typed narrower than View, so it alone can fail with ClassCastException if
        // its id names another kind of view.
        this.image = root.findViewById(R.id.image);
        this.closeButton = root.findViewById(R.id.closeButton);
        this.saveButton = root.findViewById(R.id.saveButton);
        this.shareButton = root.findViewById(R.id.shareButton);
        this.editButton = root.findViewById(R.id.editButton);
        this.editHint = root.findViewById(R.id.editHint);
        this.retakeButton = root.findViewById(R.id.retakeButton);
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
