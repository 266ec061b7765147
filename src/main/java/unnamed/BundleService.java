/*
 * Binder interface that requests a named bundle with extras, delivering the outcome to a callback
 * or a listener.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface BundleService extends IInterface {
   void requestBundle(String name, Bundle extras, BundleCallback callback) throws RemoteException;

   void requestBundleWithListener(String name, Bundle extras, BundleListener listener) throws RemoteException;
}
