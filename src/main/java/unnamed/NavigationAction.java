package unnamed;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Leaves screen `from` for screen `to`: back to `to` when it is on the back stack, else to a new
 * `to` with `from` popped (inclusive). Runs only while `from` is the current screen.
 */
public final class NavigationAction implements Function0<Unit> {
    public final Fragment fragment;
    public final int from;
    public final int to;
    public final boolean inclusive;

    public NavigationAction(Fragment fragment, int from, int to, boolean inclusive) {
        this.fragment = fragment;
        this.from = from;
        this.to = to;
        this.inclusive = inclusive;
    }

    @Override
    public Unit invoke() {
        NavController navController = NavHostFragment.findNavController(fragment);
        NavDestination current = navController.getCurrentDestination();
        if (current != null && current.getId() == from && !navController.popBackStack(to, inclusive)) {
            navController.navigate(to, null, new NavOptions.Builder().setPopUpTo(from, true).build());
        }
        return Unit.INSTANCE;
    }
}
