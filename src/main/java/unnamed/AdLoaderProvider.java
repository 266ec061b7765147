/*
 * Builds ad-loading objects on demand, choosing one of several recipes by the integer type fixed
 * at construction. Types 0 and 1 go through createPreloader. It reads a settings snapshot and
 * several runtime flags from shared singletons. It then returns either a configured AdsService for
 * app-open (type 0) or rewarded (type 1) preloading, or a DefaultResult(14) fallback when the
 * flags rule preloading out. Type 2 and any other value build an AdRequestHandler from the same
 * three injected sources. Each get call builds a new object, and this class caches nothing.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzfnp;
import com.google.android.gms.internal.ads.zzfns;

public final class AdLoaderProvider implements ObjectFactory {
    /**
     * Selects what get builds: 0 and 1 give preloaders, while 2 and any other value give an
     * AdRequestHandler. It never changes after construction.
     */
    public final int type;
    /**
     * Its instance field is read directly, as the Context for preloader types or as the
     * AdSdkContext for the others. A value of the wrong type fails with ClassCastException when
     * get runs, not at construction.
     */
    public final FixedInstanceFactory instanceFactory;
    /**
     * Together with secondProvider, it is queried afresh on each get. Preloader types expect a
     * PreloadConfig and a PreloadRequestFactory. The other types expect a SignalSource and a
     * second object that is called with 114 or 117.
     */
    public final ObjectProvider firstProvider;
    public final ObjectProvider secondProvider;

    /**
     * Accepts BoundProvider arguments but stores them as ObjectProvider, and only their get method
     * is ever used.
     */
    public AdLoaderProvider(FixedInstanceFactory instanceFactory, BoundProvider firstProvider,
            BoundProvider secondProvider, int type) {
        this.type = type;
        this.instanceFactory = instanceFactory;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * Type 0 builds an app-open preloader and any other type builds a rewarded one. The two
     * branches differ only in the limit flag they read and the ad format passed to the factory.
     * Both providers are queried before any flag is checked, so they are asked for objects even
     * when the fallback is returned.
     */
    public AdPreloader createPreloader() {
        switch (this.type) {
            case 0:
                {
                    Context context = (Context) instanceFactory.instance;
                    PreloadConfig config = (PreloadConfig) firstProvider.get();
                    PreloadRequestFactory requestFactory = (PreloadRequestFactory) secondProvider.get();
                    Flag settingsFlag = Flags.READ_SETTINGS_VIA_GETTER;
                    FlagService flagService = FlagService.INSTANCE;
                    SettingsSnapshot snapshot;
                    // The settings-getter flag picks how the snapshot is read: either through
                    // getSnapshot, or by reading the store's snapshot field while synchronized on
                    // store.lock.
                    if ((Boolean) flagService.reader.get(settingsFlag)) {
                        snapshot = AdsRuntime.INSTANCE.settingsManager.getStore().getSnapshot();
                    } else {
                        SettingsStore store = AdsRuntime.INSTANCE.settingsManager.getStore();
                        synchronized (store.lock) {
                            snapshot = store.snapshot;
                        }
                    }
                    boolean eligible = snapshot.preloadEligible;
                    Flag limitFlag = Flags.APP_OPEN_PRELOAD_LIMIT;
                    // A limit of zero or below turns app-open preloading off. Example: a limit of
                    // 0 returns DefaultResult(14). A limit of 2 with the eligibility flag false
                    // goes ahead whatever the snapshot says.
                    if (((Integer) flagService.reader.get(limitFlag)).intValue() > 0) {
                        Flag eligibilityFlag = Flags.PRELOAD_REQUIRES_ELIGIBILITY;
                        // Eligibility is enforced only when the flag asks for it. Flag true with
                        // preloadEligible false falls through to the fallback; flag false, or
                        // eligible true, builds the service.
                        if (!(Boolean) flagService.reader.get(eligibilityFlag) || eligible) {
                            com.google.android.gms.internal.ads.f callbackTarget = new com.google.android.gms.internal.ads.f(2);
                            // The factory receives the ad format, the context, the config and a
                            // wrapped callback. The PreloadRequest it returns supplies the ad
                            // request and settings used below.
                            PreloadRequest request = requestFactory.create(zzfnp.AppOpen, context, config,
                                    new CallbackWrapper(11, callbackTarget));
                            // The service is built with a supplier wrapping a DefaultResult(14),
                            // the same kind of value the fallback path returns.
                            SingletonSupplier supplier = new SingletonSupplier(new DefaultResult(14));
                            AdRequestInfo adRequest = request.adRequest;
                            AdResponseHandler responseHandler;
                            // The assignment inside the argument list passes one handler value
                            // both into AdRequestData and as the last constructor argument. The
                            // request parcel is cast to zzfns, so a parcel of any other type
                            // throws ClassCastException.
                            return new AdsService(supplier,
                                    new AdRequestData(adRequest, responseHandler = com.google.android.gms.internal.ads.z2.a),
                                    request.settings, ((zzfns) adRequest.requestParcel).g, responseHandler);
                        }
                    }
                    return new DefaultResult(14);
                }
            // Reached for type 1 and for any other non-zero type. It mirrors the branch above but
            // reads REWARDED_PRELOAD_LIMIT and requests the Rewarded format.
            default:
                {
                    Context context = (Context) instanceFactory.instance;
                    PreloadConfig config = (PreloadConfig) firstProvider.get();
                    PreloadRequestFactory requestFactory = (PreloadRequestFactory) secondProvider.get();
                    Flag settingsFlag = Flags.READ_SETTINGS_VIA_GETTER;
                    FlagService flagService = FlagService.INSTANCE;
                    SettingsSnapshot snapshot;
                    if ((Boolean) flagService.reader.get(settingsFlag)) {
                        snapshot = AdsRuntime.INSTANCE.settingsManager.getStore().getSnapshot();
                    } else {
                        SettingsStore store = AdsRuntime.INSTANCE.settingsManager.getStore();
                        synchronized (store.lock) {
                            snapshot = store.snapshot;
                        }
                    }
                    boolean eligible = snapshot.preloadEligible;
                    Flag limitFlag = Flags.REWARDED_PRELOAD_LIMIT;
                    if (((Integer) flagService.reader.get(limitFlag)).intValue() > 0) {
                        Flag eligibilityFlag = Flags.PRELOAD_REQUIRES_ELIGIBILITY;
                        if (!(Boolean) flagService.reader.get(eligibilityFlag) || eligible) {
                            com.google.android.gms.internal.ads.f callbackTarget = new com.google.android.gms.internal.ads.f(2);
                            PreloadRequest request = requestFactory.create(zzfnp.Rewarded, context, config,
                                    new CallbackWrapper(11, callbackTarget));
                            SingletonSupplier supplier = new SingletonSupplier(new DefaultResult(14));
                            AdRequestInfo adRequest = request.adRequest;
                            AdResponseHandler responseHandler;
                            return new AdsService(supplier,
                                    new AdRequestData(adRequest, responseHandler = com.google.android.gms.internal.ads.z2.a),
                                    request.settings, ((zzfns) adRequest.requestParcel).g, responseHandler);
                        }
                    }
                    return new DefaultResult(14);
                }
        }
    }

    @Override
    public final Object get() {
        // The local copies serve only types 2 and above. The preloader cases ignore them because
        // createPreloader reads the fields itself.
        int type = this.type;
        ObjectProvider secondProvider = this.secondProvider;
        ObjectProvider firstProvider = this.firstProvider;
        FixedInstanceFactory instanceFactory = this.instanceFactory;
        switch (type) {
            case 0:
                return createPreloader();
            case 1:
                return createPreloader();
            case 2:
                {
                    AdSdkContext sdkContext = (AdSdkContext) instanceFactory.instance;
                    SignalSource signalSource = (SignalSource) firstProvider.get();
                    com.google.android.gms.internal.ads.y5 y = (com.google.android.gms.internal.ads.y5) secondProvider.get();
                    // Type 2 and the default type differ only in the number given to the second
                    // object (114 versus 117) and in the final argument (1 versus 0).
                    return new AdRequestHandler("",
                            "", sdkContext, signalSource, y.a(114), 1);
                }
            default:
                {
                    AdSdkContext sdkContext = (AdSdkContext) instanceFactory.instance;
                    SignalSource signalSource = (SignalSource) firstProvider.get();
                    com.google.android.gms.internal.ads.y5 y = (com.google.android.gms.internal.ads.y5) secondProvider.get();
                    return new AdRequestHandler("",
                            "", sdkContext, signalSource, y.a(117), 0);
                }
        }
    }
}
