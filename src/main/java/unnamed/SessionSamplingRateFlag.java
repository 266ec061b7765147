/*
 * Config flag for the session sampling percentage that supplies its namespace and flag key to
 * ConfigBase. instance is a static slot for one copy.
 */
package unnamed;

public final class SessionSamplingRateFlag extends ConfigBase {
    public static SessionSamplingRateFlag instance;

    @Override
    public final String getNamespace() {
        return "com.google.firebase.perf.SessionSamplingRate";
    }

    @Override
    public final String getFlagKey() {
        return "sessions_sampling_percentage";
    }
}
