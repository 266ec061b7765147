/*
 * Mirrors whether the IME insets type is controllable into a shared AtomicBoolean each time the
 * window's controllable insets change.
 */
package unnamed;

import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InsetsVisibilityListener implements WindowInsetsController.OnControllableInsetsChangedListener {

    /**
     * Written on every callback, true or false, so it reflects the last mask delivered.
     */
    public final AtomicBoolean imeControllable;

    public InsetsVisibilityListener(AtomicBoolean atomicBoolean) {
        this.imeControllable = atomicBoolean;
    }

    @Override
    public final void onControllableInsetsChanged(WindowInsetsController windowInsetsController, int types) {
        // 8 is the IME insets type
        this.imeControllable.set((types & 8) != 0);
    }
}
