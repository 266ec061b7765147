/*
 * Wraps another TimedSource and replaces its result with TIMED_OUT once the timer's elapsed time
 * reaches the timeout minus that result's offset. A timeout of 0 turns the check off.
 */
package unnamed;

public final class TimeoutSource implements TimedSource {
    public final long timeoutMillis;
    public final TimedSource delegate;

    /**
     * @param timeoutMillis The timeout in milliseconds, or 0 for no timeout.
     */
    public TimeoutSource(long timeoutMillis, TimedSource actualSource) {
        // Negative timeouts fail here, while 0 is accepted.
        Checks.checkArgument("Timeout must be non-negative.", (timeoutMillis >= 0));
        this.timeoutMillis = timeoutMillis;
        this.delegate = actualSource;
    }

    @Override
    public final long getTimeoutMillis() {
        return timeoutMillis;
    }

    @Override
    public final SourceResult read(TimerState timer) {
        SourceResult timeoutInfo = delegate.read(timer);
		long l = this.timeoutMillis;
		// The delegate is always read first, even when its result is thrown away. Example: a
		// timeout of 1000 with an offset of 200 gives TIMED_OUT once elapsed reaches 800.
		if ((l > 0) && (timer.elapsed >= l - timeoutInfo.offset))
			return SourceResult.TIMED_OUT;
        return timeoutInfo;
    }
}
