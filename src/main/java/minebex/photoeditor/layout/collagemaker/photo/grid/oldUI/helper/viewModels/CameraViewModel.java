/*
 * Holds camera screen state: camera facing, flash mode, a file, an aspect ratio and a filter
 * index, each with a plain getter and setter. Facing and flash mode get their starting values in
 * an instance initializer. clearFields returns the other values to their defaults while keeping
 * the chosen flash mode.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels;

import androidx.camera.core.CameraSelector;
import androidx.lifecycle.ViewModel;

import java.io.File;

/**
 * ViewModel for managing camera-related UI and state.
 */
public final class CameraViewModel extends ViewModel {

    // Camera facing and flash modes
    private CameraSelector cameraFacing;
    private int flashMode;

    /**
     * Null on a new instance and after clearFields, so callers of getDummyFile must handle null.
     */
    private File dummyFile;
    /**
     * Both start at 0 by Java default, which is also the value clearFields restores.
     */
    private int aspectRatio;
    private int cameraFilterIndex;

    {
        // The initializer runs at construction, so a new instance reports the default (back)
        // camera and flash mode 2 until a setter is called.
        cameraFacing = CameraSelector.DEFAULT_BACK_CAMERA;
        flashMode = 2; // Default flash mode
    }

    /**
     * Resets all temporary camera state to default values.
     * Does not affect flashMode.
     */
    public final void clearFields() {
        dummyFile = null;
        aspectRatio = 0;
        cameraFilterIndex = 0;
        cameraFacing = CameraSelector.DEFAULT_BACK_CAMERA;
    }

    public final int getAspectRatio() {
        return aspectRatio;
    }

    public final CameraSelector getCameraFacing() {
        return cameraFacing;
    }

    public final int getCameraFilterIndex() {
        return cameraFilterIndex;
    }

    public final File getDummyFile() {
        return dummyFile;
    }

    public final int getFlashMode() {
        return flashMode;
    }

    public final void setAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public final void setCameraFacing(CameraSelector cameraFacing) {
        this.cameraFacing = cameraFacing;
    }

    public final void setCameraFilterIndex(int cameraFilterIndex) {
        this.cameraFilterIndex = cameraFilterIndex;
    }

    public final void setDummyFile(File dummyFile) {
        this.dummyFile = dummyFile;
    }

    public final void setFlashMode(int flashMode) {
        this.flashMode = flashMode;
    }
}
