/*
 * Runnable holding an owner future and a source future. When run, it resolves the source's value
 * and hands it, with itself, to a static helper on the owner's type. It finishes the owner only if
 * that helper returns true.
 */
package unnamed;

public final class DeferredValueSetter implements Runnable {

	public final com.google.common.util.concurrent.b future;
	public final PendingFuture source;

	public DeferredValueSetter(com.google.common.util.concurrent.b future, PendingFuture source) {
	    this.future = future;
	    this.source = source;
	}

	@Override
	public final void run() {
        // Only completes the owner while it is still waiting on this setter.
        if (future.a_3 == this) {
            Object resolved = com.google.common.util.concurrent.b.h(source);
            if (com.google.common.util.concurrent.b.f.b(
                    future, this, resolved))
                com.google.common.util.concurrent.b.e(future, false);
        }
    }
}
