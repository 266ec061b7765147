// Stand-in for com.google.android.gms.ads.mediation.MediationExtrasReceiver (Google Mobile Ads SDK,
// public API; no registry here serves it): the marker of adapters that take network extras.
package com.google.android.gms.ads.mediation;

public interface MediationExtrasReceiver {
}
