/*
 * A stateless AvatarIntent exposed as a single shared INSTANCE.
 */
package unnamed;

public final class EmptyState implements AvatarIntent {

    public static final EmptyState INSTANCE = new EmptyState();
}
