/*
 * Reports whether the first timestamp plus an offset, held in a state that starts at 0, equals the
 * second. With offset 0, matches(5, 5) is true and matches(6, 5) is false.
 */
package unnamed;

public final class OffsetChecker {
    public static final OffsetChecker DEFAULT = new OffsetChecker();
    public final LongState zeroOffset = StateFactory.stateOf(0L);

    public final boolean matches(long recordedPathLocationSeconds, long seconds) {
        if ((((Number) this.zeroOffset.value).longValue() + (recordedPathLocationSeconds - seconds)) == 0) {
            return true;
        }
        return false;
    }
}
