package unnamed;

/**
 * Told how showing a rewarded interstitial went: not shown at all, reward earned, or closed.
 */
public interface RewardedShowListener {
    void onAdNotShown();

    void onUserEarnedReward();

    void onAdDismissed();
}
