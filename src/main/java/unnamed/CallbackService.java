/*
 * Binder interface for registering and unregistering wrapped callbacks, reporting a package name
 * and the current callback.
 */
package unnamed;

import android.os.IInterface;

public interface CallbackService extends IInterface {
    boolean register(ObjectWrapperHandle p1);

    String getPackageName();

    boolean unregister(ObjectWrapperHandle p1);

    ObjectWrapperHandle getCallback();
}
