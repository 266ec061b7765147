/*
 * Share action carrying an image path. Equality and hashing depend on that path alone, and the
 * text form names it.
 */
package unnamed;

public final class ShareToOther extends ShareAction {
    public final String imagePath;

    public ShareToOther(String imagePath) {
        this.imagePath = imagePath;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ShareToOther) {
                ShareToOther shareToOther = (ShareToOther) obj;
                // Both equals and hashCode dereference imagePath, so they require it to be
                // non-null.
                return this.imagePath.equals(shareToOther.imagePath);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.imagePath.hashCode();
    }

    @Override
    public final String toString() {
        return HashCombiner.concat("ShareToOther(imagePath=", this.imagePath, ")");
    }
}
