/*
 * Declares logging callbacks for info, warning, error and plain messages, most of them tagged with
 * a zzfqc.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfqc;

public interface AdEventLogger {
    void logInfo(zzfqc zzfqcVar, String str);

    void logMessage(String str);

    void logError(zzfqc zzfqcVar, String str, Throwable th);

    void logWarning(zzfqc zzfqcVar, String str);
}
