/*
 * Holds an id, a duration, an optional interpolator and a mutable progress value that callers set
 * and read back shaped by the interpolator; subclasses may override the fixed scale of 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class Transition {
    public final int id;

    public final long duration;

    public final Interpolator interpolator;

    public float progress;

    public Transition(final int id, final Interpolator interpolator, final long duration) {
        this.id = id;
        this.interpolator = interpolator;
        this.duration = duration;
    }

    public float getScale()
    {
        return 1.0f;
    }

    public long getDuration() {
        return this.duration;
    }

    /**
     * Without an interpolator the raw progress comes back as is; for example progress 0.5 returns
     * 0.5.
     */
    public float getInterpolatedProgress() {
        final float f = this.progress;
        final Interpolator interpolator = this.interpolator;

        if (interpolator != null) {
            return interpolator.getInterpolation(f);
        }

        return f;
    }

    public int getId() {
        return this.id;
    }

    public void setProgress(final float progress) {
        this.progress = progress;
    }
}
