/*
 * Exposes one shared BaseState subclass instance, DEFAULT.
 */
package unnamed;

public final class DefaultState extends BaseState {
    public static final DefaultState DEFAULT = new DefaultState();
}
