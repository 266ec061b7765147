/*
 * Executor whose kind fixes where work runs: kind 0 sends it to the disk IO executor of the
 * TaskExecutors singleton, and any other kind runs it at once on the calling thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class SwitchingExecutor implements Executor {
    public final int kind;

    public SwitchingExecutor(int i) {
        this.kind = i;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                // The runnable is queued, so execute returns before it runs.
                TaskExecutors.getInstance().delegate.diskIoExecutor.execute(runnable);
                return;
            default:
                runnable.run();
                return;
        }
    }
}
