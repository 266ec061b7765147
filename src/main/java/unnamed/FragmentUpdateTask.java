/*
 * Deferred navigation that fires a NavDirections action only while the fragment is still attached
 * and still on the expected destination, so a late call cannot navigate from a different
 * destination. Mode 0 checks the destination through FragmentNavExtensions.isOnDestination, and
 * every other mode compares targetId with the current back stack entry's destination id. Both
 * navigate with the action's id and arguments and no NavOptions, and invoke always returns Unit.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.extensions.FragmentNavExtensions;

public final class FragmentUpdateTask implements Function0<Unit> {
    public final int mode;
    public final Fragment fragment;
    public final int targetId;
    public final NavDirections request;

    public FragmentUpdateTask(Fragment fragment, int targetId, NavDirections navAction, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.targetId = targetId;
        this.request = navAction;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        final NavDirections request = this.request;
        final int targetId = this.targetId;
        final Fragment fragment = this.fragment;
        switch (this.mode) {
            case 0:
                // isAdded is checked first so the nav controller is never looked up for a fragment
                // that is not added.
                if (fragment.isAdded() && FragmentNavExtensions.isOnDestination(fragment, targetId)) {
                    NavController nav = NavHostFragment.findNavController(fragment);
                    nav.navigate(request.getActionId(), request.getArguments(), null);
                }
                return unit;
            default:
                // Navigate only while the current entry still points at the expected destination
                if (fragment.isAdded()) {
                    NavBackStackEntry current = NavHostFragment.findNavController(fragment).getCurrentBackStackEntry();
                    // A null entry, as on an empty back stack, skips navigation.
                    if (current != null && current.getDestination().getId() == targetId) {
                        NavController nav2 = NavHostFragment.findNavController(fragment);
                        nav2.navigate(request.getActionId(), request.getArguments(), null);
                    }
                }
                return unit;
        }
    }
}
