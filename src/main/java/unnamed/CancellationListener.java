/*
 * Cancellation callback that is also a Continuation, exposing CancellationDefault.INSTANCE as
 * DEFAULT.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface CancellationListener extends Continuation {
    void onCancelled(CancellationException exception);

    CancellationDefault DEFAULT = CancellationDefault.INSTANCE;
}
