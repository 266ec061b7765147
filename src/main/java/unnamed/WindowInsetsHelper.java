package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

/**
 * Static helper methods around the platform window insets animation APIs.
 */
public abstract class WindowInsetsHelper {

    /**
     * Creates a new Bounds instance.
     *
     * @param lowerBound The lower bound insets [Insets#NONE] for full bounds.
     * @param upperBound The upper bound insets.
     */
    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    /**
     * Creates a WindowInsetsAnimation.
     *
     * @param typeMask The [WindowInsets.Type] to be animated.
     * @param interpolator The interpolator used by the animation. May be `null`.
     * @param durationState The requested animation duration in milliseconds.
     * @see WindowInsetsAnimation#getTypeMask()
     */
    public static WindowInsetsAnimation createAnimation(int typeMask, Interpolator interpolator,
            long durationState) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationState);
    }

    /**
     * Does nothing.
     */
    public static void noOp() {

    }

    public static void setInsetsAt(WindowInsets.Builder builder, int index, Insets insets) {
        builder.setInsets(index, insets);
    }

}
