/*
 * Immutable pair of a matched string and its range, compared by value. Two instances are equal
 * when both value and range are equal, and the hash combines the same two fields.
 */
package unnamed;

public final class MatchGroup {
    public final String value;
    public final a22 range;

    public MatchGroup(String value, a22 range) {
        this.value = value;
        this.range = range;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MatchGroup) {
                if (value.equals(((MatchGroup) obj).value) && range.equals(((MatchGroup) obj).range)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31 multiplier, so a value hash of 2 and a range hash of 5 give 67.
        final int i = value.hashCode() * 31;
        return range.hashCode() + i;
    }

    @Override
    public final String toString() {
        return "MatchGroup(value=" + value + ", range=" + range + ")";
    }
}
