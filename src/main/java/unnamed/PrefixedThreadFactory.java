/*
 * Thread factory that creates threads with the platform default factory and renames each one with
 * a prefix chosen by the constructor plus a running number.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class PrefixedThreadFactory implements ThreadFactory {
    // 0 names threads "gads-N", any other value "PlayBillingLibrary-N"
    public final int kind;
    public final ThreadFactory delegate;
    /**
     * Starts at 1 and is read with getAndIncrement, so threads are numbered 1, 2, 3 in the order
     * they are created, and concurrent callers never get the same number.
     */
    public final AtomicInteger counter;

    public PrefixedThreadFactory() {
        this.kind = 0;
        this.delegate = Executors.defaultThreadFactory();
        this.counter = new AtomicInteger(1);
    }

    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                Thread newThread = this.delegate.newThread(runnable);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("gads-");
                stringBuilder.append(this.counter.getAndIncrement());
                newThread.setName(stringBuilder.toString());
                return newThread;
            default:
                Thread newThread2 = this.delegate.newThread(runnable);
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append("PlayBillingLibrary-");
                stringBuilder2.append(this.counter.getAndIncrement());
                newThread2.setName(stringBuilder2.toString());
                return newThread2;
        }
    }

    /**
     * This constructor selects kind 1, so names read PlayBillingLibrary-1, PlayBillingLibrary-2
     * and so on. The no-argument constructor gives gads-1, gads-2.
     */
    public PrefixedThreadFactory(BillingMarker marker) {
        this.kind = 1;
        this.delegate = Executors.defaultThreadFactory();
        this.counter = new AtomicInteger(1);
    }
}
