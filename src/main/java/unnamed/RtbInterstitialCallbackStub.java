/*
 * Receives binder calls for an interstitial ad callback and forwards them to the
 * InterstitialCallbacks held by a CallbackHolder. onTransact decodes the message code and parcel
 * arguments, calls the matching notify method, then acknowledges with writeNoException; the
 * rtbProvider constructor argument is not stored.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;

public final class RtbInterstitialCallbackStub extends BaseMessage implements RtbInterstitialCallback {

    public final CallbackHolder callback;

    public RtbInterstitialCallbackStub(final RtbProvider rtbProvider, final CallbackHolder callback) {
        super("com.google.android.gms.ads.internal.mediation.client.rtb.IInterstitialCallback");
        this.callback = callback;
    }

    @Override
    public final void notifyOpened() {
        ((InterstitialCallbacks) this.callback.callbacks).onOpened();
    }

    @Override
    public final void notifyFailed(zze ad) {
        ((InterstitialCallbacks) this.callback.callbacks).onFailed(ad);
    }

    /**
     * The message is reported with a fixed error code of 0.
     */
    @Override
    public final void notifyError(String message) {
        ((InterstitialCallbacks) this.callback.callbacks).onError(0, message);
    }

    /**
     * Code 2 carries no arguments, 3 a string message and 4 a zze parcelable, and
     * enforceNoDataAvail runs before each argument-carrying dispatch. Any other code returns false
     * with no reply written.
     */
    @Override
    public final boolean onTransact(final int messageCode, final Parcel data, final Parcel out) {
        if (messageCode != 2) {
            if (messageCode == 3) {
                final String readString = data.readString();
                ParcelHelper.enforceNoDataAvail(data);

                this.notifyError(readString);
            } else {
                if (messageCode != 4) {
                    return false;
                }

                final zze ad = (zze)ParcelHelper.readParcelable(data, zze.CREATOR);
                ParcelHelper.enforceNoDataAvail(data);

                this.notifyFailed(ad);
            }
        } else {
            this.notifyOpened();
        }
        out.writeNoException();
        return true;
    }
}
