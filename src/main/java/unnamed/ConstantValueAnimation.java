/*
 * An animation driven by one fixed target object and no keyframe list of its own. Each value
 * request passes that object as both the start and the end value to the attached keyframes
 * evaluator, so the evaluator decides the result.
 */
package unnamed;

import java.util.Collections;

public final class ConstantValueAnimation extends AnimationBase {
    public final Object target;

    public ConstantValueAnimation(Keyframes keyframes, Object target) {
        super(Collections.emptyList());
        this.setKeyframes(keyframes);
        this.target = target;
    }

    @Override
    public final float getSpeed() {
        return 1.0F;
    }

    @Override
    public final Object getValue() {
        Keyframes keyframes = this.keyframes;
        Object value = this.target;
        // Both frame times are 0, and the single progress value fills all three progress slots;
        // getValueAt ignores its arguments and comes here.
        return keyframes.evaluate(0.0F, 0.0F, value, value, this.progress, this.progress, this.progress);
    }

    @Override
    public final Object getValueAt(AnimationTarget animationTarget, float keyframeProgress) {
        return this.getValue();
    }


    @Override
    public final void reset() {
        // Reset is skipped while no keyframes have been set.
        if (this.keyframes != null) {
            super.reset();
        }

    }

    @Override
    public final void setProgress(float progress) {
        this.progress = progress;
    }
}
