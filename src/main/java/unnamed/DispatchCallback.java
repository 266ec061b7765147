/*
 * Finish callback that, when onFinished runs, tells the event message's callback target that it
 * has finished, or does nothing if the message has no target. Each kind branch runs the same
 * steps, so the kind passed to the constructor does not change the behavior.
 */
package unnamed;

public final class DispatchCallback implements FinishCallback {
    public final int kind;
    public final EventMessage target;

    public DispatchCallback(EventMessage eventMessage, int i) {
        this.kind = i;
        this.target = eventMessage;
    }

    @Override
    public final void onFinished() {
        EventMessage eventMessage = this.target;
        switch (this.kind) {
            case 0:
                // getCallbackTarget is called twice, so the null check and the notified object
                // come from separate calls.
                if (eventMessage.getCallbackTarget() != null) {
                    eventMessage.getCallbackTarget().notifyFinished();
                    return;
                }
                return;
            case 1:
                if (eventMessage.getCallbackTarget() != null) {
                    eventMessage.getCallbackTarget().notifyFinished();
                    return;
                }
                return;
            case 2:
                if (eventMessage.getCallbackTarget() != null) {
                    eventMessage.getCallbackTarget().notifyFinished();
                    return;
                }
                return;
            default:
                if (eventMessage.getCallbackTarget() != null) {
                    eventMessage.getCallbackTarget().notifyFinished();
                    return;
                }
                return;
        }
    }
}
