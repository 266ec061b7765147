/*
 * Immutable UI state that pairs a category list with a loading flag. Its equals, hashCode and
 * toString are built from both fields.
 */
package unnamed;

import java.util.List;

public final class AvatarCategoriesState {
    public final boolean isCategoriesLoading;
    public final List<AvatarCategory> categories;

    public AvatarCategoriesState(List<AvatarCategory> categories, boolean isCategoriesLoading) {
        // A null list throws NullPointerException here, before any field is set.
        categories.getClass();
        this.isCategoriesLoading = isCategoriesLoading;
        this.categories = categories;
    }

    @Override
    public final boolean equals(Object object) {
        // Identity returns true at once; otherwise the other object must have the same type, the
        // same flag and an equal list.
        if (this != object) {
            if (object instanceof AvatarCategoriesState) {
                AvatarCategoriesState other = (AvatarCategoriesState) object;
                if (this.isCategoriesLoading == other.isCategoriesLoading
                        && java.util.Objects.equals(this.categories, other.categories)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: Boolean.hashCode gives 1231 for true and 1237 for false. A loading state
        // therefore adds 38161 to the list hash, and a non-loading one adds 38347.
        return this.categories.hashCode() + Boolean.hashCode(this.isCategoriesLoading) * 31;
    }

    @Override
    public final String toString() {
        return "AvatarCategoriesState(isCategoriesLoading=" + this.isCategoriesLoading + ", categories="
                + this.categories + ")";
    }
}
