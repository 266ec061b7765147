/*
 * Reacts to elements collected from a flow, and mode chooses the behaviour. Mode 0 checks that
 * surface and frame events carry the value held in the current state of handler.d before passing
 * them on to handler.d. Any other mode ignores the element and sends CloseEvent.INSTANCE to
 * handler.d. Both paths return Unit.INSTANCE on success.
 */
package unnamed;

public final class ActionHandler2 implements FlowCollector2 {
    public final int mode;
    public final androidx.camera.camera2.pipe.compat.h handler;

    @Override
    public final Object invoke(Object t, Continuation continuation) {
        switch (this.mode) {
            case 0: {
                Event event = (Event) t;

                ControllerState state = this.handler.d;
                if (event instanceof SurfaceEvent) {
                    // If the value does not match, the code calls ArgumentChecker.fail and returns
                    // null instead of Unit.
                    if (((SurfaceEvent) event).value.equals(state.current)) {
                        this.handler.d(event);
                    } else {
                        ArgumentChecker.fail("Check failed.");
                        return null;
                    }
                } else if (event instanceof FrameEvent) {
                    if (!KotlinChecks.areEqual(((FrameEvent) event).value,
                        state.current)) {
                        ArgumentChecker.fail("Check failed.");
                        return null;
                    }
                    this.handler.d(event);
                }

                // Events of any other kind are dropped but still answered with Unit.
                return Unit.INSTANCE;

            }
            default: {
                this.handler.d(CloseEvent.INSTANCE);
                return Unit.INSTANCE;
            }
        }

    }

    public ActionHandler2(androidx.camera.camera2.pipe.compat.h handler, int mode) {
        this.mode = mode;
        this.handler = handler;
    }
}
