/*
 * Holds four boolean navigation arguments for a premium screen and rebuilds them from a Bundle,
 * with value equality, hashing and a readable string over all four flags.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class PremiumNewYearArgs implements NavArgs {
    public final boolean firstTimeUser;
    public final boolean isFromSplash;
    public final boolean isFromEditorScreen;
    public final boolean isFromOnBoarding;

    public PremiumNewYearArgs(boolean firstTimeUser, boolean isFromSplash, boolean isFromEditorScreen, boolean isFromOnBoarding) {
        this.firstTimeUser = firstTimeUser;
        this.isFromSplash = isFromSplash;
        this.isFromEditorScreen = isFromEditorScreen;
        this.isFromOnBoarding = isFromOnBoarding;
    }

    /**
     * Each absent key yields false, so an empty Bundle gives all flags false; the class loader
     * is set to this class's first, then each flag is read where its key is present.
     */
    public static final PremiumNewYearArgs fromBundle(Bundle bundle) {
        boolean isFromSplash;
        boolean isFromEditorScreen;
        boolean isFromOnBoarding;
        bundle.setClassLoader(PremiumNewYearArgs.class.getClassLoader());
        boolean firstTimeUser = bundle.containsKey("firstTimeUser") ? bundle.getBoolean("firstTimeUser") : false;
        if (bundle.containsKey("isFromSplash")) {
            isFromSplash = bundle.getBoolean("isFromSplash");
        } else {
            isFromSplash = false;
        }
        if (bundle.containsKey("isFromEditorScreen")) {
            isFromEditorScreen = bundle.getBoolean("isFromEditorScreen");
        } else {
            isFromEditorScreen = false;
        }
        if (bundle.containsKey("isFromOnBoarding")) {
            isFromOnBoarding = bundle.getBoolean("isFromOnBoarding");
        } else {
            isFromOnBoarding = false;
        }
        return new PremiumNewYearArgs(firstTimeUser, isFromSplash, isFromEditorScreen, isFromOnBoarding);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PremiumNewYearArgs)) {
            return false;
        }
        PremiumNewYearArgs other = (PremiumNewYearArgs) obj;
        // Equal only when all four flags match; the instanceof test also rejects null.
        if (this.firstTimeUser == other.firstTimeUser && this.isFromSplash == other.isFromSplash && this.isFromEditorScreen == other.isFromEditorScreen && this.isFromOnBoarding == other.isFromOnBoarding) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the flags in declaration order with factor 31 over the same fields equals
        // compares, so equal args always hash alike.
        return Boolean.hashCode(this.isFromOnBoarding) + ((Boolean.hashCode(this.isFromEditorScreen) + ((Boolean.hashCode(this.isFromSplash) + (Boolean.hashCode(this.firstTimeUser) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // The printed name is PremiumNewYearFragmentArgs, not the class name, which matters when
        // searching logs.
        return "PremiumNewYearFragmentArgs(firstTimeUser=" + this.firstTimeUser + ", isFromSplash=" + this.isFromSplash + ", isFromEditorScreen=" + this.isFromEditorScreen + ", isFromOnBoarding=" + this.isFromOnBoarding + ")";
    }
}
