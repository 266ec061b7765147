/*
 * A lifecycle observer whose mode selects its behaviour. In mode 0 it registers back-navigation
 * callbacks on an activity's dispatcher when the activity is created. Any other mode marks a
 * navigation entry's transition complete when the observed view lifecycle resumes while the entry
 * is still listed, or when that lifecycle is destroyed. The owner and target fields hold different
 * types in each mode.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;
import android.window.OnBackInvokedDispatcher;

import androidx.lifecycle.Lifecycle$Event;
import androidx.navigation.fragment.FragmentNavigator;

import java.util.List;

public final class LifecycleCallbackObserver implements LifecycleEventCallback
{
    /**
     * 0 selects back-callback registration; any other value selects the navigator branch.
     */
    public final int mode;
    public final Object owner;
    public final Object target;

    public LifecycleCallbackObserver(final int mode, final Object owner, final Object target) {
        this.mode = mode;
        this.owner = owner;
        this.target = target;
    }

    public final void onStateChanged(final LifecycleOwner lifecycleOwner, Lifecycle$Event event) {
        final int mode = this.mode;
        final Object target = this.target;
        final Object owner = this.owner;
        switch (mode) {
            default: {
                final FragmentNavigator fragmentNavigator = (FragmentNavigator) owner;
                final ListItem listItem = (ListItem) target;
                // On resume the transition is marked complete only if the entry is still in the
                // list read through the navigator.
                if (event == Lifecycle$Event.ON_RESUME && ((List)fragmentNavigator.b().e.a.getValue()).contains(listItem)) {
                    // The verbose log is written only when FragmentNavigator.n() returns true.
                    if (FragmentNavigator.n()) {
                        Log.v("FragmentNavigator", "Marking transition complete for entry " + listItem + " due to fragment " + lifecycleOwner + " view lifecycle reaching RESUMED");
                    }
                    fragmentNavigator.b().c(listItem);
                }
                // Destruction marks the transition complete without the list check.
                if (event == Lifecycle$Event.ON_DESTROY) {
                    if (FragmentNavigator.n()) {
                        Log.v("FragmentNavigator", "Marking transition complete for entry " + listItem + " due to fragment " + lifecycleOwner + " view lifecycle reaching DESTROYED");
                    }
                    fragmentNavigator.b().c(listItem);
                }
                break;
            }
            case 0: {
                final BackNavigationRegistry backNavigationRegistry = (BackNavigationRegistry) owner;
                final Activity activity = (BaseComponentActivity) target;
                // Only ON_CREATE registers the callbacks; every later event passes through with no
                // effect.
                if (event == Lifecycle$Event.ON_CREATE) {
                    final OnBackInvokedDispatcher onBackInvokedDispatcher = activity.getOnBackInvokedDispatcher();
                    backNavigationRegistry.registerCallbacks(onBackInvokedDispatcher);
                    break;
                }
                break;
            }
        }
    }
}
