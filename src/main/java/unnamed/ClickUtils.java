/*
 * Wraps an action in a click listener that runs it only when at least interval milliseconds of
 * elapsed real time have passed since the last run.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Click listeners that ignore a second click within the given window (ms). */
public final class ClickUtils {
    public static void setOnSafeClickListener(View view, long interval, Function0<?> action) {
        view.setOnClickListener(new View.OnClickListener() {
            // Starting at half of Long.MIN_VALUE keeps now minus last from overflowing, so the
            // first click passes for any realistic interval.
            private long last = Long.MIN_VALUE / 2;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (now - last < interval) {
                    return;
                }
                last = now;
                action.invoke();
            }
        });
    }
}
