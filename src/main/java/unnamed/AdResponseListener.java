package unnamed;

/**
 * Told once an interstitial load request has an answer: loaded, failed, or refused before asking.
 */
public interface AdResponseListener {
    void notifyAdResponse();
}
