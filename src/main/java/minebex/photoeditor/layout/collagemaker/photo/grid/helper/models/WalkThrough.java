package minebex.photoeditor.layout.collagemaker.photo.grid.helper.models;

public final class WalkThrough {

    // Instances carry no state, so any two compare equal.
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WalkThrough)) return false;
        return true;
    }

    // Hashing the null image uri always fails.
    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final String toString() {
        // toString returns this fixed text and never throws, unlike hashCode above.
        return "WalkThrough(imageUri=null, title=null, body=null, colorId=0)";
    }
}
