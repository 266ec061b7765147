package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Capture common implementation details for service-side binder interfaces.
 */
public abstract class InterfaceStub extends Binder implements IInterface {

    /**
     * Construct the stub and attach it to the interface.
     *
     * @param name interface descriptor
     */
    public InterfaceStub(String name) {
        // Registers this object under the descriptor, so queryLocalInterface with the same
        // descriptor returns this object without a proxy.
        this.attachInterface(this, name);
    }

    /**
     * Retrieve the Binder.
     */
    @Override
    public IBinder asBinder() {
        return this;
    }

    /**
     * Codes above the user range go to {@link Binder} first; all other codes have their
     * interface token checked before being passed to {@link #onTransactImpl}.
     */
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        // 0x00ffffff is Binder's LAST_CALL_TRANSACTION. Higher codes are system transactions and
        // do not carry the interface token. enforceInterface throws SecurityException when the
        // token in a user call does not match.
        if (code > 0x00ffffff) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            /*
             * Verify the data is for us.
             */
            data.enforceInterface(getInterfaceDescriptor());
        }
        // This is reached for user codes after the token check, and for system codes that Binder
        // left unhandled.
        return onTransactImpl(code, data, reply);
    }

    /**
     * Handles a transaction once it has passed the checks in {@link #onTransact}.
     *
     * @param code   Transaction Code to decode.
     * @param data   the params on the call.
     * @param reply  marshalling space for the return to the caller.
     * @return True if the transaction was handled.
     */
    public abstract boolean onTransactImpl(int code, Parcel data, Parcel reply);
}
