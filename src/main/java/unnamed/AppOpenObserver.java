package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class AppOpenObserver implements LifecycleCallbacks {

    public final ScreenRouter manager;

    public AppOpenObserver(ScreenRouter manager) {

        this.manager = manager;
    }

    @Override
    public final void onStart(LifecycleOwner owner) {

        Log.d("TAG_ADS", "AppOpen -> defaultLifecycleObserver: onStart: Called");
        // Posts to the main looper, so the switch always runs on the main thread after onStart
        // returns.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new SwitchRunnable(2, manager));
    }
}
