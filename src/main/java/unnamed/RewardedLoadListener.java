package unnamed;

/**
 * Told whether a rewarded interstitial is ready (true) or will not come (false).
 */
public interface RewardedLoadListener {
    void onLoadResult(boolean loaded);
}
