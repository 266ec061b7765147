/*
 * Binder proxy exposing RemoteService; it passes the binder, descriptor and int straight to
 * BinderInterfaceProxy.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceProxy extends BinderInterfaceProxy implements RemoteService {
    public RemoteServiceProxy(IBinder iBinder, String descriptor, int i) {
        super(iBinder, descriptor, i);
    }
}
