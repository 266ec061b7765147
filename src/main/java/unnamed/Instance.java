/*
 * Single shared PhotoIntent value exposed as INSTANCE, adding no members.
 */
package unnamed;

public final class Instance extends PhotoIntent {
    public static final Instance INSTANCE = new Instance();
}
