// Stand-in for com.google.android.gms.ads.initialization.InitializationStatus (Google Mobile Ads
// SDK, public API; no registry here serves it). No caller reads the adapter states, so none are kept.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
