/*
 * Builds AdLoader instances for a request from dependencies captured at construction.
 * createAdLoader derives a format from the request and accepts only three ordinals, each mapped to
 * a trailing integer; anything else returns null. Every loader shares this factory's single
 * ClientApi, executor, registry and signal source. Each loader gets its own RefreshPolicy, whose
 * two intervals come from the global AdsComponents configuration.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.internal.ClientApi;
import com.google.android.gms.ads.internal.client.zzfp;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import java.util.concurrent.ScheduledExecutorService;

public final class AdLoaderFactory {
    public final Context context;
    public final VersionInfoParcel versionInfo;
    public final ScheduledExecutorService executor;
    public final AdLoaderRegistry registry;
    public final ClientApi clientApi;
    public final SignalSource signalSource;
    public final ComponentFactory componentFactory;
    public final AdLoaderConfig config;
    public final AdHost host;

    public AdLoaderFactory(Context context, VersionInfoParcel versionInfo, ScheduledExecutorService executor, AdLoaderRegistry registry, ComponentFactory componentFactory, SignalSource signalSource, AdLoaderConfig config, AdHost host) {
        this.context = context;
        this.versionInfo = versionInfo;
        this.executor = executor;
        this.registry = registry;
        // Created once per factory, so every AdLoader built by this instance shares the same
        // ClientApi.
        this.clientApi = new ClientApi();
        this.signalSource = signalSource;
        this.componentFactory = componentFactory;
        this.config = config;
        this.host = host;
    }

    public final AdLoader createAdLoader(zzfp zzfp1, AdLoadListener listener) {
        // A null format, or an ordinal other than 1, 2 or 5, falls through to the final return
        // null, so callers must handle null.
        AdFormat format = AdFormat.a(zzfp1.b);
        if (format != null) {
            Context context;
            // Ordinal 1 passes 1, ordinal 2 passes 2 and ordinal 5 passes 0 as the last
            // constructor argument; all other arguments are the same in the three branches.
            switch (format.ordinal()) {
                case 1: {
                    context = this.context;
                    return new AdLoader(this.clientApi, context, this.versionInfo.c, this.componentFactory, zzfp1, listener, this.executor, this.registry, this.createRefreshPolicy(), this.signalSource, 1);
                }
                case 2: {
                    context = this.context;
                    return new AdLoader(this.clientApi, context, this.versionInfo.c, this.componentFactory, zzfp1, listener, this.executor, this.registry, this.createRefreshPolicy(), this.signalSource, 2);
                }
                case 5: {
                    context = this.context;
                    return new AdLoader(this.clientApi, context, this.versionInfo.c, this.componentFactory, zzfp1, listener, this.executor, this.registry, this.createRefreshPolicy(), this.signalSource, 0);
                }
            }
        }

        return null;
    }

    public final RefreshPolicy createRefreshPolicy() {
        ConfigKey primaryKey;
        ConfigKey secondaryKey;
        {
            primaryKey = ConfigKeys.PRIMARY_INTERVAL;
            secondaryKey = ConfigKeys.SECONDARY_INTERVAL;
        }
        {
            // Both values are cast to Long and unboxed, so the configuration must hold a non-null
            // Long under each key or this throws; the factory's own config field is not consulted.
            long primary = ((Long) AdsComponents.instance.config.get(primaryKey)).longValue();
            long secondary = ((Long) AdsComponents.instance.config.get(secondaryKey)).longValue();
            return new RefreshPolicy(primary, secondary, this.signalSource, this.host);
        }
    }
}
