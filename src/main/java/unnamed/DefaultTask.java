/*
 * A TaskKind with no members of its own, reached through the shared INSTANCE created when the
 * class loads.
 */
package unnamed;

public final class DefaultTask extends TaskKind {
    public static final DefaultTask INSTANCE = new DefaultTask();
}
