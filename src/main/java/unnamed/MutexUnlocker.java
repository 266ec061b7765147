/*
 * Static unlock casts its argument to a kotlinx.coroutines.sync class and calls g(null) on it.
 */
package unnamed;

public interface MutexUnlocker {
    public static void unlock(MutexUnlocker mutexUnlocker) {
        ((kotlinx.coroutines.sync.a) mutexUnlocker).g(null);
    }
}
