/*
 * Function that takes three arguments and returns one result.
 */
package unnamed;

public interface TriFunction extends Function {
    Object apply3(final Object p0, final Object p1, final Object p2);
}
