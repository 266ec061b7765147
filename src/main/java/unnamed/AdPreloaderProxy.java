/*
 * Client-side binder proxy for IAdPreloader. Each method writes its arguments into a fresh data
 * parcel and sends it with a fixed transaction code, without reading a reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class AdPreloaderProxy extends BinderProxy implements AdPreloader {
    public AdPreloaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdPreloader", 4);
    }

    @Override
    public final void setCount(int i) {
        Parcel parcel = obtainData();
        parcel.writeInt(i);
        transact(parcel, 18);
    }

    @Override
    public final void setRequestParams(AdRequestParams params) {
        Parcel parcel = obtainData();
        ParcelHelper.write(parcel, params);
        transact(parcel, 8);
    }
}
