package unnamed;

import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.functions.Function0;

/** A click listener that runs action at most once per interval (ms); mode 1 is the toolbar's. */
public final class DebouncedClickListener implements View.OnClickListener {
    public final long interval;
    public final Function0<?> action;
    public final int mode;
    private long last = Long.MIN_VALUE / 2;

    public DebouncedClickListener(long interval, Function0<?> action, int mode) {
        this.interval = interval;
        this.action = action;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - last < interval) return;
        last = now;
        action.invoke();
    }
}
