package unnamed;

import android.os.SystemClock;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import kotlin.jvm.functions.Function1;

/** A toolbar menu listener that hands at most one item click per interval (ms) to action. */
public final class DebouncedMenuListener implements Toolbar.OnMenuItemClickListener {
    public final long interval;
    public final Function1<MenuItem, ?> action;
    private long last = Long.MIN_VALUE / 2;

    public DebouncedMenuListener(long interval, Function1<MenuItem, ?> action) {
        this.interval = interval;
        this.action = action;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        long now = SystemClock.elapsedRealtime();
        if (now - last < interval) return true;
        last = now;
        action.invoke(item);
        return true;
    }
}
