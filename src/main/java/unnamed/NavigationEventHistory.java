/*
 * Immutable pair of a history list and a position in it, checked on construction so an instance is
 * either empty with index -1 or points inside its list. Equality, hashing and toString all use
 * both fields.
 */
package unnamed;

import java.util.List;

import kotlin.collections.EmptyList;

public final class NavigationEventHistory {
    public final List mergedHistory;
    public final int currentIndex;

    public NavigationEventHistory() {
        this(EmptyList.INSTANCE, -1);
    }

    public NavigationEventHistory(List mergedHistory, int currentIndex) {
        this.mergedHistory = mergedHistory;
        this.currentIndex = currentIndex;
        // Accepted states are an empty list with -1, or a non-empty list with 0 <= currentIndex <
        // size; with size 3, indices 0 to 2 pass, while index 3, or an empty list with index 0,
        // reaches the failure path.
        if (!mergedHistory.isEmpty() || currentIndex != -1) {
            if (!mergedHistory.isEmpty()) {
                int l = mergedHistory.size();
                if (currentIndex >= 0 && currentIndex < l) {
                    return;
                }
            }
            // The message reports the bounds as the range 0 to size - 1, so an empty list shows
            // 0..-1; the constructor never completes normally after this point.
            CoroutineIntrinsics.require(HashCombiner.concat(currentIndex, "Invalid 'NavigationEventHistory' state:  'currentIndex' must be within the bounds of 'mergedHistory' (or -1 if empty). Received: currentIndex = '", "', bounds = '"), new IndexProgression(0, mergedHistory.size() - 1, 1), "'." );
            throw null;
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || NavigationEventHistory.class != object.getClass()) {
            return false;
        }
        NavigationEventHistory navigationEventHistory = (NavigationEventHistory) object;
        if (this.currentIndex != navigationEventHistory.currentIndex) {
            return false;
        }
        if (!ObjectsEquality.areEqual(this.mergedHistory, navigationEventHistory.mergedHistory)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines as list hash + 31 * index; a list hashing to 7 at index 2 gives 69.
        int n = this.currentIndex;
        return this.mergedHistory.hashCode() + n * 31;
    }

    @Override
    public final String toString() {
        return "NavigationEventHistory(currentIndex=" + this.currentIndex + ", mergedHistory=" + this.mergedHistory + ")";
    }
}
