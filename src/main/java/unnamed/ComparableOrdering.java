/*
 * Compares two Comparable objects either in natural order or reversed, chosen by an integer mode;
 * two shared instances cover both orders and reversed() swaps between them.
 */
package unnamed;

import java.util.Comparator;

public final class ComparableOrdering implements Comparator {
    public static final ComparableOrdering NATURAL = new ComparableOrdering(0);
    public static final ComparableOrdering REVERSED = new ComparableOrdering(1);
    public final int mode;

    public ComparableOrdering(int i) {
        this.mode = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Comparable comparable = (Comparable) obj;
        Comparable comparable2 = (Comparable) obj2;
        // Mode 0 keeps natural order; any other value, not only 1, swaps the operands, so
        // compare(1, 2) returns a positive number.
        switch (this.mode) {
            case 0:
                // getClass() throws NullPointerException for a null argument before compareTo
                // runs.
                comparable.getClass();
                comparable2.getClass();
                return comparable.compareTo(comparable2);
            default:
                comparable.getClass();
                comparable2.getClass();
                return comparable2.compareTo(comparable);
        }
    }

    @Override
    public final Comparator reversed() {
        switch (this.mode) {
            case 0:
                return REVERSED;
            default:
                return NATURAL;
        }
    }
}
