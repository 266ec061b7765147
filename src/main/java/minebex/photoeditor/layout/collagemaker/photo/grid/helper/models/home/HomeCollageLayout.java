/*
 * Gives a value type whose equality, hash and text never read instance data, and toString always
 * reports zero ids and counts.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.helper.models.home;

import td.CrashReporter;

public final class HomeCollageLayout {

    // Instances carry no state, so any two compare equal.
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HomeCollageLayout)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds fixed zero inputs through CrashReporter.mixHash with multiplier 31, and no field
        // feeds in.
        int result = CrashReporter.mixHash(0, CrashReporter.mixHash(0, Integer.hashCode(0) * 31, 31), 31);
        return Integer.hashCode(0) + result;
    }

    @Override
    public final String toString() {
        return "HomeCollageLayout(id=0, collageId=0, totalImages=0, imageId=0)";
    }
}
