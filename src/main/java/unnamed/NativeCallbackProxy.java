/*
 * Forwards a native-ad callback's outcomes to the IBinder given at construction: each method fills
 * a Parcel from obtainParcel and sends it with its own transaction code.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;

public final class NativeCallbackProxy extends BinderProxy implements NativeCallback {
    public NativeCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.rtb.INativeCallback", 4);
    }

    @Override // unnamed.NativeCallback
    public final void onFailed(zze error) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, error);
        sendTransaction(parcel, 3);
    }

    @Override // unnamed.NativeCallback
    public final void onLoaded(NativeAdData nativeAdData) {
        Parcel parcel = obtainParcel();
        // The ad data goes in as a binder reference, while onFailed writes its error as a
        // Parcelable.
        ParcelHelper.writeBinder(parcel, nativeAdData);
        sendTransaction(parcel, 1);
    }

    @Override // unnamed.NativeCallback
    public final void onFailedWithMessage(String str) {
        Parcel parcel = obtainParcel();
        parcel.writeString("Adapter returned null.");
        sendTransaction(parcel, 2);
    }
}
