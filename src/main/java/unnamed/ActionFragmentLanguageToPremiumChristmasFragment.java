/*
 * Supplies one fixed navigation action: getActionId returns the generated action resource id, and
 * getArguments builds a new Bundle on each call holding four constant flags (firstTimeUser and
 * isFromSplash true, isFromEditorScreen and isFromOnBoarding false).
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

public final class ActionFragmentLanguageToPremiumChristmasFragment implements NavDirections {
    @Override
    public final int getActionId() {
        return R.id.action_fragmentLanguage_to_premiumChristmasFragment;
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
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class has no fields, so any two instances are equal.
        if (!(obj instanceof ActionFragmentLanguageToPremiumChristmasFragment)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the same four constant flag values in argument order, so every instance gets one
        // shared hash, which matches equals treating all instances as equal.
        return ((Boolean.hashCode(true) * 31 + Boolean.hashCode(true)) * 31 + Boolean.hashCode(false)) * 31 + Boolean.hashCode(false);
    }

    @Override
    public final String toString() {
        return "ActionFragmentLanguageToPremiumChristmasFragment(firstTimeUser=true, isFromSplash=true, isFromEditorScreen=false, isFromOnBoarding=false)";
    }
}
