/*
 * Applies a minimum and maximum frame to a LottieDrawable, but only once the drawable has its
 * AnimationComposition. While drawable.a is null, run adds a new setter with the same values to
 * drawable.g and returns.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;

public final class DeferredFrameSetter implements CompositionTask {
    public final LottieDrawable drawable;
    public final int minFrame;
    public final int maxFrame;

    public DeferredFrameSetter(LottieDrawable drawable, int minFrame, int maxFrame) {
        this.drawable = drawable;
        this.minFrame = minFrame;
        this.maxFrame = maxFrame;
    }

    @Override
    public final void run() {
        LottieDrawable drawable = this.drawable;
        AnimationComposition composition = drawable.a;
        int minFrame = this.minFrame;
        int maxFrame = this.maxFrame;
        if (composition == null) {
            drawable.g.add(new DeferredFrameSetter(drawable, minFrame, maxFrame));
            return;
        }
        // The end is passed as maxFrame plus 0.99, so maxFrame 30 becomes 30.99.
        drawable.b.j(minFrame, (float)maxFrame + 0.99f);
    }
}
