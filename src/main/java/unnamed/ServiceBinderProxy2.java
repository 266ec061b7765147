/*
 * Adds BinderInterface to a BinderProxy built from a binder, a descriptor and an int, all passed
 * to the base constructor unchanged.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceBinderProxy2 extends BinderProxy implements BinderInterface {
    public ServiceBinderProxy2(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }
}
