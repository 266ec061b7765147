/*
 * A binder stub for an HTTP asset cache callback. Transaction 1 reads an optional file descriptor
 * from the parcel and hands it to the callback.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;

public final class HttpAssetsCacheCallbackStub extends BaseMessage {
    public final ResponseCallback callback;

    public HttpAssetsCacheCallbackStub(CacheRequestHolder holder, ResponseCallback callback) {
        super("com.google.android.gms.ads.internal.httpcache.IHttpAssetsCacheCallback");
        this.callback = callback;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        // Returning false reports the code as not handled, as Binder expects.
        if (code != 1) {
            return false;
        } else {
            ParcelFileDescriptor file = (ParcelFileDescriptor)ParcelHelper.createTypedObject(data, ParcelFileDescriptor.CREATOR);
            ParcelHelper.enforceNoDataAvail(data);
            this.callback.onResult(file);
            // Returning true marks the transaction as handled.
            return true;
        }
    }
}
