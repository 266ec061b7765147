package unnamed;

/** The share screen's set-up intents: set up the data, the ads, show the interstitial, shown. */
public final class SingletonMarker extends ShareImageIntent {
    public static final SingletonMarker SETUP_DATA;
    public static final SingletonMarker SETUP_ADS;
    public static final SingletonMarker SHOW_INTER_ADS;
    public static final SingletonMarker ON_SHOW;

    static {
        SETUP_DATA = new SingletonMarker();
        SETUP_ADS = new SingletonMarker();
        SHOW_INTER_ADS = new SingletonMarker();
        ON_SHOW = new SingletonMarker();
    }
}
