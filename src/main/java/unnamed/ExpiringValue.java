/*
 * Holds a value with a score and version and tracks how long it stays valid, counted in wall-clock
 * milliseconds from construction.
 */
package unnamed;

public final class ExpiringValue
{
    public final Object value;
    public final long createdAtMs;
    public final long ttlMs;
    public final double score;
    public final int version;
    public final SignalSource clock;
    
    public ExpiringValue(final Object value, final SignalSource clock, final double score, final int version) {
        if (clock == null) {
            // A null clock is rejected before any field is set.
            ArgumentChecker.nullArgument("Clock cannot be null.");
            throw null;
        }
        this.value = value;
        this.clock = clock;
        this.createdAtMs = System.currentTimeMillis();
        final Long value2 = (Long)FlagRegistry.INSTANCE.store.get(Keys.EXPIRY_SECONDS);
        final long longValue = value2;
        // The EXPIRY_SECONDS flag is converted to ms and clamped to 10 s–6 h: 5 gives 10000, 30
        // gives 30000, 100000 gives 21600000.
        this.ttlMs = Math.min(Math.max(1000L * longValue, 10000L), 21600000L);
        this.score = score;
        this.version = version;
    }
    
    public final long getRemainingMillis() {
        this.clock.getClass();
        // Goes negative once the lifetime has passed.
        return this.ttlMs - (System.currentTimeMillis() - this.createdAtMs);
    }
}
