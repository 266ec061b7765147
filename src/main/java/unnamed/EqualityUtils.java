package unnamed;

import java.util.Objects;

/** Null-safe equality of two fields, as a data class's equals compares them. */
public final class EqualityUtils {
    private EqualityUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
