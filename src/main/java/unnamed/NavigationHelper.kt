package unnamed

import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import minebex.photoeditor.layout.collagemaker.photo.grid.R

/**
 * Ties one dashboard view to the tabs: the child NavHostFragment in the container (graph
 * nav_graph_dashboard, kept by the child fragment manager across views), the navigator and the
 * bottom bar. hidden is set by the dashboard when a tab asks to hide the bar; the destination
 * listener (NavigationListener's bottom-bar kind) shows the bar again on a tab change unless hidden.
 */
class NavigationHelper(
    @JvmField val navigationView: BottomNavigationView,
    fragmentManager: FragmentManager,
    containerId: Int,
    private val navigator: Navigator,
) {
    @JvmField var hidden = false
    @JvmField val destinationListener: NavController.OnDestinationChangedListener = NavigationListener(2, this)
    private val navController: NavController

    init {
        val host = fragmentManager.findFragmentById(containerId) as NavHostFragment?
            ?: NavHostFragment.create(R.navigation.nav_graph_dashboard).also {
                fragmentManager.beginTransaction()
                    .replace(containerId, it)
                    .setPrimaryNavigationFragment(it)
                    .commitNow()
            }
        navController = host.navController
        navigator.impl.navController = navController
        navigator.addDestinationListener(destinationListener)
        // The listeners added while no view was attached (or by an earlier view) join this controller.
        navigator.impl.destinationListeners.toList().forEach {
            if (it !== destinationListener) navController.addOnDestinationChangedListener(it)
        }
    }

    fun release() {
        navController.removeOnDestinationChangedListener(destinationListener)
        navigator.impl.destinationListeners.toList().forEach { navController.removeOnDestinationChangedListener(it) }
        navigator.impl.navController = null
    }
}
