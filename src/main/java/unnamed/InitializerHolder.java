/*
 * Loading this class runs Bootstrap.init through its static initializer.
 */
package unnamed;

public final class InitializerHolder implements StartupHook {
    static {
        Bootstrap.init();
    }
}
