package unnamed;

/** Starts a data class's toString: prefix, first value, separator, second value, next label. */
public final class RecordSupport {
    private RecordSupport() {
    }

    public static StringBuilder newBuilder(int first, int second, String prefix, String separator, String next) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(next);
    }
}
