package minebex.photoeditor.layout.collagemaker.photo.grid.helper.models;

public final class ComingSoon {

    // Instances carry no state, so any two compare equal.
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ComingSoon)) return false;
        return true;
    }

    // Hashing the null title always fails.
    @Override
    public final int hashCode() {
        Integer.hashCode(0);
        throw null;
    }

    @Override
    public final String toString() {
        // This text is fixed and reads no instance state, so every instance prints the same.
        return "ComingSoon(imageId=0, title=null, message=null)";
    }
}
