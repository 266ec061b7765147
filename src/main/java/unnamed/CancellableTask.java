/*
 * Cancel callback that forwards each cancellation to the target it was built with.
 */
package unnamed;

public final class CancellableTask extends CancelCallback {
    public final CancelTarget cancelTarget;

    public CancellableTask(CancelTarget cancelTarget) {
        this.cancelTarget = cancelTarget;
    }

    @Override
    public final void onCancel() {
        this.cancelTarget.cancel();
    }
}
