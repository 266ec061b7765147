/*
 * Handler subclass that wraps both message paths in error handling. dispatch reports any throwable
 * as a crash when the shared reporter has a context and the crash-report flag is on, then rethrows
 * it. handleMessage sends any Exception to the shared error reporter and swallows it.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

public final class AdMobHandler extends LoopHandler {
    public AdMobHandler(Looper looper, int flags) {
        super(looper, flags);
    }

    @Override
    public final void dispatch(Message message) {
        try {
            super.dispatch(message);
        } catch (Throwable th) {
            ClockHolder holder = ClockHolder.instance;
            AdUtilities utilities = holder.utilities;
            Context context = holder.errorReporter.context;
            if (context != null) {
                // A flag that cannot be read yet counts as disabled.
                boolean reportEnabled;
                try {
                    reportEnabled = (Boolean) FeatureFlags.REPORT_HANDLER_CRASHES.getValue();
                } catch (IllegalStateException e) {
                    reportEnabled = false;
                }
                if (reportEnabled) {
                    CrashReporter.report(context, th);
                }
            }
            // The throwable is rethrown whether or not it was reported, so reporting never hides
            // the failure from the caller.
            throw th;
        }
    }

    @Override
    public final void handleMessage(Message message) {
        try {
            super.handleMessage(message);
        } catch (Exception e) {
            // Only Exception is caught, so an Error thrown here still propagates.
            ClockHolder.instance.errorReporter.reportException("AdMobHandler.handleMessage", e);
        }
    }
}
