/*
 * Stateless BaseDispatcher subclass, offered as one shared INSTANCE.
 */
package unnamed;

public final class NoOpDispatcher extends BaseDispatcher {

    public static final NoOpDispatcher INSTANCE = new NoOpDispatcher();
}
