/*
 * Holds three one-element int arrays as shared constants; the first two contain the same value.
 */
package unnamed;

public abstract class AttrSets {

    public static final int[] ATTR_SET_FIRST = {
            16842755
    };

    public static final int[] ATTR_SET_SECOND = {
            16842755
    };

    public static final int[] ATTR_SET_THIRD = {
            2130969059
    };
}
