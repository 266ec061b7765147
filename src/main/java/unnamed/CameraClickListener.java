/*
 * One click listener shared by several camera-screen buttons, with the mode fixed at construction
 * picking the action. Mode 0 navigates back from the camera fragment, 1 cycles the viewfinder
 * aspect ratio, 2 changes the flash mode, and any other value switches cameras. The aspect-ratio
 * index lives in the camera view model, so each click reads it, applies the matching ratio and
 * icon, then stores the next index for the following click.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import java.util.Arrays;
import java.util.List;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.ViewUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.camera.FragmentCamera;

public final class CameraClickListener implements View.OnClickListener {
    /**
     * Selects the action in onClick; every value above 2 falls to the camera switch.
     */
    public final int mode;

    public final FragmentCamera camera;

    public CameraClickListener(FragmentCamera camera, int mode) {
        this.mode = mode;
        this.camera = camera;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                FragmentCamera fragmentCamera = camera;
                ViewUtils.navigateBack(fragmentCamera, R.id.fragmentCamera);
                return;
            case 1:
                // Index 0 is the empty ratio, which pairs with the full-screen icon below; the
                // other three entries are width:height ratios.
                List<String> ratios = Arrays.asList("", "3:4", "9:16", "1:1");

                // Wraps the index back to 0 when it is -1 or has run past the last entry, for
                // example when it reaches 4 after "1:1". The camera view model keeps the index.
                int index = camera.cameraViewModel().getAspectRatio();
                if (index == -1 || index >= ratios.size()) {
                    index = 0;
                }
                ConstraintSet constraintSet = new ConstraintSet();

                CameraBinding binding = camera.getBinding();
                ConstraintLayout constraintLayout = binding.getRoot().findViewById(R.id.cl_container_Camera);
                // Cloning copies the layout's current constraints, so applying the set back
                // changes only the viewfinder's ratio.
                constraintSet.clone(constraintLayout);

                int viewId = binding.viewFinder.getId();

                constraintSet.setDimensionRatio(viewId, ratios.get(index));

                constraintSet.applyTo(constraintLayout);
                constraintLayout.requestLayout();

                ImageView imageView = binding.aspectRatioButton;

                // Icons follow the same index as the ratios list, so adding a ratio needs both a
                // new list entry and a new case here.
                switch (index) {
                    case 0:
                        imageView.setImageResource(R.drawable.ic_camera_aspect_ratio_full_screen);
                        break;
                    case 1:
                        imageView.setImageResource(R.drawable.ic_camera_aspect_ratio_3_4);
                        break;
                    case 2:
                        imageView.setImageResource(R.drawable.ic_camera_aspect_ratio_9_16);
                        break;
                    case 3:
                        imageView.setImageResource(R.drawable.ic_camera_aspect_ratio_1_1);
                        break;
                }
                // Stores the index for the next click rather than the one shown; for example index
                // 1 shows 3:4 with its icon and stores 2.
                camera.cameraViewModel().setAspectRatio(index + 1);
                return;
            case 2:
                // Flash toggles between two modes only: 2 (off) becomes 1 (on), anything else 2.
                camera.getController().changeFlashMode();
                return;
            default:
                // When the device has not both a back and a front camera the click does nothing,
                // and the button is not animated.
                if (camera.getController().switchCamera()) {
                    // A full turn about the button's centre: pivot type 1 is RELATIVE_TO_SELF, so
                    // the 0.5f pivots sit at half the view's width and height, and the turn lasts
                    // 500 ms.
                    Animation rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
                    rotateAnimation.setDuration(500L);
                    camera.getBinding().switchCameraButton.startAnimation(rotateAnimation);
                }
                return;
        }
    }
}
