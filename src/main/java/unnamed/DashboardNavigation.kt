package unnamed

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavDirections
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The navigation requests the dashboard's tabs post (shared component: sharedViewModel) and the
 * dashboard executes from fragmentDashboard (DashboardActionHandler 3-6): an action id, directions,
 * an action id with arguments, and whether the bottom bar is hidden.
 */
class DashboardNavigation {
    val navigateTo = NavigationEvent<Int>()
    val navigateWithAction = NavigationEvent<NavDirections>()
    val navigateWithArgs = NavigationEvent<Pair<Int, Bundle>>()
    val hideBottomNavigation = MutableLiveData<Boolean>()

    /**
     * A request is delivered once: a dashboard view created later (back from the opened screen)
     * does not receive the request it already carried out.
     */
    class NavigationEvent<T> : MutableLiveData<T>() {
        private val pending = AtomicBoolean(false)

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            super.observe(owner) { if (pending.compareAndSet(true, false)) observer.onChanged(it) }
        }

        override fun setValue(value: T?) {
            pending.set(true)
            super.setValue(value)
        }
    }
}
