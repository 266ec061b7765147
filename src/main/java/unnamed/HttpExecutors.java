/*
 * Holds two shared executors built once when the class loads: an elastic pool for concurrent work
 * and a single-thread executor that runs tasks one at a time in submission order.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class HttpExecutors {
    public static final ThreadPoolExecutor CLIENT_DEFAULT_EXECUTOR;
    public static final ExecutorService CLIENT_SINGLE_EXECUTOR;

    static {
        SynchronousQueue<Runnable> synchronousQueue = new SynchronousQueue<>();
        NamedThreadFactory namedThreadFactory = new NamedThreadFactory("ClientDefault", 0);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // A SynchronousQueue stores no tasks, so each submission goes to an idle thread or starts
        // a new one; threads beyond the 2 core ones end after 10 idle seconds.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(2, Integer.MAX_VALUE, 10L, timeUnit, synchronousQueue, namedThreadFactory);
        CLIENT_DEFAULT_EXECUTOR = threadPoolExecutor;
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("ClientSingle", 0));
        CLIENT_SINGLE_EXECUTOR = newSingleThreadExecutor;
    }
}
