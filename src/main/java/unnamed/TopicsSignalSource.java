/*
 * Produces the Topics signal for an ad request as a PendingFuture. fetchTopics works through a
 * chain of gates: a feature flag, stored consent that has not expired and allows personalization,
 * a mode check, minimum client and SDK versions, and an optional package allowlist. At the first
 * gate that fails, it returns the fallback TopicsSignal("", -1, 1). Only when every gate passes
 * does it call the TopicsClient. Both the raw call and the mapped chain are passed the
 * topicsTimeoutMs flag value in milliseconds along with the scheduled executor.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.internal.ads.a6;

import java.util.Arrays;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TopicsSignalSource implements SignalSource {
    public final TopicsClient topicsFetcher;
    public final AdConfig listeningExecutor;
    public final Context context;
    public final TopicsConsentStore topicsStore;
    public final ScheduledExecutorService scheduledExecutor;
    public final ClientSettings settings;
    public final VersionInfoParcel versionInfo;

    public TopicsSignalSource(TopicsConsentStore store, Context context, AdConfig executor, ScheduledExecutorService scheduledExecutorService, TopicsClient fetcher, ClientSettings clientSettings, VersionInfoParcel versionInfoParcel) {
        topicsStore = store;
        this.context = context;
        listeningExecutor = executor;
        scheduledExecutor = scheduledExecutorService;
        topicsFetcher = fetcher;
        settings = clientSettings;
        versionInfo = versionInfoParcel;
    }

    @Override
    public final PendingFuture fetchTopics() {
        boolean shouldFetch;
        if (!(Boolean) AdsComponents.instance.flags.get(ConfigKeys.topicsEnabled)) {
            shouldFetch = false;
        } else {
            TopicsConsentStore store = topicsStore;
            store.ensureLoaded();
            // Topics are only requested while the stored consent has not expired.
            synchronized (store.lock) {
                // A null prefs, or an expiry time earlier than now, blocks the fetch; a missing
                // key reads as 0, so it always counts as expired. Otherwise the stored allowance
                // must be true and the store must not have personalization disabled.
                if (store.prefs == null || store.prefs.getLong("topics_consent_expiry_time_ms", 0L) < System.currentTimeMillis()) {
                    shouldFetch = false;
                } else {
                    shouldFetch = store.prefs.getBoolean("is_topics_ad_personalization_allowed", false) && !store.personalizationDisabled;
                }
            }
        }
        if (!shouldFetch) {
            // Every early exit below returns this same fallback signal.
            return a6.h(new TopicsSignal("", -1, 1));
        }
        // Mode 2 blocks the fetch only while the mode-check flag is on.
        if (((Boolean) AdsComponents.instance.flags.get(ConfigKeys.topicsModeCheckEnabled)) && settings.details.mode == 2) {
            return a6.h(new TopicsSignal("", -1, 1));
        } else if (versionInfo.c < ((Integer) AdsComponents.instance.flags.get(ConfigKeys.topicsMinClientVersion)).intValue()) {
            return a6.h(new TopicsSignal("", -1, 1));
        } else if (Build.VERSION.SDK_INT < ((Integer) AdsComponents.instance.flags.get(ConfigKeys.topicsMinSdkVersion))) {
            return a6.h(new TopicsSignal("", -1, 1));
        } else {
            if (((Boolean) AdsComponents.instance.flags.get(ConfigKeys.topicsPackageAllowlistEnabled))) {
                String stringExtra = (String) AdsComponents.instance.flags.get(ConfigKeys.topicsPackageAllowlist);
                // The allowlist is split on commas with no trimming, so entries must match the
                // package name exactly. For example, "a.b, c.d" yields " c.d", which does not
                // match c.d. An empty flag value rejects every package.
                if (TextUtils.isEmpty(stringExtra) || !Arrays.asList(stringExtra.split(",")).contains(context.getPackageName())) {
                    return a6.h(new TopicsSignal("", -1, 1));
                }
            }
            PendingFuture submit;
            try {
                submit = a6.X(topicsFetcher.getTopics(false), (long) ((Integer) AdsComponents.instance.flags.get(ConfigKeys.topicsTimeoutMs)).intValue(), TimeUnit.MILLISECONDS, scheduledExecutor);
            } catch (Exception e) {
                // A synchronous exception from getTopics is caught here and handed to a6.v, so it
                // continues down the future path below instead of propagating.
                submit = a6.v(e);
            }
            // The result passes through topicsResultMapper on listeningExecutor. Any Throwable is
            // handed to a FallbackFunction bound to this source, and the whole chain receives the
            // timeout flag value a second time.
            return a6.X(a6.V(a6.a0(ChainableFuture.from(submit), CommonFunctions.topicsResultMapper, listeningExecutor), Throwable.class, new FallbackFunction(9, this), listeningExecutor), (long) ((Integer) AdsComponents.instance.flags.get(ConfigKeys.topicsTimeoutMs)).intValue(), TimeUnit.MILLISECONDS, scheduledExecutor);
        }
    }

    @Override
    public final int getSignalType() {
        // The constant 56 is returned for every instance; nothing else in this class reads it.
        return 56;
    }
}
