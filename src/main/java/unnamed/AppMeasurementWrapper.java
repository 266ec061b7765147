/*
 * Forwards internal analytics events to a measurement SDK after validation, and creates listener
 * handlers for origins that have none stored yet. An event is logged only when the origin, the
 * parameters and the whole event each pass a validator check. Handlers are created only for the
 * "fiam" and "clx" origins and are kept in a concurrent map keyed by origin.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.concurrent.ConcurrentHashMap;

public final class AppMeasurementWrapper implements MeasurementConnector {
    public static volatile AppMeasurementWrapper instance;
    public final AppMeasurementSdk measurementSdk;
    public final ConcurrentHashMap handlers;

    public AppMeasurementWrapper(AppMeasurementSdk appMeasurementSdk) {
        NullChecks.checkNotNull(appMeasurementSdk);
        this.measurementSdk = appMeasurementSdk;
        this.handlers = new ConcurrentHashMap<>();
    }

    public final void logInternalEvent(String origin, String name, Bundle bundle) {
        if (EventValidator.isValidOrigin(origin) && EventValidator.isValidParams(bundle, name) && EventValidator.isValidEvent(origin, bundle, name)) {
            // An "_ae" event from "clx" gets the long "_r" set to 1 before logging, and the
            // caller's bundle is changed in place.
            if ("clx".equals(origin) && "_ae".equals(name)) {
                bundle.putLong("_r", 1L);
            }
            this.measurementSdk.logEvent(origin, name, bundle);
        }
    }

    public final DisplayHelper getOrCreateHandler(String origin, TaggedHolder taggedHolder) {
        Object handler;
        if (EventValidator.isValidOrigin(origin)) {
            // A handler is built only when the origin has no stored entry, so a second call for a
            // registered origin falls through and returns null.
            if (origin.isEmpty() || !this.handlers.containsKey(origin) || this.handlers.get(origin) == null) {
                if ("fiam".equals(origin)) {
                    handler = new FiamListenerHandler(this.measurementSdk, taggedHolder);
                } else if ("clx".equals(origin)) {
                    handler = new ClxListenerHandler(this.measurementSdk, taggedHolder);
                } else {
                    handler = null;
                }
                if (handler != null) {
                    this.handlers.put(origin, handler);
                    // The returned helper is built from the fixed value 17 and holds no reference
                    // to the new handler.
                    return new DisplayHelper(17);
                }
            }
            return null;
        }
        return null;
    }
}
