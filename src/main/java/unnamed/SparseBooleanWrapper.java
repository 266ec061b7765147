/*
 * Wraps a SparseBooleanArray so that wrapper equality and hash codes delegate to the wrapped
 * array's own equals and hashCode.
 */
package unnamed;

import android.util.SparseBooleanArray;

public final class SparseBooleanWrapper {
    public final SparseBooleanArray flags;

    public SparseBooleanWrapper(SparseBooleanArray flags) {
        this.flags = flags;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null and any non-wrapper compare unequal before the arrays are consulted.
        if (!(obj instanceof SparseBooleanWrapper)) {
            return false;
        }
        SparseBooleanWrapper other = (SparseBooleanWrapper) obj;
        return this.flags.equals(other.flags);
    }

    @Override
    public final int hashCode() {
        // Delegating here keeps hashCode consistent with equals, which also defers to the array.
        return this.flags.hashCode();
    }
}
