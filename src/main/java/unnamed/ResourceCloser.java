/*
 * Closes every queued Closeable, taking each from the front of the deque, and keeps the first
 * failure while attaching later ones to it as suppressed. At the end it rethrows that failure, but
 * only when firstError was not already set before close.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.logging.Level;

public final class ResourceCloser implements Closeable {
    public Throwable firstError;
    public final ArrayDeque closeables = new ArrayDeque(4);

    @Override
    public final void close() {
        // Starting from firstError lets a pre-set error collect all close failures. The th != th2
        // check keeps a throwable from being added as suppressed to itself.
        Throwable th = this.firstError;
        while (!this.closeables.isEmpty()) {
            Closeable next = (Closeable) this.closeables.removeFirst();
            try {
                next.close();
            } catch (Throwable th2) {
                if (th == null) {
                    th = th2;
                } else if (th != th2) {
                    try {
                        th.addSuppressed(th2);
                    } catch (Throwable unused) {
                        // If addSuppressed itself throws, the close failure is logged at WARNING
                        // rather than dropped.
                        CloserLog.logger.logp(Level.WARNING, "com.google.common.io.Closer", "<init>", "Suppressing exception thrown when closing ".concat(String.valueOf(next)), th2);
                    }
                }
            }
        }
        // An IOException is rethrown undeclared through sneakyThrow, and a RuntimeException or
        // Error is rethrown as is. Any other throwable goes to ArgumentChecker.propagate.
        if (this.firstError == null && th != null) {
            Object marker = ErrorPropagation.marker;
            if (IOException.class.isInstance(th)) {
                throw ResourceCloser.<RuntimeException>sneakyThrow(IOException.class.cast(th));
            }
            if (th instanceof RuntimeException) {
                throw ((RuntimeException) th);
            }
            if (th instanceof Error) {
                throw ((Error) th);
            }
            ArgumentChecker.propagate(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
