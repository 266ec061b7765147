/*
 * Gives one access point to shared app services: analytics, context, settings, storage and logger.
 */
package unnamed;

import android.content.Context;

public interface AppComponents {
    SignalSource getAnalytics();

    Context getContext();

    ComponentConfig getSettings();

    StorageComponent getStorage();

    ServiceLogger getLogger();
}
