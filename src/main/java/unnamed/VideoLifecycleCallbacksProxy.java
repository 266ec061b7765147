/*
 * Sends one-way binder calls using the named interface descriptor. Each method writes a fresh
 * parcel from obtainData and transacts it with codes 1, 4 and 3 respectively.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class VideoLifecycleCallbacksProxy extends BinderProxy implements IInterface {
    public VideoLifecycleCallbacksProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks", 4);
    }

    public final void callFirst() {
        transact(obtainData(), 1);
    }

    public final void callFourth() {
        transact(obtainData(), 4);
    }

    public final void callThird() {
        transact(obtainData(), 3);
    }
}
