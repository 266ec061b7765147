/*
 * Sets a NestedScrollView's frame content velocity, and swallows a LinkageError if that method
 * cannot be linked at runtime.
 */
package unnamed;

import androidx.core.widget.NestedScrollView;

public abstract class NestedScrollHelper {

    public static void setVelocitySafely(NestedScrollView nestedScrollView, float f) {
        try {
            nestedScrollView.setFrameContentVelocity(f);
        } catch (LinkageError unused) {
        }
    }
}
