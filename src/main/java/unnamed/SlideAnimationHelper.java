/*
 * Supplies edge-specific slide behaviour through three overrides selected by edge. Edge 0 works
 * vertically with the bottom margin. Edge 1 moves toward negative X with the left margin. Any
 * other value moves toward positive X with the right margin.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

public final class SlideAnimationHelper extends ViewBindings {
    public final int edge;

    public SlideAnimationHelper(int edge) {
        super();
        this.edge = edge;
    }

    @Override
    public final int getSizeWithMargin(View view, ViewGroup.MarginLayoutParams marginLp) {
        int size, margin;
        switch (edge) {
            case 0:
                size = view.getMeasuredHeight();
                margin = marginLp.bottomMargin;
                break;
            case 1:
                size = view.getMeasuredWidth();
                margin = marginLp.leftMargin;
                break;
            default:
                size = view.getMeasuredWidth();
                margin = marginLp.rightMargin;
                break;
        }
        // For example, a view measured 120 px wide with a 16 px left margin gives 136 for edge 1.
        return size + margin;
    }

    @Override
    public final int getAnchorEdge() {
        switch (edge) {
            case 0:
                return 1;
            case 1:
                return 2;
            default:
                return 0;
        }
    }

    @Override
    public final ViewPropertyAnimator animateSlide(int amount, View view) {
        switch (edge) {
            case 0:
                return view.animate().translationY(amount);
            case 1:
                // The amount is negated, so a positive size slides the view left.
                return view.animate().translationX(-amount);
            default:
                return view.animate().translationX(amount);
        }
    }

}
