/*
 * Turns an IBinder into an object through one method that implementers supply.
 */
package unnamed;

import android.os.IBinder;

public interface BinderProxyFactory {
    Object fromBinder(IBinder iBinder);
}
