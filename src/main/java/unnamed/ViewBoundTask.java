/*
 * Reflective task tied to a ViewMonitor: construction captures the monitor's timestamp, and
 * execute passes that captured value to the reflected method and hands the long it returns to Q on
 * the builder's message. A null monitor makes execute do nothing.
 */
package unnamed;

import android.view.View;

import java.lang.ref.Reference;
import java.lang.reflect.InvocationTargetException;

public final class ViewBoundTask extends ReflectedTask {
    public final ViewMonitor state;
    public long lastTimestamp;

    public ViewBoundTask(ReflectionContext manager, SignalBuilder method, int bindingId, ViewMonitor state) {
        super(manager, "CX4J+2yEJ2HtJzNjBSAFoPZxV3S124qFqsrwrEik3kHdsHRX3oIIB4d/zi0EQ0fu",
                "gfLiyhD2OvLSOj6bwf+kcmK11rwQ90aeBshxHD6xXgk=", method, bindingId, 53);
        this.state = state;
        if (state != null) {
            // A timestamp of -2 or less whose view reference is absent or cleared is rewritten to
            // -3 on the shared monitor itself, before the copy below is taken.
            if (state.timestamp <= -2L) {
                Reference reference = state.viewRef;
                // The tracked view is gone
                if ((reference != null ? (View) reference.get() : null) == null) {
                    state.timestamp = -3L;
                }
            }
            this.lastTimestamp = state.timestamp;
        }
    }

    @Override
    public final void execute() throws IllegalAccessException, InvocationTargetException {
        if (this.state != null) {
            // Invoked with a null target, so the method has to be static and return a Long;
            // prepareWrite then runs before the builder's message is touched.
            long longValue = ((Long) reflectedMethod.invoke((Object) null, new Object[]{this.lastTimestamp})).longValue();
            MessageBuilder builder = this.builder;
            builder.prepareWrite();
            ((com.google.android.gms.internal.ads.p0) builder.instance).Q(longValue);
        }
    }
}
