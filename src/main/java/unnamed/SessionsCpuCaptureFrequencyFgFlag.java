/*
 * Names one flag, the foreground CPU capture interval for sessions in milliseconds, by its local
 * name and its remote config key.
 */
package unnamed;

public final class SessionsCpuCaptureFrequencyFgFlag extends ConfigBase {

    public static SessionsCpuCaptureFrequencyFgFlag instance;

    @Override
    public final String getFlagName() {
        return "com.google.firebase.perf.SessionsCpuCaptureFrequencyForegroundMs";
    }

    @Override
    public final String getRemoteKey() {
        return "sessions_cpu_capture_frequency_fg_ms";
    }
}
