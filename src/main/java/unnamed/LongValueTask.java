/*
 * Calls a reflectively resolved static method and stores the long result into the shared builder.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class LongValueTask extends SignalCollectorTask {
    public final boolean enabled;

    public LongValueTask(SignalContext instance, SignalPayload wrapper, int index) {
        super(instance, "NrTiKoqiGsnW0YmEvrYFxN8MEHR3HtreklnLu5ZS2/gdKln4kN9VtqKQ3DYD1lNw", "GRpsnBes2qRtyDPKutW4bBWph7anTp6FUrz2DgBHtv0=", wrapper, index, 61);
        // The enabled setting is captured once at construction, so later changes to the settings
        // are not seen by collect.
        this.enabled = instance.settings.enabled;
    }

    @Override
    public final void collect() throws IllegalAccessException, InvocationTargetException {
        // Unboxing throws NullPointerException if the invoked method returns null. copyOnWrite
        // runs under the builder's lock before the write, so concurrent tasks never mutate a
        // shared instance.
        long value = (Long) this.method.invoke(null, new Object[]{this.context.source, this.enabled});
        DelegateWrapper builder = this.builder;
        synchronized (builder) {
            builder.copyOnWrite();
            ((com.google.android.gms.internal.ads.p0) builder.instance).Z(value);
        }

    }
}
