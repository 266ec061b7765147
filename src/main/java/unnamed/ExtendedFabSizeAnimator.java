/*
 * Animates an extended floating action button between its collapsed and expanded sizes.
 * createAnimator fills the motion spec's width, height, paddings and label opacity, with start
 * values read from the button and end values from the target state, then builds the AnimatorSet.
 * onAnimationStart cancels any animator the shared tracker still holds and records the new one.
 * onAnimationEnd and resetLayout copy the target's layout size onto the button. The button's e0 is
 * set to the requested state both at start and at end.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.PropertyValuesHolder;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

public final class ExtendedFabSizeAnimator extends FabAnimatorBase {
    public final ExtendedFabState target;
    public final boolean expanded;
    public final ExtendedFloatingActionButton fab;

    public ExtendedFabSizeAnimator(ExtendedFloatingActionButton extendedFab, MultiRoleAdapter animatorTracker, ExtendedFabState results, boolean shouldBeVisible) {
        super(extendedFab, animatorTracker);
        this.fab = extendedFab;
        this.target = results;
        this.expanded = shouldBeVisible;
    }

    @Override
    public final boolean shouldCancel() {
        ExtendedFloatingActionButton fab = this.fab;
        // The change is cancelled when the button is already in the requested state, has no icon,
        // or has empty text.
        return (this.expanded == fab.e0) || (fab.getIcon() == null) || TextUtils.isEmpty(fab.getText());
    }

    @Override
    public final AnimatorSet createAnimator() {
        PropertyAnimatorSet motionSpec = this.motionSpec;
        if (motionSpec == null) {
            // fall back to the default spec, created once from the resource
            motionSpec = this.defaultMotionSpec;
            if (motionSpec == null) {
                motionSpec = PropertyAnimatorSet.createFromResource(this.context, getMotionSpecId());
                this.defaultMotionSpec = motionSpec;
            }
        }
        boolean motionSpecHasWidth = motionSpec.hasValues("width");
        ExtendedFabState results = this.target;
        ExtendedFloatingActionButton fab = this.fab;
        if (motionSpecHasWidth) {
            PropertyValuesHolder[] values = motionSpec.getValues("width");
            // Only values[0] is rewritten, going from the button's current width to the target
            // width, so a change started mid-animation begins where the button is now.
            values[0].setFloatValues(fab.getWidth(), results.getWidth());
            motionSpec.setValues("width", values);
        }
        if (motionSpec.hasValues("height")) {
            PropertyValuesHolder[] values = motionSpec.getValues("height");
            values[0].setFloatValues(fab.getHeight(), results.getHeight());
            motionSpec.setValues("height", values);
        }
        if (motionSpec.hasValues("paddingStart")) {
            PropertyValuesHolder[] values = motionSpec.getValues("paddingStart");
            values[0].setFloatValues(fab.getPaddingStart(), results.getPaddingStart());
            motionSpec.setValues("paddingStart", values);
        }
        if (motionSpec.hasValues("paddingEnd")) {
            PropertyValuesHolder[] values = motionSpec.getValues("paddingEnd");
            values[0].setFloatValues(
                    fab.getPaddingEnd(), results.getPaddingEnd());
            motionSpec.setValues("paddingEnd", values);
        }
        if (motionSpec.hasValues("labelOpacity")) {
            PropertyValuesHolder[] values = motionSpec.getValues("labelOpacity");
            float startLabelOpacity = 0.0F;
            // The start opacity is the current text alpha relative to the original alpha; for
            // example, 128 over 255 gives about 0.5. An original alpha of 0 leaves it at 0, which
            // avoids dividing by zero.
            int origAlpha = Color.alpha(fab.getCurrentOriginalTextColor());
            int currentAlpha = Color.alpha(fab.getCurrentTextColor());
            if (origAlpha != 0) {
                startLabelOpacity = (float) currentAlpha / (float) origAlpha;
            }
            // The end opacity is full when expanding and zero when collapsing.
            float endLabelOpacity = this.expanded ? 1.0F : 0.0F;
            values[0].setFloatValues(startLabelOpacity, endLabelOpacity);
            motionSpec.setValues("labelOpacity", values);
        }
        return super.buildAnimator(motionSpec);
    }

    @Override
    public final int getMotionSpecId() {
        // The expand or collapse spec resource is chosen here, and createAnimator loads it when no
        // motion spec was set.
        return this.expanded ? R.animator.mtrl_extended_fab_change_size_expand_motion_spec :
                R.animator.mtrl_extended_fab_change_size_collapse_motion_spec;
    }

    @Override
    public final void resetLayout() {
        // Clears the tracked animator, turns f0 off and stops horizontal scrolling. The target's
        // width and height are then applied, but only when the button has layout params.
        this.tracker.target = null;
        var fab = this.fab;
        fab.f0 = false;
        fab.setHorizontallyScrolling(false);
        var layoutParams = fab.getLayoutParams();
        if (layoutParams == null) return;
        var results = this.target;

        layoutParams.width = results.getLayoutParams().width;
        layoutParams.height = results.getLayoutParams().height;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // Only one size animation is tracked at a time, so the previous animator is cancelled
        // before this one is recorded.
        Animator previous = (Animator) this.tracker.target;
        if (previous != null) {
            previous.cancel();
        }
        this.tracker.target = animation;
        ExtendedFloatingActionButton fab = this.fab;
        // e0 takes the requested state before the animation runs, so shouldCancel returns true for
        // a second request for the same state during it.
        fab.e0 = this.expanded;
        fab.f0 = true;
        // Horizontal scrolling stays on while animating; resetLayout turns it off again.
        fab.setHorizontallyScrolling(true);
        fab.B();
    }

    @Override
    public final void onAnimationEnd() {
        ExtendedFloatingActionButton fab = this.fab;
        fab.e0 = this.expanded;
        ViewGroup.LayoutParams layoutParams = fab.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        // Before a collapse overwrites the layout size, the current width and height are saved
        // into i0 and j0.
        if (!this.expanded) {
            fab.i0 = layoutParams.width;
            fab.j0 = layoutParams.height;
        }

        ExtendedFabState results = this.target;

        layoutParams.width = results.getLayoutParams().width;
        layoutParams.height = results.getLayoutParams().height;

        // Expanding restores the colour list held in h0. Collapsing with text present sets the
        // text colour to transparent.
        if (this.expanded) {
            ColorStateList textColor = fab.h0;
            fab.A(textColor);
        } else if (fab.getText() != null && fab.getText() != "") {
            fab.A(ColorStateList.valueOf(Color.TRANSPARENT));
        }

        // Start and end padding come from the target, while top and bottom padding keep their
        // current values.
        fab.setPaddingRelative(
                results.getPaddingStart(),
                fab.getPaddingTop(),
                results.getPaddingEnd(),
                fab.getPaddingBottom()
        );
        fab.requestLayout();

        fab.B();
    }
}
