package unnamed;

/**
 * Told when the screen may go on after an interstitial: the ad was closed, or none was shown.
 */
public interface OnCloseListener {
    void onClosed();
}
