/*
 * Binder proxy with a single call: it writes a wrapper, a string, request params and a fixed int,
 * sends them with transaction 1, and reads a strong binder back from the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class AdRequestBinderProxy extends BinderProxy {

    public final IBinder createAdapterBinder(AdWrapper wrapper, String str, AdRequestParams params) {
        Parcel parcel = obtainData();
        ParcelHelper.write(parcel, wrapper);
        parcel.writeString(str);
        ParcelHelper.write(parcel, params);
        parcel.writeInt(262180000);
        Parcel reply = transactAndGetReply(parcel, 1);
        IBinder iBinder = reply.readStrongBinder();
        // The reply is recycled once the binder has been read, so it must not be touched after
        // this line.
        reply.recycle();
        return iBinder;
    }

    public AdRequestBinderProxy(IBinder iBinder, String str, int i2) {
        super(iBinder, str, i2);
    }

}
