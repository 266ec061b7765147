/*
 * Navigation directions for the global dashboard action, carrying one boolean flag. getArguments
 * puts the flag in a Bundle under the key "firstTimeUser", getActionId returns the action's
 * resource id, and equals and hashCode depend only on the flag, so two instances with the same
 * value are equal.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

public final class DashboardNavAction implements NavDirections {
    public final boolean firstTimeUser;

    public DashboardNavAction(boolean firstTimeUser) {
        this.firstTimeUser = firstTimeUser;
    }

    @Override
    public final Bundle getArguments() {
        // A new Bundle is built on every call, so changing a returned Bundle never changes this
        // object.
        Bundle bundle = new Bundle();
        bundle.putBoolean("firstTimeUser", this.firstTimeUser);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_global_fragmentDashboard;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.firstTimeUser);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionGlobalFragmentDashboard(firstTimeUser=");
        sb.append(this.firstTimeUser);
        sb.append(")");
        return sb.toString();
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof DashboardNavAction) && this.firstTimeUser == ((DashboardNavAction) obj).firstTimeUser;
        }
        return true;
    }
}
