/*
 * Any two instances of exactly this class compare equal; subclasses and null do not. Every
 * instance shares one constant hash code.
 */
package unnamed;

public final class ZeroValueKey {
    public ZeroValueKey() {
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ZeroValueKey.class != obj.getClass()) {
            return false;
        }
        return Float.compare(0.0f, 0.0f) == 0;
    }

    public final int hashCode() {
        return Float.floatToIntBits(0.0f) + 16337;
    }
}
