package unnamed

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.lang.ref.WeakReference

/**
 * Keeps the bottom bar's checked item on the current tab. Once the bar is gone (its view was
 * destroyed), the listener takes itself off the navigator.
 */
class DestinationSyncListener(
    private val reference: WeakReference<BottomNavigationView>,
    private val navigator: Navigator,
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val view = reference.get()
        if (view == null) {
            navigator.impl.destinationListeners.remove(this)
            controller.removeOnDestinationChangedListener(this)
            return
        }
        val menu = view.menu
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            if (destination.hierarchy.any { it.id == item.itemId }) item.isChecked = true
        }
    }
}
