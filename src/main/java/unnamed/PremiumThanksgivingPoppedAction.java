/*
 * Navigation action to the destination behind action_global_premiumThanksgivingFragmentPopped,
 * carrying four boolean arguments, of which only firstTimeUser and isFromOnBoarding vary.
 * getArguments builds a new Bundle on each call, and equals, hashCode and toString all agree on
 * those two flags.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

public final class PremiumThanksgivingPoppedAction implements NavDirections {
    public final boolean firstTimeUser;
    public final boolean isFromOnBoarding;

    public PremiumThanksgivingPoppedAction(boolean firstTimeUser, boolean isFromOnBoarding) {
        this.firstTimeUser = firstTimeUser;
        this.isFromOnBoarding = isFromOnBoarding;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("firstTimeUser", this.firstTimeUser);
        // isFromSplash is fixed to true and isFromEditorScreen to false for every instance of this
        // action.
        bundle.putBoolean("isFromSplash", true);
        bundle.putBoolean("isFromEditorScreen", false);
        bundle.putBoolean("isFromOnBoarding", this.isFromOnBoarding);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_global_premiumThanksgivingFragmentPopped;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PremiumThanksgivingPoppedAction)) {
            return false;
        }
        PremiumThanksgivingPoppedAction actionGlobalPremiumThanksgivingFragmentPopped = (PremiumThanksgivingPoppedAction) obj;
        // The fixed flags are equal across all instances, so comparing the two fields is enough.
        if (this.firstTimeUser != actionGlobalPremiumThanksgivingFragmentPopped.firstTimeUser || this.isFromOnBoarding != actionGlobalPremiumThanksgivingFragmentPopped.isFromOnBoarding) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the four flags in argument order with factor 31; the constant terms are the same
        // for every instance, so the hash varies only with the two fields, matching equals.
        int partial = ((Boolean.hashCode(this.firstTimeUser) * 31 + Boolean.hashCode(true)) * 31 + Boolean.hashCode(false)) * 31;
        return Boolean.hashCode(this.isFromOnBoarding) + partial;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ActionGlobalPremiumThanksgivingFragmentPopped(firstTimeUser=");
        sb.append(this.firstTimeUser);
        sb.append(", isFromSplash=");
        sb.append(true);
        sb.append(", isFromEditorScreen=");
        sb.append(false);
        sb.append(", isFromOnBoarding=");
        sb.append(this.isFromOnBoarding);
        sb.append(")");
        return sb.toString();
    }
}
