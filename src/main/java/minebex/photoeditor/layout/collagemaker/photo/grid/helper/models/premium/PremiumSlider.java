package minebex.photoeditor.layout.collagemaker.photo.grid.helper.models.premium;

public final class PremiumSlider {

    // Instances carry no state, so any two compare equal.
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PremiumSlider)) return false;
        return true;
    }

    // Instances carry no state, so every instance hashes alike.
    @Override
    public final int hashCode() {
        Integer.hashCode(0);
        Integer.hashCode(0);
        return 0;
    }

    @Override
    public final String toString() {
        // Fields print as fixed defaults, so the output carries no instance data and every
        // instance prints alike.
        return "PremiumSlider(id=0, imageId=0, title=null)";
    }
}
