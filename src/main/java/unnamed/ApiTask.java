/*
 * Base for tasks that run against an oi4 client, declaring how a subclass executes, reports
 * required features and support, and delivers success, failure or callback results. The only
 * concrete code turns a RemoteException into a failed Status.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

public abstract class ApiTask {

    /**
     * Set once in the constructor and never changed.
     */
    public final int featureId;

    public ApiTask(int i) {
        this.featureId = i;
    }

    /**
     * Builds the Status message as the exception's simple class name, a colon and its localized
     * message, all with status code 19; a RemoteException without a message gives
     * "RemoteException: null", because StringBuilder appends a null String as the text "null".
     */
    public static Status fromRemoteException(RemoteException remoteException) {
        Class<? extends RemoteException> cls = remoteException.getClass();
        String simpleName = cls.getSimpleName();
        String localizedMessage = remoteException.getLocalizedMessage();
        StringBuilder sb = new StringBuilder(simpleName);
        sb.append(": ");
        sb.append(localizedMessage);
        return new Status(19, sb.toString(), null, null);
    }

    /**
     * May throw DeadObjectException when the remote side has gone away.
     */
    public abstract void execute(oi4 client) throws DeadObjectException;

    public abstract Feature[] getRequiredFeatures(oi4 client);

    public abstract boolean isSupported(oi4 client);
    public abstract int getFeatureVersion(oi4 client);
    public abstract void setFailedResult(Status status);
    public abstract void fail(Exception exc);
    public abstract void notifyCallback(ResultCallback2 callback, boolean isSuccess);

}
