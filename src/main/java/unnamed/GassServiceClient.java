/*
 * Binder client for the Google Play services GASS service. It passes the superclass a fixed
 * service id and the connection callbacks, and supplies the interface descriptor, start action and
 * version through overrides. createServiceInterface turns the bound IBinder into a
 * GassServiceProxy.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class GassServiceClient extends RemoteServiceClient {
    /**
     * Returned unchanged by getVersion.
     */
    public final int version;

    public GassServiceClient(Context context, Looper looper, ConnectedCallback callbacks,
            ConnectFailedCallback listener, int version) {
        super(context, looper, 116, callbacks, listener);
        this.version = version;
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        // A null binder yields no interface.
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.gass.internal.IGassService");
        // A same-process implementation of this descriptor is returned directly; any other binder,
        // including a remote one, is wrapped in a new proxy.
        if (local instanceof GassServiceProxy) {
            return (GassServiceProxy) local;
        }
        // This descriptor must stay identical to the one queried above and to the one from
        // getServiceDescriptor.
        return new GassServiceProxy(binder, "com.google.android.gms.gass.internal.IGassService", 4);
    }

    @Override
    public final int getVersion() {
        return this.version;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.gass.internal.IGassService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.gass.START";
    }
}
