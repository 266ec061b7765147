/*
 * Holds the camera screen's views as fields: the CameraX preview, the grid overlay, the top
 * controls (back, flash, aspect ratio, camera switch, timer and its countdown text), the gallery
 * and capture buttons, and the mode controls. Each is found by id once when the binding is built
 * from the layout root, and the binding is then tagged onto that root. The layout binds no
 * variables, so the data binding hooks below never report changes or pending work.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.materialswitch.MaterialSwitch;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/**
 * Data binding of res/layout/fragment_camera.xml, written by hand (no code generation runs).
 * DataBinderMapperImpl builds it from the layout's root (tag layout/fragment_camera_0).
 */
public class CameraBinding extends ViewDataBinding {
    public final PreviewView viewFinder;
    public final View gridLines;
    public final ImageView ivBack;
    public final ImageView ivFlash;
    public final ImageView aspectRatioButton;
    public final ImageView switchCameraButton;
    public final ImageView ivTimer;
    public final TextView tvTimerValue;
    public final ImageView ivChooser;
    public final ImageView ivCapture;
    public final View multigridMode;
    public final MaterialSwitch swMode;
    public final View frameMode;
    public final View collageMode;

    public CameraBinding(View root) {
        super(null, root, 0);
        // Typed fields such as the PreviewView, the image views, the text view and the switch are
        // cast on assignment, so a view of another type under one of these ids throws
        // ClassCastException, while a missing id leaves the field null.
        this.viewFinder = root.findViewById(R.id.viewFinder);
        this.gridLines = root.findViewById(R.id.gridLines);
        this.ivBack = root.findViewById(R.id.ivBack);
        this.ivFlash = root.findViewById(R.id.ivFlash);
        this.aspectRatioButton = root.findViewById(R.id.aspectRatioButton);
        this.switchCameraButton = root.findViewById(R.id.switchCameraButton);
        this.ivTimer = root.findViewById(R.id.ivTimer);
        this.tvTimerValue = root.findViewById(R.id.tvTimerValue);
        this.ivChooser = root.findViewById(R.id.ivChooser);
        this.ivCapture = root.findViewById(R.id.ivCapture);
        this.multigridMode = root.findViewById(R.id.multigridMode);
        this.swMode = root.findViewById(R.id.swMode);
        this.frameMode = root.findViewById(R.id.frameMode);
        this.collageMode = root.findViewById(R.id.collageMode);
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
