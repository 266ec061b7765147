/*
 * Exposes a single SharedInstanceHolder, created when the class initializes, as INSTANCE.
 */
package unnamed;

public final class SharedInstanceHolder extends SharedInstanceBase {

    public static final SharedInstanceHolder INSTANCE = new SharedInstanceHolder();
}
