// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads SDK, public API; no registry
// here serves it). The ad server is not rebuilt, so a request carries nothing anyone reads.
package com.google.android.gms.ads;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

public class AdRequest {
    /** The ad request was successful, but no ad was returned due to lack of ad inventory. */
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        /** Extras for an ad network adapter (e.g. collapsible banners); only the server reads them. */
        public Builder addNetworkExtrasBundle(Class<? extends MediationExtrasReceiver> adapterClass, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
