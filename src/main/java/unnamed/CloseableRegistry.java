/*
 * Holds a volatile closed flag, a lock and insertion-ordered collections of closeables;
 * closeQuietly closes a single one through LogUtils.close, does nothing for null, and hands any
 * Exception to UpdateHelper.propagate.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class CloseableRegistry {

    public volatile boolean closed;
    public final LockObject lock = new LockObject(9);
    public final LinkedHashMap closeables = new LinkedHashMap();
    public final LinkedHashSet closeableSet = new LinkedHashSet();

    public static void closeQuietly(AutoCloseable autoCloseable) {
        if (autoCloseable != null) {
            try {
                LogUtils.close(autoCloseable);
            } catch (Exception e) {
                UpdateHelper.propagate(e);
            }
        }
    }
}
