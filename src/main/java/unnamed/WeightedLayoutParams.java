package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Margin layout params extended with a weight and two boolean flags.
 */
public final class WeightedLayoutParams extends ViewGroup.MarginLayoutParams {

    /**
     * Single-entry attribute array for android:layout_weight; none of these constructors read it,
     * so weight starts at 0 and both flags start false.
     */
    public static final int[] WEIGHT_ATTRS = new int[]{android.R.attr.layout_weight};

    public float weight;

    public boolean expandable;

    public boolean pinned;

    public WeightedLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public WeightedLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public WeightedLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public WeightedLayoutParams(int width, int height) {
        super(width, height);
    }
}
