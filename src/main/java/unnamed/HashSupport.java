package unnamed;

/** Data-class hashCode steps: (accumulated + field's hash, 0 for null) * multiplier. */
public final class HashSupport {
    private HashSupport() {
    }

    public static int hashString(int accumulated, int multiplier, Object value) {
        return (accumulated + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int hashBoolean(int accumulated, int multiplier, boolean value) {
        return (accumulated + Boolean.hashCode(value)) * multiplier;
    }
}
