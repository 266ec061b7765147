// Stand-in for com.google.ads.mediation.admob.AdMobAdapter (Google Mobile Ads SDK; no registry here
// serves it). Only its class is used, as the key of AdMob network extras (collapsible banners).
package com.google.ads.mediation.admob;

import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

public final class AdMobAdapter implements MediationExtrasReceiver {
}
