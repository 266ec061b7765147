/*
 * Holds the edit screen's selected aspect ratio position, which resetFields returns to 0.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels;

import androidx.lifecycle.ViewModel;

/**
 * ViewModel for managing edit screen UI and state.
 */
public final class EditViewModel extends ViewModel {

    /**
     * Starts at 0 by Java default, the same value resetFields restores, so a new instance and a
     * reset one look alike.
     */
    private int aspectRatioPosition;

    public final int getAspectRatioPosition() {
        return aspectRatioPosition;
    }

    /**
     * Resets all temporary edit state to default values.
     * Does not affect any persistent or app-level settings.
     */
    public final void resetFields() {
        aspectRatioPosition = 0;
    }

    public final void setAspectRatioPosition(int aspectRatioPosition) {
        this.aspectRatioPosition = aspectRatioPosition;
    }
}
