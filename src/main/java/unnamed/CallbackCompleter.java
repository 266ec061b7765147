/*
 * Holds a callback, its executor and two futures built through FutureFactory, each from a
 * CallbackFutureResolver tagged 0 for startFuture or 1 for doneFuture. complete() passes null to
 * completer once the callback's rules allow it.
 */
package unnamed;

public final class CallbackCompleter {

    public Completer pendingResult;

    public final CallbackParams callback;
    public final Executor2 executor;

    public final db2 startFuture;

    public final db2 doneFuture;
    public androidx.concurrent.futures.b completer;
    public androidx.concurrent.futures.b resultCompleter;
    public boolean completed = false;
    public boolean cancelled = false;

    public CallbackCompleter(
            CallbackParams callback,
            Executor2 executor) {
        this.callback = callback;
        this.executor = executor;

        this.startFuture = FutureFactory.create(new CallbackFutureResolver(this, 0));

        this.doneFuture = FutureFactory.create(new CallbackFutureResolver(this, 1));
    }

    // A multi-shot callback completes only when it allows it; any other callback completes once.
    public final void complete() {
        boolean multiShot = this.callback.multiShot;
        if (!multiShot || this.callback.shouldComplete()) {
            // For a single-shot callback, checkState receives whether doneFuture is still pending;
            // a second call after doneFuture has finished hands it false.
            if (!multiShot) {
                ViewUtils.checkState(
                        "The callback can only complete once.", !this.doneFuture.isDone());
            }
            this.completer.a(null);
        }
    }
}
