// Stand-in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads SDK, public API; no
// registry here serves it). Every load in these stand-ins ends with one: no fill.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
