/*
 * Wraps one target object and a long argument into a Runnable whose run branches on an integer
 * kind. Kinds 0 to 2 cast the target to a type chosen by the kind, and any other kind treats it as
 * a PendingUpdate. The two typed constructors fix kind 1 or 3 and reject a null target, while the
 * general constructor accepts any target and kind unchecked.
 */
package unnamed;

import java.util.Objects;

public final class ActionTask implements Runnable {
    public final Object target;
    public final long argument;
    public final int kind;

    public ActionTask(TimedWorker worker, long argument) {
        this.kind = 1;
        this.argument = argument;
        this.target = Objects.requireNonNull(worker);
    }

    // The kind selects how the target is interpreted and which call receives the argument.
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // If the host has no handler, the task returns without posting anything, so the
                // argument is dropped.
                if (HandlerHost.getHandler((HandlerHost) this.target) == null) {
                    return;
                }
                // Posts a message with what 106 and the argument boxed as a Long.
                HandlerHost.getHandler((HandlerHost) this.target).obtainMessage(106, Long.valueOf(this.argument)).sendToTarget();
                return;
            case 1:
                ((TimedWorker) this.target).handleTime(this.argument);
                return;
            case 2:
                ((DelegateHolder) this.target).delegate.schedule(this.argument, true);
                return;
            default:
                // Every kind other than 0, 1 or 2 reaches this branch, so the target must then be
                // a PendingUpdate or the cast throws.
                PendingUpdate update = (PendingUpdate) this.target;
                TimedWorker worker = ((ServiceHost) update.host).worker;
                ServiceHost.checkInitialized(worker);
                worker.updateTime(this.argument);
                // pending is cleared only after updateTime returns; if checkInitialized or
                // updateTime throws, it stays set.
                update.pending = null;
                return;
        }
    }

    /**
     * No null check here, and the kind alone decides which cast run will apply.
     */
    public ActionTask(Object target, long argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    public ActionTask(PendingUpdate update, long argument) {
        this.kind = 3;
        this.argument = argument;
        this.target = Objects.requireNonNull(update);
    }
}
