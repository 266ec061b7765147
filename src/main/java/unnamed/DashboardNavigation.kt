package unnamed

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDirections

/**
 * The navigation requests the dashboard's tabs post (shared component: sharedViewModel) and the
 * dashboard executes from fragmentDashboard (DashboardActionHandler 3-6): an action id, directions,
 * an action id with arguments, and whether the bottom bar is hidden. A request is delivered once
 * (ObservableFlag): a dashboard view created later (back from the opened screen) does not receive
 * the request it already carried out.
 */
class DashboardNavigation {
    val navigateTo = ObservableFlag<Int>()
    val navigateWithAction = ObservableFlag<NavDirections>()
    val navigateWithArgs = ObservableFlag<Pair<Int, Bundle>>()
    val hideBottomNavigation = MutableLiveData<Boolean>()
}
