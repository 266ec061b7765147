/*
 * Orders views so that non-overlay views come before overlay ones, and within each group by
 * ascending order value.
 */
package unnamed;

import android.view.View;

import java.util.Comparator;

public final class LayoutOrderComparator implements Comparator<View> {
    public LayoutOrderComparator() {
    }

    @Override
    public int compare(View a, View b) {
        ViewLayoutParams ap = (ViewLayoutParams) a.getLayoutParams();
        ViewLayoutParams bp = (ViewLayoutParams) b.getLayoutParams();
        // Example: two non-overlay views with order 3 and 5 give 3 - 5 = -2, so the first sorts
        // earlier.
        return ap.overlay != bp.overlay ? (ap.overlay ? 1 : -1) : ap.order - bp.order;
    }
}
