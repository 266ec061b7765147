/*
 * Holds one plain Object, created once per instance, that callers can synchronize on as a shared
 * lock.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class LockHolder {
    public final Object lock;

    public LockHolder() {
        new LinkedHashMap<>();
        new LinkedHashSet<>();
        this.lock = new Object();
    }
}
