/*
 * Scales a container sheet as a back gesture advances. The progress is eased by the inherited
 * interpolator, then turned into a horizontal and a vertical scale bounded by three dimension
 * resources. The container pivots on the edge chosen from the gravity. Each direct child is
 * pivoted at a container corner and rescaled with its own factors.
 */
package unnamed;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

public final class BackProgressSideAnimator extends BackAnimationHelper {
    public final float maxScaleXShrinkDistance;
    public final float maxScaleXGrowDistance;
    public final float maxScaleYDistance;

    public BackProgressSideAnimator(View container) {
        super(container);
        Resources res = container.getResources();
        this.maxScaleXShrinkDistance = res.getDimension(R.dimen.m3_back_progress_side_container_max_scale_x_distance_shrink);
        this.maxScaleXGrowDistance = res.getDimension(R.dimen.m3_back_progress_side_container_max_scale_x_distance_grow);
        this.maxScaleYDistance = res.getDimension(R.dimen.m3_back_progress_side_container_max_scale_y_distance);
    }

    public final void updateProgress(int edge, float progress, boolean growing) {
        float mappedProgress = this.interpolator.getInterpolation(progress);
        View target = this.view;
        int layoutDir = target.getLayoutDirection();
        boolean shrinkAnchorRight = true;
        // Gravity.LEFT is 3, so this holds only when the resolved gravity is left; RIGHT (5) gives
        // 5 & 3 = 1.
        boolean useLeftPivot = (Gravity.getAbsoluteGravity(edge, layoutDir) & 3) == 3;
        // The flag ends up true when growing and the left check differ, so left with growing=true
        // gives false and the width grows.
        if (growing == useLeftPivot) {
            shrinkAnchorRight = false;
        }

        int targetWidth = target.getWidth();
        int targetHeight = target.getHeight();
        // A view that has not been laid out (zero width or height) is left unscaled; this also
        // keeps the divisions below finite.
        if (targetWidth > 0.0F && targetHeight > 0.0F) {
            float maxScaleXDist = shrinkAnchorRight ? this.maxScaleXShrinkDistance : this.maxScaleXGrowDistance;
            // The scale change is a pixel distance over the width: 24 px on a 240 px view gives
            // 0.1, and at eased progress 0.5 the delta is ±0.05, so scaleX is 0.95 or 1.05.
            float scaleXDeltaMax = maxScaleXDist / targetWidth;
            float scaleYDeltaMax = this.maxScaleYDistance / targetHeight;
            float pivotX = useLeftPivot ? 0.0F : (float) targetWidth;
            target.setPivotX(pivotX);
            float scaleXDelta = MathInterpolation.lerp(0.0F, shrinkAnchorRight ? -scaleXDeltaMax : scaleXDeltaMax, mappedProgress);
            float containerScaleX = 1.0F + scaleXDelta;
            float containerScaleY = 1.0F - MathInterpolation.lerp(0.0F, scaleYDeltaMax, mappedProgress);
            // The scale is applied only if neither value is NaN.
            if (!Float.isNaN(containerScaleX) && !Float.isNaN(containerScaleY)) {
                target.setScaleX(containerScaleX);
                target.setScaleY(containerScaleY);
                if (target instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) target;
                    int i = 0;

                    for (; i < group.getChildCount(); i++) {
                        View child = group.getChildAt(i);
                        float childPx;
                        if (useLeftPivot) {
                            int trailingSpace = targetWidth - child.getRight();
                            int childWidth = child.getWidth();
                            // This is targetWidth minus the child's left, which is the container's
                            // right edge in the child's own coordinates.
                            childPx = (float) (trailingSpace + childWidth);
                        } else {
                            childPx = (float) (-child.getLeft());
                        }

                        child.setPivotX(childPx);
                        // This is the container's top edge in the child's coordinates.
                        child.setPivotY((float) (-child.getTop()));
                        // When growing, a delta of 0.05 gives the child 0.95 horizontally.
                        float xFactor = shrinkAnchorRight ? 1.0F : 1.0F - scaleXDelta;
                        float yFactor;
                        // This guard avoids dividing by a zero vertical scale. Otherwise yFactor
                        // is scaleX / scaleY times xFactor.
                        if (containerScaleY != 0.0F) {
                            yFactor = containerScaleX / containerScaleY * xFactor;
                        } else {
                            yFactor = 1.0F;
                        }

                        if (!Float.isNaN(xFactor) && !Float.isNaN(yFactor)) {
                            child.setScaleX(xFactor);
                            child.setScaleY(yFactor);
                        }
                    }
                }
            }
        }
    }
}
