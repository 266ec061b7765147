/*
 * Immutable pair of an ad response object and its AdSignals, set once in the constructor.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcbv;

public final class ResponseHolder {
    public final zzcbv rawResponse;
    public final AdSignals signalsInfo;

    public ResponseHolder(zzcbv response, AdSignals signals) {
        rawResponse = response;
        signalsInfo = signals;
    }
}
