/*
 * Handles touches for several screens with one listener class; mode, fixed at construction,
 * chooses the branch, and that branch casts target to the type it expects. A mismatched pair
 * throws ClassCastException on the first touch. Mode 0 times taps on a LongPressTracker. Mode 1
 * feeds a scale gesture detector and turns a finger lift into tap-to-focus on the camera preview.
 * Modes 2 to 7 show the original image while a finger is down in an edit fragment, and any other
 * mode does the same on the filters screen while hiding and restoring an overlay.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.SystemClock;
import android.util.Log;
import android.util.Rational;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.camera.view.PreviewView;

import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseFragmentOld;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.camera.FragmentCamera;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit.FragmentEditAdjustments;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit.FragmentEditBackground;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit.FragmentEditDraw;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit.FragmentEditEffects;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit.FragmentEditStickers;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit.FragmentEditText;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.filters.FragmentFilters;

public final class ShutterTouchListener implements View.OnTouchListener {
    /**
     * 0 to 7 pick specific screens; every other value falls to the filters branch.
     */
    public final int mode;
    public final Object target;

    public ShutterTouchListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Return value for the camera and filters branches; it stays true for ACTION_DOWN, which
        // Android needs in order to deliver the rest of the gesture.
        boolean handled = true;
        switch (mode) {
            case 0: {
                LongPressTracker tracker = (LongPressTracker) target;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Time since the previous lift. A gap over 300 ms, or a negative one, clears
                    // isDoubleTap before onTap runs: lifts 200 ms apart keep it true, lifts 400 ms
                    // apart clear it.
                    long elapsed = SystemClock.uptimeMillis() - tracker.lastUpTime;
                    if (elapsed < 0L || elapsed > 300L) {
                        tracker.isDoubleTap = false;
                    }
                    tracker.onTap();
                    // Set after onTap, so on the next lift onTap sees true only when that lift
                    // comes within 300 ms.
                    tracker.isDoubleTap = true;
                    tracker.lastUpTime = SystemClock.uptimeMillis();
                }
                // Returns false on every event, so this branch never consumes the touch.
                return false;
            }
            case 1: {
                CameraXManager cameraXManager = ((FragmentCamera) target).getCameraXManager();
                ScaleGestureDetector detector = cameraXManager.scaleGestureDetector;
                if (detector != null) {
                    // Every event goes to the scale detector first, including the lift that then
                    // triggers focus.
                    detector.onTouchEvent(event);
                }
                int action = event.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        PreviewView previewView = cameraXManager.previewView;
                        if (previewView != null) {
                            MeteringPointSource meteringPointFactory = previewView.getMeteringPointFactory();
                            float x = event.getX();
                            float y = event.getY();
                            PreviewPointFactory pointFactory = (PreviewPointFactory) meteringPointFactory;
                            float[] coordinates = {x, y};
                            PointF mapped;
                            // maps the touch point through the factory's matrix, if one is set
                            mapping: {
                                // Reads and applies the matrix while holding the factory's lock;
                                // with no matrix, the metering point falls back to INVALID_POINT
                                // and the raw coordinates are dropped.
                                synchronized (pointFactory) {
                                    Matrix matrix = pointFactory.matrix;
                                    if (matrix == null) {
                                        mapped = PreviewPointFactory.INVALID_POINT;
                                        break mapping;
                                    }
                                    // mapPoints overwrites the array in place, so coordinates now
                                    // hold the mapped x and y used below.
                                    matrix.mapPoints(coordinates);
                                }
                                mapped = new PointF(coordinates[0], coordinates[1]);
                            }
                            float mappedX = mapped.x;
                            float mappedY = mapped.y;
                            Rational aspectRatio = meteringPointFactory.aspectRatio;
                            MeteringPointData meteringPoint = new MeteringPointData();
                            meteringPoint.x = mappedX;
                            meteringPoint.y = mappedY;
                            // The metering point carries the mapped position plus the factory's
                            // aspect ratio.
                            meteringPoint.aspectRatio = aspectRatio;
                            FocusAction focusBuilder = new FocusAction(meteringPoint);
                            FocusAction focusAction = new FocusAction(focusBuilder);
                            Log.d("MyTag", "onPreviewSurfaceListener: Focusing");
                            float focusX = event.getX();
                            float focusY = event.getY();
                            View filterView = cameraXManager.filterView;
                            if (filterView != null) {
                                int width = filterView.getWidth();
                                int height = filterView.getHeight();
                                // Centres the indicator on the raw touch position, not the mapped
                                // one: a touch at (300, 400) with a 100 by 60 view places it at
                                // (250, 370). Integer division drops the half pixel for odd sizes.
                                filterView.setX(focusX - width / 2);
                                filterView.setY(focusY - height / 2);
                                filterView.setVisibility(0);
                                filterView.setAlpha(1.0f);
                                // The indicator is shown fully opaque, then after a 500 ms delay
                                // fades to transparent over 600 ms.
                                filterView.animate().setStartDelay(500L).setDuration(600L).alpha(0.0f)
                                        .setListener(new ViewAnimatorListener(0, filterView));
                            }
                            BoundCamera camera = cameraXManager.useCase;
                            // Focus and metering start only when a camera is bound; the indicator
                            // still animates without one.
                            if (camera != null) {
                                camera.useCaseAdapter.cameraInternal.cameraControl.startFocusAndMetering(focusAction);
                            }
                            return handled;
                        }
                    }
                    // Lifts without a preview view and all other actions such as moves return
                    // false.
                    handled = false;
                }
                return handled;
            }
            case 2: {
                BaseFragmentOld fragment = (FragmentEditAdjustments) target;
                // performClick runs for every event, including moves, not just the lift.
                view.performClick();
                int action = event.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    // Finger down hides the edited view (GONE) and shows the original (VISIBLE);
                    // lift or cancel swaps them back, giving a hold-to-compare view. Moves change
                    // nothing.
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        ((FragmentEditAdjustmentsBinding) fragment.binding).editedView.setVisibility(0);
                        ((FragmentEditAdjustmentsBinding) fragment.binding).originalView.setVisibility(8);
                    }
                } else {
                    ((FragmentEditAdjustmentsBinding) fragment.binding).editedView.setVisibility(8);
                    ((FragmentEditAdjustmentsBinding) fragment.binding).originalView.setVisibility(0);
                }
                // Always true, so the view keeps getting the whole gesture; the later edit
                // branches follow the same pattern.
                return true;
            }
            case 3: {
                BaseFragmentOld fragment = (FragmentEditBackground) target;
                view.performClick();
                int action = event.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        ((FragmentEditBackgroundBinding) fragment.binding).editedView.setVisibility(0);
                        ((FragmentEditBackgroundBinding) fragment.binding).originalView.setVisibility(8);
                    }
                } else {
                    ((FragmentEditBackgroundBinding) fragment.binding).editedView.setVisibility(8);
                    ((FragmentEditBackgroundBinding) fragment.binding).originalView.setVisibility(0);
                }
                return true;
            }
            case 4: {
                BaseFragmentOld fragment = (FragmentEditDraw) target;
                view.performClick();
                int action = event.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        ((FragmentEditDrawBinding) fragment.binding).editedView.setVisibility(0);
                        ((FragmentEditDrawBinding) fragment.binding).originalView.setVisibility(8);
                    }
                } else {
                    ((FragmentEditDrawBinding) fragment.binding).editedView.setVisibility(8);
                    ((FragmentEditDrawBinding) fragment.binding).originalView.setVisibility(0);
                }
                return true;
            }
            case 5: {
                FragmentEditEffects fragmentEditEffects = (FragmentEditEffects) target;
                view.performClick();
                // With no effect selected, events are still consumed but neither view changes.
                if (fragmentEditEffects.selectedEffect != 0) {
                    int action = event.getAction();
                    if (action != MotionEvent.ACTION_DOWN) {
                        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                            ((FragmentEditEffectsBinding) fragmentEditEffects.binding).editedView.setVisibility(0);
                            ((FragmentEditEffectsBinding) fragmentEditEffects.binding).originalView.setVisibility(8);
                        }
                    } else {
                        ((FragmentEditEffectsBinding) fragmentEditEffects.binding).editedView.setVisibility(8);
                        ((FragmentEditEffectsBinding) fragmentEditEffects.binding).originalView.setVisibility(0);
                    }
                }
                return true;
            }
            case 6: {
                BaseFragmentOld fragment = (FragmentEditStickers) target;
                view.performClick();
                int action = event.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        ((FragmentEditStickersBinding) fragment.binding).editedView.setVisibility(0);
                        ((FragmentEditStickersBinding) fragment.binding).originalView.setVisibility(8);
                    }
                } else {
                    ((FragmentEditStickersBinding) fragment.binding).editedView.setVisibility(8);
                    ((FragmentEditStickersBinding) fragment.binding).originalView.setVisibility(0);
                }
                return true;
            }
            case 7: {
                BaseFragmentOld fragment = (FragmentEditText) target;
                view.performClick();
                int action = event.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        ((FragmentEditTextBinding) fragment.binding).editedView.setVisibility(0);
                        ((FragmentEditTextBinding) fragment.binding).originalView.setVisibility(8);
                    }
                } else {
                    ((FragmentEditTextBinding) fragment.binding).editedView.setVisibility(8);
                    ((FragmentEditTextBinding) fragment.binding).originalView.setVisibility(0);
                }
                return true;
            }
            default: {
                FragmentFilters fragmentFilters = (FragmentFilters) target;
                int action = event.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    // Events other than down, up and cancel, such as moves, return false.
                    if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
                        handled = false;
                    } else {
                        // Unlike the edit branches, performClick runs only when the gesture ends.
                        view.performClick();
                        ((FragmentFiltersBinding) fragmentFilters.viewBinding).originalView.setVisibility(4);
                        if (fragmentFilters.overlayWasVisible) {
                            ((FragmentFiltersBinding) fragmentFilters.viewBinding).overlayView.setVisibility(0);
                        }
                    }
                } else {
                    View overlay = ((FragmentFiltersBinding) fragmentFilters.viewBinding).overlayView;
                    // Records the overlay's state on down so the release restores it only if it
                    // was showing; a hidden overlay stays hidden.
                    fragmentFilters.overlayWasVisible = overlay.getVisibility() == 0;
                    ((FragmentFiltersBinding) fragmentFilters.viewBinding).originalView.setVisibility(0);
                    if (fragmentFilters.overlayWasVisible) {
                        ((FragmentFiltersBinding) fragmentFilters.viewBinding).overlayView.setVisibility(8);
                    }
                }
                return handled;
            }
        }
    }
}
