/*
 * Holder for one TransformFunction built with argument 2. Equality is by identity of that
 * function, and the hash and text forms include past and future values that are fixed at 0.
 */
package unnamed;

public final class MetadataTransform {
    public final TransformFunction transformFn;

    public MetadataTransform() {
        TransformFunction transformFn = new TransformFunction(2);
        this.transformFn = transformFn;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MetadataTransform)) {
            return false;
        }
        MetadataTransform other = (MetadataTransform) obj;
        // This is a reference comparison. Each constructor creates its own function, so two
        // distinct instances never compare equal.
        return this.transformFn == other.transformFn;
    }

    @Override
    public final int hashCode() {
        // past and future are always 0
        int base = HashUtils.combine(0, Integer.hashCode(0) * 31, 31);
        // base does not depend on the instance, so the hash varies only with
        // transformFn.hashCode().
        return this.transformFn.hashCode() + base;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MetadataTransform(past=0, future=0, transformFn=");
        sb.append(this.transformFn);
        sb.append(')');
        return sb.toString();
    }
}
