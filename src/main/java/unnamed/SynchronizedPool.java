/*
 * Runs ObjectPool's acquire and release under one shared lock, so calls from several threads do
 * not run the pool logic at the same time.
 */
package unnamed;

import java.util.Objects;

public final class SynchronizedPool extends ObjectPool {
    public final Object lock = new Object();

    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override
    public final boolean release(Object instance) {
        boolean release;
        // A null instance is rejected before the lock is taken.
        Objects.requireNonNull(instance);
        synchronized (this.lock) {
            release = super.release(instance);
        }
        return release;
    }

    @Override
    public final Object acquire() {
        Object acquire;
        synchronized (this.lock) {
            acquire = super.acquire();
        }
        return acquire;
    }
}
