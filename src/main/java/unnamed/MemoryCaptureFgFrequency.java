/*
 * Config key pair naming the remote and local flags for the foreground session memory capture
 * frequency, in milliseconds.
 */
package unnamed;

public final class MemoryCaptureFgFrequency extends ConfigBase {
  public static MemoryCaptureFgFrequency INSTANCE;

  @Override
  public final String getRemoteConfigFlag() {
    return "sessions_memory_capture_frequency_fg_ms";
  }

  @Override
  public final String getLocalConfigFlag() {
    return "com.google.firebase.perf.SessionsMemoryCaptureFrequencyForegroundMs";
  }
}
