/*
 * Receives binder transactions for the callback interface named in the constructor and passes the
 * decoded results to a SignalResultListener. handleTransaction reads each call's arguments in
 * order, rejects leftover data through ParcelHelper.enforceNoDataAvail, and then dispatches. Every
 * known code gets a no-exception reply.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

public final class SignalCallbackStub extends BaseMessage implements SignalCallbackInterface {
    public final SignalResultListener callback;

    public SignalCallbackStub(SignalContext signalContext, SignalResultListener callback) {
        super("com.google.android.gms.ads.internal.signals.ISignalCallback");

        this.callback = callback;
    }

    @Override
    public final void onSignals(String signals, Bundle additionalData, String versionInfo) {
        // Only the signals string reaches the listener, wrapped in a SignalPayload inside a
        // TaggedDelegate.
        callback.onResult(new TaggedDelegate(24, new SignalPayload(signals, 6)));
    }

    @Override
    public final void onSignalError(String error) {
        callback.onError(error);
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 1:
                // Code 1 consumes two strings and replies success without calling the listener.
                data.readString();
                data.readString();
                ParcelHelper.enforceNoDataAvail(data);
                break;

            case 2:
                String error = data.readString();
                ParcelHelper.enforceNoDataAvail(data);
                this.onSignalError(error);
                break;

            case 3:
                String signals = data.readString();
                String versionInfo = data.readString();
                Bundle additionalData = (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR);
                ParcelHelper.enforceNoDataAvail(data);
                this.onSignals(signals, additionalData, versionInfo);
                break;

            default:
                // Unknown codes return false and write no reply.
                return false;
        }

        reply.writeNoException();
        return true;
    }
}
