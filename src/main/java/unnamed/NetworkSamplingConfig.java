/*
 * Config entry whose key is the Firebase Performance network request sampling rate.
 */
package unnamed;

public final class NetworkSamplingConfig extends ConfigBase {
    public static NetworkSamplingConfig instance;

    @Override
    public final String getConfigKey() {
        return "com.google.firebase.perf.NetworkRequestSamplingRate";
    }
}
