/*
 * Config entry whose only behavior is returning its fixed key string. instance has no initializer.
 */
package unnamed;

public final class SdkDisabledVersionsConfig extends ConfigBase {
   public static SdkDisabledVersionsConfig instance;

   @Override
   public String getConfigKey() {
      return "com.google.firebase.perf.SdkDisabledVersions";
   }
}
