/*
 * Seven distinct shared instances of a SharedUtils subclass; each constant is a separate object,
 * so comparing by identity tells them apart.
 */
package unnamed;

public final class SharedInstances extends SharedUtils {
    public static final SharedInstances FIRST = new SharedInstances();
    public static final SharedInstances SECOND = new SharedInstances();
    public static final SharedInstances THIRD = new SharedInstances();
    public static final SharedInstances FOURTH = new SharedInstances();
    public static final SharedInstances FIFTH = new SharedInstances();
    public static final SharedInstances SIXTH = new SharedInstances();
    public static final SharedInstances SEVENTH = new SharedInstances();
}
