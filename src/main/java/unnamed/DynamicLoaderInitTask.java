/*
 * Background job that prepares the dynamic loader and then starts initialisation. It first
 * registers activity lifecycle callbacks. It then tries to build a DynamicLoader up to three times
 * while holding the DynamicLoaderFactory class lock. After that it passes either the loader or the
 * last failure to doCallInitialize. Last, it clears the factory's sInitializing flag.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.internal.dynamicloading.DexLoadErrorReporter;
import com.facebook.ads.internal.dynamicloading.DynamicLoader;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.facebook.ads.internal.settings.MultithreadedBundleWrapper;
import com.facebook.ads.internal.util.common.ANActivityLifecycleCallbacksListener;

public final class DynamicLoaderInitTask implements Runnable {
  public final MultithreadedBundleWrapper bundleWrapper;
  public final Context context;
  public final AudienceNetworkAds.InitListener initListener;
  public final boolean silent;

  public DynamicLoaderInitTask(Context context,
                        MultithreadedBundleWrapper bundleWrapper,
                        AudienceNetworkAds.InitListener initListener,
                        boolean silent) {
    this.context = context;
    this.silent = silent;
    this.bundleWrapper = bundleWrapper;
    this.initListener = initListener;
  }

  @Override
  public final void run() {
    ANActivityLifecycleCallbacksListener.registerActivityCallbacks(this.context);
    DynamicLoader loader = null;
    Throwable t = null;
    // Locking on the factory class keeps loader creation from overlapping with any other code that
    // synchronizes on that class.
    synchronized (DynamicLoaderFactory.class) {
      // Up to three attempts; only the last failure is reported
      for(int i = 0; i < 3; ++i) {
        try {
          loader = DynamicLoaderFactory.doMakeLoader(this.context, false);
          break;
        } catch (Throwable throwable) {
          // Only on the third failure: unless silent, the error is reported and the factory is
          // switched to fallback mode, and the throwable is kept for the initialise call either
          // way.
          if (i == 2) {
            if (!this.silent) {
              DexLoadErrorReporter.reportDexLoadingIssue
                (this.context, DynamicLoaderFactory.createErrorMessage(throwable), 0.1);
              DynamicLoaderFactory.setFallbackMode(true);
            }
            t = throwable;
          } else {
            // Earlier failures wait 200 ms before retrying, so a run that fails every time spends
            // about 400 ms sleeping.
            SystemClock.sleep(200L);
          }
        }
      }
    }
    // Exactly one of loader and t is non-null here: a loader on success, the last throwable after
    // three failures.
    DynamicLoaderFactory.doCallInitialize(
      this.context, loader, t, this.silent, this.bundleWrapper, this.initListener);
    // The initialising flag is cleared only after doCallInitialize has returned.
    DynamicLoaderFactory.sInitializing.set(false);
  }
}
