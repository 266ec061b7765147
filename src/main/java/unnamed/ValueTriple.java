/*
 * Immutable value of two longs and a float, copied once from a ValueTripleBuilder and compared
 * field by field.
 */
package unnamed;

import java.util.Objects;

public final class ValueTriple {
    public final long first;
    public final float second;
    public final long third;

    public ValueTriple(ValueTripleBuilder builder) {
        this.first = builder.first;
        this.second = builder.second;
        this.third = builder.third;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ValueTriple)) return false;
        ValueTriple other = (ValueTriple) o;
        return first == other.first && second == other.second && third == other.third;
    }

    @Override
    public final int hashCode() {
        // Objects.hash boxes the three fields into a new array on each call.
        return Objects.hash(first, second, third);
    }
}
