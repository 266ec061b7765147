// Stand-in for com.google.android.gms.ads.FullScreenContentCallback (Google Mobile Ads SDK, public
// API; no registry here serves it). No ad is ever shown here, so nothing calls it.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
