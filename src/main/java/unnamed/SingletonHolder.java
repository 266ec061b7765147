/*
 * Holds one shared SingletonHolder instance, which is created eagerly when the class is
 * initialized.
 */
package unnamed;

public final class SingletonHolder extends HolderBase {
    public static final SingletonHolder INSTANCE;

    static {
        SingletonHolder holder = new SingletonHolder();
        INSTANCE = holder;
    }
}
