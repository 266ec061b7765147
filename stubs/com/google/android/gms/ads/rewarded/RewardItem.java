// Stand-in for com.google.android.gms.ads.rewarded.RewardItem (Google Mobile Ads SDK, public API; no
// registry here serves it). No caller reads the reward's amount or type, so neither is declared.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
