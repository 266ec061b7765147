package unnamed;

/** Data-class support of the list models: hashing an int field, appending toString parts. */
public final class DataSupport {
    private DataSupport() {
    }

    /** (accumulated + value's hash) * multiplier, the step a data class's hashCode takes per field. */
    public static int hashInt(int value, int accumulated, int multiplier) {
        return (accumulated + Integer.hashCode(value)) * multiplier;
    }

    public static void appendParts(StringBuilder builder, Object first, String separator, Object second, String next) {
        builder.append(first).append(separator).append(second).append(next);
    }
}
