/*
 * Holds one shared, stateless SingletonBase subclass instance, reached through INSTANCE.
 */
package unnamed;

public final class DefaultSingleton extends SingletonBase {
    public static final DefaultSingleton INSTANCE = new DefaultSingleton();

    public DefaultSingleton() {
    }
}
