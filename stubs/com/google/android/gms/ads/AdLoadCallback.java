// Stand-in for com.google.android.gms.ads.AdLoadCallback (Google Mobile Ads SDK, public API; no
// registry here serves it): the load result of full-screen ad formats.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
