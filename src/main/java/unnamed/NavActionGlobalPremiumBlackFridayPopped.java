/*
 * Navigation directions for the global action to the popped premium screen. Only firstTimeUser and
 * isFromOnBoarding vary. isFromSplash is always true and isFromEditorScreen always false; these
 * constants appear in the arguments, the hash and the text but are not stored.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

public final class NavActionGlobalPremiumBlackFridayPopped implements NavDirections
{
    public final boolean firstTimeUser;
    public final boolean isFromOnBoarding;
    
    @Override
    public final int getActionId() {
        return R.id.action_global_premiumBlackFridayFragmentPopped;
    }
    
    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavActionGlobalPremiumBlackFridayPopped)) {
            return false;
        }
        final NavActionGlobalPremiumBlackFridayPopped navActionGlobalPremiumBlackFridayPopped = (NavActionGlobalPremiumBlackFridayPopped)other;
        // Comparing the two stored flags is enough, since the other two arguments never differ
        // between instances.
        return this.firstTimeUser == navActionGlobalPremiumBlackFridayPopped.firstTimeUser && this.isFromOnBoarding == navActionGlobalPremiumBlackFridayPopped.isFromOnBoarding;
    }
    
    @Override
    public final int hashCode() {
        // Hashes all four arguments in bundle order, with false hashing to 1237 and true to 1231;
        // for both stored flags false the result is ((1237·31+1231)·31+1237)·31+1237 = 38074042.
        return ((Boolean.hashCode(this.firstTimeUser) * 31 + Boolean.hashCode(true)) * 31 + Boolean.hashCode(false)) * 31 + Boolean.hashCode(this.isFromOnBoarding);
    }
    
    public NavActionGlobalPremiumBlackFridayPopped(final boolean firstTimeUser, final boolean isFromOnBoarding) {
        this.firstTimeUser = firstTimeUser;
        this.isFromOnBoarding = isFromOnBoarding;
    }
    
    @Override
    public final Bundle getArguments() {
        final Bundle bundle = new Bundle();
        bundle.putBoolean("firstTimeUser", this.firstTimeUser);
        bundle.putBoolean("isFromSplash", true);
        bundle.putBoolean("isFromEditorScreen", false);
        bundle.putBoolean("isFromOnBoarding", this.isFromOnBoarding);
        return bundle;
    }
    
    @Override
    public final String toString() {
        return "ActionGlobalPremiumBlackFridayFragmentPopped(firstTimeUser=" + this.firstTimeUser + ", isFromSplash=" + true + ", isFromEditorScreen=" + false + ", isFromOnBoarding=" + this.isFromOnBoarding + ")";
    }
}
