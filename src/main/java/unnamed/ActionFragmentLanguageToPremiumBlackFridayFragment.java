/*
 * Describes one fixed navigation action whose arguments never vary: getArguments builds a new
 * Bundle with four constant flags, and getActionId names the destination action. Since there is no
 * state, every instance equals every other and all share one hash.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

public final class ActionFragmentLanguageToPremiumBlackFridayFragment implements NavDirections {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionFragmentLanguageToPremiumBlackFridayFragment)) {
            return false;
        }
        return true;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("firstTimeUser", true);
        bundle.putBoolean("isFromSplash", true);
        bundle.putBoolean("isFromEditorScreen", false);
        bundle.putBoolean("isFromOnBoarding", false);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_fragmentLanguage_to_premiumBlackFridayFragment;
    }

    @Override
    public final int hashCode() {
        // Hashes the four flags in bundle order; with 1231 for true and 1237 for false this is
        // ((1231*31+1231)*31+1237)*31+1237 = 37895296, the same on every call.
        return ((Boolean.hashCode(true) * 31 + Boolean.hashCode(true)) * 31 + Boolean.hashCode(false)) * 31 + Boolean.hashCode(false);
    }

    @Override
    public final String toString() {
        return "ActionFragmentLanguageToPremiumBlackFridayFragment(firstTimeUser=true, isFromSplash=true, isFromEditorScreen=false, isFromOnBoarding=false)";
    }
}
