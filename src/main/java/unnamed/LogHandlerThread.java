/*
 * A HandlerThread that, once its looper is prepared, builds a Handler on that looper for its
 * AppLogDispatcher, stores it on the dispatcher and calls onHandlerReady. A threadType of 1 names
 * the thread AppLogU; any other value names it AppLogS.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

public final class LogHandlerThread extends HandlerThread {
    public final int threadType;
    public final AppLogDispatcher owner;

    public LogHandlerThread(AppLogDispatcher dispatcher, int dt) {
        super(dt == 1 ? "AppLogU" : "AppLogS");
        threadType = dt;
        owner = dispatcher;
    }

    @Override
    public final void onLooperPrepared() {
        int i = threadType;
        AppLogDispatcher dispatcher = owner;
        // Type 0 fills sHandler and every other type fills uHandler, so a type such as 2 gets the
        // name AppLogS yet sets uHandler.
        switch (i) {
            case 0:
                dispatcher.sHandler = new Handler(getLooper(), dispatcher);
                dispatcher.onHandlerReady();
                return;
            default:
                dispatcher.uHandler = new Handler(getLooper(), dispatcher);
                dispatcher.onHandlerReady();
                return;
        }
    }
}
