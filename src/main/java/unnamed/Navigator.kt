package unnamed

import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI

/**
 * The dashboard's tab navigator: it outlives the dashboard's views and keeps the destination
 * listeners; the NavigationHelper of the current view attaches it to the child NavController
 * (graph nav_graph_dashboard) and detaches it on release.
 */
class Navigator {
    @JvmField val impl = State()

    class State {
        @JvmField val destinationListeners = mutableListOf<NavController.OnDestinationChangedListener>()
        @JvmField var navController: NavController? = null
    }

    fun addDestinationListener(listener: NavController.OnDestinationChangedListener) {
        impl.destinationListeners.add(listener)
        impl.navController?.addOnDestinationChangedListener(listener)
    }

    /** A bottom-bar item opens the tab destination of the same id. */
    fun navigate(item: MenuItem): Boolean {
        val controller = impl.navController ?: return false
        return NavigationUI.onNavDestinationSelected(item, controller)
    }
}
