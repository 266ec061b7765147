/*
 * Immutable pair of rollout and variant identifiers, equal to another only when both strings
 * match.
 */
package unnamed;

public final class RolloutVariant2 extends RolloutVariant {
    public final String rolloutId;
    public final String variantId;

    /**
     * Both strings must be non-null, because equals and hashCode call methods on them.
     */
    public RolloutVariant2(String rolloutId, String variantId) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof RolloutVariant) {
            RolloutVariant2 other = (RolloutVariant2) ((RolloutVariant) obj);
            if (this.rolloutId.equals(other.rolloutId) && this.variantId.equals(other.variantId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the two hashes in field order with the odd constant 1000003; int overflow wraps,
        // and the order of the fields matters.
        return ((this.rolloutId.hashCode() ^ 1000003) * 1000003) ^ this.variantId.hashCode();
    }

    @Override
    public final String toString() {
        // The text names the type RolloutVariant, not RolloutVariant2.
        StringBuilder sb = new StringBuilder("RolloutVariant{rolloutId=");
        sb.append(this.rolloutId);
        sb.append(", variantId=");
        return HashUtils.appendAndFinish(sb, this.variantId, "}");
    }
}
