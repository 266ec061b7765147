/*
 * Binder proxy that also declares IInterface and forwards binder, descriptor and code to the
 * parent constructor.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class ServiceBinderProxy extends BinderProxy implements IInterface {
    public ServiceBinderProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
