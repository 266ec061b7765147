/*
 * Value-type intent carrying one boolean; equality, hash code and string form all depend only on
 * isMale.
 */
package unnamed;

public final class InitializeEvent implements AvatarIntent {
    public final boolean isMale;

    public InitializeEvent(boolean isMale) {
        this.isMale = isMale;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof InitializeEvent)) return false;
        InitializeEvent other = (InitializeEvent) obj;
        return isMale == other.isMale;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(isMale);
    }

    @Override
    public final String toString() {
        // Renders as, for example, Initialize(isMale=true).
        return "Initialize(isMale=" + isMale + ")";
    }
}
