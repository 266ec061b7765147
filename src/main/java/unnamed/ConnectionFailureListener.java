/*
 * Callback receiving the result of a failed Play services connection.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public abstract interface ConnectionFailureListener {
	public abstract void onConnectionFailed(ConnectionResult result);
}
