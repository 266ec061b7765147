/*
 * Client-side binder proxy: each method obtains a parcel from BinderProxy, writes its
 * WrappedObject through ParcelHelper, appends any extra argument and calls transact with a code of
 * its own. No two methods share a code, and the receiving binder tells calls apart only by that
 * number and the parcel's order, so each method's code and write order must stay matched to it.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzcct;

public final class AdLoaderProxy extends BinderProxy implements AdListener2 {
    /**
     * All three arguments go to BinderProxy unchanged; this class keeps no state of its own.
     */
    public AdLoaderProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    @Override
    public final void loadAd(WrappedObject wrapper, zzcct advanceListener) {
        Parcel parcel = obtainParcel();
        // The wrapper is written first and the listener second; parcel data is positional, so
        // swapping these would break reading under code 7.
        ParcelHelper.writeWrapper(parcel, wrapper);
        ParcelHelper.writeParcelable(parcel, advanceListener);
        transact(parcel, 7);
    }

    @Override
    public final void initialize(WrappedObject wrapper) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeWrapper(parcel, wrapper);
        transact(parcel, 1);
    }

    @Override
    public final void pause(WrappedObject wrapper) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeWrapper(parcel, wrapper);
        transact(parcel, 6);
    }

    @Override
    public final void resume(WrappedObject wrapper) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeWrapper(parcel, wrapper);
        transact(parcel, 8);
    }

    @Override
    public final void destroy(WrappedObject wrapper) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeWrapper(parcel, wrapper);
        transact(parcel, 13);
    }

    @Override
    public final void showInterstitial(WrappedObject wrapper) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeWrapper(parcel, wrapper);
        transact(parcel, 4);
    }

    @Override
    public final void setOption(WrappedObject wrapper, int i) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeWrapper(parcel, wrapper);
        // setOption is the only method that adds a primitive, written after the wrapper.
        parcel.writeInt(i);
        transact(parcel, 9);
    }

    @Override
    public final void onAdLoaded(WrappedObject wrapper) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeWrapper(parcel, wrapper);
        transact(parcel, 3);
    }

    @Override
    public final void onVideoCompleted(WrappedObject wrapper) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeWrapper(parcel, wrapper);
        transact(parcel, 11);
    }

    @Override
    public final void onAdClosed(WrappedObject wrapper) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeWrapper(parcel, wrapper);
        transact(parcel, 5);
    }
}
