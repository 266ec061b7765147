/*
 * A Counter2 whose minValue starts at Integer.MAX_VALUE and drops to zero on reset.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class SequenceCounter extends Counter2 {
    public static final CounterValue DEFAULT_POLICY = new CounterValue(0);
    public final AtomicLong minValue = new AtomicLong(2147483647L);

    @Override
    public final void reset() {
        this.minValue.set(0L);
    }
}
