/*
 * Routes activity launches through the wrapped Activity when there is one, and through the
 * application context otherwise. setBaseContext, which the constructor also runs, records the
 * given context, its application context and any Activity. It hands only the application context
 * to the superclass, so most inherited calls use that context, while getSystemService still asks
 * the original context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;

public final class ActivityContextWrapper extends MutableContextWrapper {
    public Context appContext;
    public Context baseContext;
    public Activity hostActivity;

    public ActivityContextWrapper(Context context) {
        super(context);
        setBaseContext(context);
    }

    public final void launchIntentForResult(Intent intent) {
        if (hostActivity != null) {
            AdLog.debug("Starting activity for result with intent: " + intent.getData() + " and requestCode: 236");
            hostActivity.startActivityForResult(intent, 236);
            return;
        }
        // With no Activity there is nowhere to deliver a result, so this falls back to a plain
        // launch from the application context with flags set here. setFlags replaces any flags the
        // intent already had.
        intent.setFlags(268435456);
        appContext.startActivity(intent);
    }

    @Override
    public final Object getSystemService(String str) {
        return baseContext.getSystemService(str);
    }

    @Override
    public final void setBaseContext(Context context) {
        appContext = context.getApplicationContext();
        hostActivity = context instanceof Activity ? (Activity) context : null;
        baseContext = context;
        super.setBaseContext(appContext);
    }

    @Override
    public final void startActivity(final Intent intent) {
        Activity activity = hostActivity;
        if (activity != null) {
            activity.startActivity(intent);
            return;
        }
        intent.setFlags(268435456);
        appContext.startActivity(intent);
    }
}
