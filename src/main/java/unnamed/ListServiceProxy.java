/*
 * Binder proxy whose writeList writes a typed list into the parcel from obtainParcel and sends it
 * with transaction code 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import java.util.List;

public final class ListServiceProxy extends BinderProxy implements InitializationCallbackBase {
    @Override
    public final void writeList(List list) {
        Parcel parcel = obtainParcel();
        parcel.writeTypedList(list);
        sendParcel(parcel, 1);
    }

    public ListServiceProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
