// Stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads SDK, public API; no registry
// here serves it): the callbacks of banner and native ad loads, all empty by default.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
