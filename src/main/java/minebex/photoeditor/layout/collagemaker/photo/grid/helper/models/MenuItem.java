package minebex.photoeditor.layout.collagemaker.photo.grid.helper.models;

public final class MenuItem {

    // Instances carry no state, so any two compare equal.
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MenuItem)) return false;
        return true;
    }

    // Hashing the null title always fails.
    @Override
    public final int hashCode() {
        Integer.hashCode(0);
        Integer.hashCode(0);
        throw null;
    }

    @Override
    public final String toString() {
        // All six fields print as fixed defaults, whichever instance is printed.
        return "MenuItem(id=0, imageId=0, title=null, heading=null, body=null, action=null)";
    }
}
