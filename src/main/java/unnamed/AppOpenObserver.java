/*
 * Lifecycle observer that, on each onStart of its owner, logs and queues the manager's showAppOpen
 * on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class AppOpenObserver implements DefaultLifecycleObserver {

    public final AppOpenAdManager manager;

    public AppOpenObserver(AppOpenAdManager manager) {

        this.manager = manager;
    }

    @Override
    public final void onStart(LifecycleOwner owner) {

        Log.d("TAG_ADS", "AppOpen -> defaultLifecycleObserver: onStart: Called");
        Handler handler = new Handler(Looper.getMainLooper());
        // Posting defers showAppOpen to a later main-looper turn, even when onStart already runs
        // on the main thread.
        handler.post(manager::showAppOpen);
    }
}
