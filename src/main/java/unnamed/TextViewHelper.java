/*
 * Reads two TextView values through LayoutReflection by getter name and uses one to set a
 * StaticLayout.Builder's text direction.
 */
package unnamed;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

public class TextViewHelper {
    public boolean isHorizontallyScrolling(TextView textView) {
        // Invokes getHorizontallyScrolling through LayoutReflection with Boolean.FALSE as the
        // value passed alongside, and unboxes the result.
        return ((Boolean) LayoutReflection.invoke(textView, Boolean.FALSE, "getHorizontallyScrolling")).booleanValue();
    }

    public void applyTextDirection(StaticLayout.Builder builder, TextView textView) {
        // Gets the TextView's text direction heuristic through LayoutReflection, with
        // FIRSTSTRONG_LTR passed alongside, and applies it to the builder.
        builder.setTextDirection((TextDirectionHeuristic) LayoutReflection.invoke(textView, TextDirectionHeuristics.FIRSTSTRONG_LTR, "getTextDirectionHeuristic"));
    }
}
