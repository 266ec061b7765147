/*
 * Provides many different ad-related objects, with the variant fixed at construction choosing
 * which one get builds. Each variant reads its inputs from the same three Provider2 fields but
 * casts them to different concrete types. A factory therefore works only when its providers match
 * what its variant expects; a mismatch throws ClassCastException on get. Several variants delegate
 * to helper methods, and variant 16 calls createAdView on another ServiceFactory held as its first
 * provider, so factories can be nested. Most variants also read an AppConstants value from z2.a
 * and pass it to IoUtils.checkReturnNotNull before use.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.internal.ads.zzcbv;
import com.google.android.gms.internal.ads.zzcec;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class ServiceFactory
        implements ObjectCreator {
    /**
     * Selects the branch of get; 0 to 27 have explicit cases and any other value, including
     * negatives, builds a SessionSink.
     */
    public final int variant;
    /**
     * The three providers are stored untyped and reinterpreted per variant; the first is a
     * ContextProvider for variant 13 but an AdSourceHolder for variant 7.
     */
    public final Provider2 firstProvider;
    public final Provider2 secondProvider;
    public final Provider2 thirdProvider;

    public ServiceFactory(Provider2 firstProvider, Provider2 secondProvider, Provider2 thirdProvider, int variant) {
        this.variant = variant;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    /**
     * Used by variant 12. The executor comes from the first provider and the context from the
     * second provider's nested ContextHolder. The third provider must be a SingletonProvider,
     * wrapped with Provider.of. The primary AppConstants value is used both directly and inside
     * the BannerFactory.
     */
    public SessionBundle createSession() {
        ScheduledExecutorService executor = (ScheduledExecutorService) this.firstProvider.get();
        AppConstants primary = com.google.android.gms.internal.ads.z2.a;
        IoUtils.checkReturnNotNull(primary);
        AppConstants secondary = com.google.android.gms.internal.ads.z2.b;
        IoUtils.checkReturnNotNull(secondary);
        Context context = ((ContextProvider) ((ContextHolder) this.secondProvider).contextProvider).getContext();
        IoUtils.checkReturnNotNull(primary);
        BannerFactory bannerFactory = new BannerFactory(context, primary, 1);
        ProviderHolder holder = Provider.of((SingletonProvider) this.thirdProvider);
        return new SessionBundle(executor, primary, secondary, bannerFactory, holder, 19);
    }

    /**
     * Used by variant 7. The second provider doubles as a SettingsSource, whose own source holder
     * and task provider feed a new PipelineFactory built with false. The first and third providers
     * supply the outer source and the final task.
     */
    public ExecutorHolder createRequester() {
        AppConstants constants = com.google.android.gms.internal.ads.z2.a;
        IoUtils.checkReturnNotNull(constants);
        AdSource source = ((AdSourceHolder) this.firstProvider).getSource();
        SettingsSource settings = (SettingsSource) this.secondProvider;
        IoUtils.checkReturnNotNull(constants);
        AdSource settingsAdSource = ((AdSourceHolder) settings.sourceHolder).getSource();
        TaskSource task = (TaskSource) ((Provider) settings.taskProvider).get();
        PipelineFactory pipelineFactory = new PipelineFactory(constants, settingsAdSource, task, false);
        TaskSource finalTask = (TaskSource) ((Provider) this.thirdProvider).get();
        return new ExecutorHolder(constants, source, pipelineFactory, finalTask, 17);
    }

    /**
     * Used by variant 13: the container is the view of the AdHost reached through the third
     * provider and must be a ViewGroup for the cast to succeed.
     */
    public AdViewBuilder createBanner() {
        AppConstants constants = com.google.android.gms.internal.ads.z2.a;
        IoUtils.checkReturnNotNull(constants);
        Context context = ((ContextProvider) this.firstProvider).getContext();
        RequestParams params = ((RequestParamsProvider) this.secondProvider).getParams();
        ViewGroup container = (ViewGroup) ((AdHost) ((ViewSource) this.thirdProvider).host).view;
        return new AdViewBuilder(constants, context, params, container, 0);
    }

    /**
     * Used by variant 27: the options field d of the first provider's component is checked with
     * IoUtils.checkReturnNotNull before the loader is built from the second and third providers.
     */
    public LoaderTask createLoader() {
        IoUtils.checkReturnNotNull(((zzcbv) ((ViewModelBase2) this.firstProvider).component.options).d);
        LoaderSource loaderSource = (LoaderSource) this.secondProvider.get();
        ScheduledExecutorService executor = (ScheduledExecutorService) this.thirdProvider.get();
        AppConstants constants = com.google.android.gms.internal.ads.z2.a;
        IoUtils.checkReturnNotNull(constants);
        return new LoaderTask(loaderSource, executor, constants);
    }

    // Builds the object selected by this factory's variant.
    @Override
    public final Object get() {
        // Every case constructs its result on each call and nothing is cached here, so repeated
        // get calls on one factory yield distinct objects unless a provider hands back a shared
        // one.
        switch (this.variant) {
            case 0: {
                // Variant 0 reads values held directly in InstanceHolder fields instead of calling
                // get on the providers.
                SignalSource signalSource = (SignalSource) ((InstanceHolder) this.firstProvider).instance;
                ViewsProvider views = (ViewsProvider) ((InstanceHolder) this.secondProvider).instance;
                HandlerConfig config = (HandlerConfig) ((InstanceHolder) this.thirdProvider).instance;
                return new ViewsHandler(views);
            }
            case 1: {
                // Variant 1 reaches the event through two field hops, source then event, and casts
                // it to EventMessage.
                EventMessage event = (EventMessage) ((EventSource) this.firstProvider).source.event;
                SignalInfo signalInfo = (SignalInfo) this.secondProvider.get();
                com.google.android.gms.internal.ads.d4 adConfig = ((AdsProvider) this.thirdProvider).getAdConfig();
                return new EventHandler(event, signalInfo, adConfig);
            }
            case 2: {
                Context context = (Context) this.firstProvider.get();
                VersionInfoParcel parcel = ((ParcelProvider) this.secondProvider).getParcel();
                com.google.android.gms.internal.ads.d4 adConfig = ((AdsProvider) this.thirdProvider).getAdConfig();
                // Variant 2 returns null when field A of the third provider's config is null, so
                // callers of get must accept null for this variant; a null s only leaves the name
                // null.
                zzcec zzcec1 = adConfig.A;
                if (zzcec1 == null) {
                    return null;
                } else {
                    String name;
                    if (adConfig.s == null) {
                        name = null;
                    } else {
                        name = adConfig.s.name;
                    }

                    return new com.google.android.gms.internal.ads.x2(context, parcel, zzcec1, name);
                }
            }
            case 3: {
                // Variant 3 wraps the first provider's set in a new EventSetHolder, while the
                // listener set from the second provider is passed on unchanged.
                Set events = ((EventSetProvider) this.firstProvider).setProvider.get();
                EventSetHolder eventSet = new EventSetHolder(events);
                Set listeners = ((SetProvider) this.secondProvider).get();
                AppConstants constants = com.google.android.gms.internal.ads.z2.a;
                IoUtils.checkReturnNotNull(constants);
                ScheduledExecutorService executor = (ScheduledExecutorService) this.thirdProvider.get();
                return new EventSetService(eventSet, listeners, constants, executor);
            }
            case 4: {
                Set listeners = ((SetProvider) this.firstProvider).get();
                com.google.android.gms.internal.ads.d4 adConfig = ((AdsProvider) this.secondProvider).getAdConfig();
                // The second and third providers must both be AdsProvider instances, read once for
                // the config and once for the bundle.
                AdBundle bundle = ((AdsProvider) this.thirdProvider).getBundle();
                return new SessionHandler(listeners, adConfig, bundle);
            }
            case 5: {
                Context context = (Context) this.firstProvider.get();
                Set listeners = ((SetProvider) this.secondProvider).get();
                com.google.android.gms.internal.ads.d4 adConfig = ((AdsProvider) this.thirdProvider).getAdConfig();
                return new AdsHandler(context, listeners, adConfig);
            }
            case 6: {
                // Variant 6 takes the state through the stateProvider field of an AdStateSource
                // rather than through that source's own get.
                AdRenderer renderer = ((ViewSource) this.firstProvider).getRenderer();
                AdState state = (AdState) ((AdStateSource) this.secondProvider).stateProvider.get();
                IoUtils.checkReturnNotNull(state);
                Executor executor = (Executor) this.thirdProvider.get();
                AppConstants constants = com.google.android.gms.internal.ads.z2.a;
                IoUtils.checkReturnNotNull(constants);
                return new AdStateRenderer(renderer, state, executor, constants);
            }
            case 7: {
                return this.createRequester();
            }
            case 8: {
                // Variant 8 picks a TaskHolder by the request settings mode. Mode 1 decrements to
                // 0 and uses the first provider. Mode 2 decrements to 1 and uses the second, as
                // does any other non-zero value such as -1. Mode 0 throws NullPointerException.
                int mode = ((RequestParamsProvider) this.thirdProvider).getParams().settings.mode;
                if (mode == 0) {
                    throw null;
                }
                return --mode != 0 ? ((TaskHolder) this.secondProvider).create() : ((TaskHolder) this.firstProvider).create();
            }
            case 9: {
                // Variant 9 yields a set: a single ClearcutListener when the CLEARCUT_ENABLED
                // config is true, otherwise the empty set; the request id is read from the options
                // field h and checked first.
                String requestId = ((zzcbv) ((ViewModelBase2) this.firstProvider).component.options).h;

                Set singleton;
                {
                    IoUtils.checkReturnNotNull(requestId);
                    Context context = ((ContextProvider) this.secondProvider).getContext();
                    AppConstants constants = com.google.android.gms.internal.ads.z2.a;
                    IoUtils.checkReturnNotNull(constants);
                    Map map = ((MapProvider) this.thirdProvider).get();
                    ConfigKey key = ConfigKeys.CLEARCUT_ENABLED;
                    // The config value is cast to Boolean and unboxed, so it must be a non-null
                    // Boolean; false skips creating the queue entirely.
                    if ((Boolean) AdsComponents.instance.config.get(key)) {
                        ClearcutQueue clearcutQueue = new ClearcutQueue(new ClearcutFactory(context, 10));
                        // The queue is locked while its enabled flag is read and its builder is
                        // changed, so the request id update cannot interleave with other code
                        // synchronizing on the same queue.
                        synchronized (clearcutQueue) {
                            if (clearcutQueue.enabled) {
                                try {
                                    ClearcutBuilder builder = clearcutQueue.builder;
                                    builder.copyOnWrite();
                                    ((com.google.android.gms.internal.ads.p2) builder.instance).A(requestId);
                                } catch (NullPointerException e) {
                                    // A NullPointerException from the update is reported and
                                    // swallowed, so the listener set is still built and returned.
                                    AdServices.instance.errorReporter.report("AdMobClearcutLogger.modify", e);
                                }
                            }
                        }
                        ClearcutWrapper wrapper = new ClearcutWrapper(clearcutQueue, map);
                        singleton = Collections.singleton(new ClearcutListener(wrapper, constants));
                    } else {
                        singleton = Collections.EMPTY_SET;
                    }
                }

                IoUtils.checkReturnNotNull(singleton);
                return singleton;
            }
            case 10: {
                AppConstants constants = com.google.android.gms.internal.ads.z2.a;
                IoUtils.checkReturnNotNull(constants);
                RequestClient client = (RequestClient) this.firstProvider.get();
                TimeSource timeSource = ((TimeSourceProvider) this.secondProvider).getTimeSource();
                // Variant 10 creates a fresh RequestMetadata for each loader, so no metadata
                // object is shared between BannerLoader instances.
                RequestMetadata metadata = new RequestMetadata();
                Context context = ((ContextProvider) this.thirdProvider).getContext();
                return new BannerLoader(constants, client, timeSource, metadata, context);
            }
            case 11: {
                Context context = ((ContextProvider) this.firstProvider).getContext();
                // Variant 11 passes the WeakReference object itself, not its referent, after
                // checking it.
                WeakReference reference = ((WeakHolder) this.secondProvider).owner.reference;
                IoUtils.checkReturnNotNull(reference);
                NativeLoaderHolder loaderHolder = (NativeLoaderHolder) ((Provider) this.thirdProvider).get();
                AppConstants constants = com.google.android.gms.internal.ads.z2.a;
                IoUtils.checkReturnNotNull(constants);
                return new NativeLoader(context, reference, loaderHolder, constants);
            }
            case 12: {
                return this.createSession();
            }
            case 13: {
                return this.createBanner();
            }
            case 14: {
                // Variants 14 through 24 each wrap a collector in a ScheduledSource, together with
                // the second provider's SignalSource, the constants and the third provider's
                // SignalInfo. They differ only in the collector and the second argument.
                ProviderHost host = (ProviderHost) this.firstProvider;
                AppConstants constants = com.google.android.gms.internal.ads.z2.a;
                IoUtils.checkReturnNotNull(constants);
                Context context = host.contextProvider.getContext();
                SignalsClientFactory factory = new SignalsClientFactory(constants, context, 2);
                SignalSource signalSource = (SignalSource) ((Provider) this.secondProvider).get();
                IoUtils.checkReturnNotNull(constants);
                SignalInfo signalInfo = (SignalInfo) ((Provider) this.thirdProvider).get();
                // The second argument is read from SignalTimeouts.CONTEXT_TIMEOUT and cast to
                // Long, so that setting must hold a Long.
                return new ScheduledSource(factory, (Long) SignalTimeouts.CONTEXT_TIMEOUT.value(), signalSource, constants, signalInfo);
            }
            case 15: {
                Context context = ((ProviderHost) this.firstProvider).contextProvider.getContext();
                AppConstants constants = com.google.android.gms.internal.ads.z2.a;
                IoUtils.checkReturnNotNull(constants);
                // Variants 14 and 15 both build a SignalsClientFactory but differ in argument
                // order and trailing number: constants then context with 2, versus context then
                // constants with 7.
                SignalsClientFactory factory = new SignalsClientFactory(context, constants, 7);
                SignalSource signalSource = (SignalSource) ((Provider) this.secondProvider).get();
                IoUtils.checkReturnNotNull(constants);
                SignalInfo signalInfo = (SignalInfo) ((Provider) this.thirdProvider).get();
                // Variants 15, 17, 19 and 22 pass 2147483647L, the value of Integer.MAX_VALUE, in
                // the position the other variants fill from SignalTimeouts.
                return new ScheduledSource(factory, 2147483647L, signalSource, constants, signalInfo);
            }
            case 16: {
                // Variant 16 requires its first provider to be another ServiceFactory and calls
                // createAdView on it, so that nested factory's providers must match createAdView's
                // casts.
                AdViewBuilder builder = ((ServiceFactory) this.firstProvider).createAdView();
                SignalSource signalSource = (SignalSource) ((Provider) this.secondProvider).get();
                AppConstants constants = com.google.android.gms.internal.ads.z2.a;
                IoUtils.checkReturnNotNull(constants);
                SignalInfo signalInfo = (SignalInfo) ((Provider) this.thirdProvider).get();
                return new ScheduledSource(builder, (Long) SignalTimeouts.OVERLAY_TIMEOUT.value(), signalSource, constants, signalInfo);
            }
            case 17: {
                Context context = ((ContextProvider) ((ContextSignalModule) this.firstProvider).contextProvider).getContext();
                BannerSource bannerSource = new BannerSource(0, context);
                SignalSource signalSource = (SignalSource) ((Provider) this.secondProvider).get();
                AppConstants constants = com.google.android.gms.internal.ads.z2.a;
                IoUtils.checkReturnNotNull(constants);
                SignalInfo signalInfo = (SignalInfo) ((Provider) this.thirdProvider).get();
                return new ScheduledSource(bannerSource, 2147483647L, signalSource, constants, signalInfo);
            }
            case 18: {
                SignalCollector collector = ((PreferencesProvider) this.firstProvider).get();
                SignalSource signalSource = (SignalSource) ((Provider) this.secondProvider).get();
                AppConstants constants = com.google.android.gms.internal.ads.z2.a;
                IoUtils.checkReturnNotNull(constants);
                SignalInfo signalInfo = (SignalInfo) ((Provider) this.thirdProvider).get();
                return new ScheduledSource(collector, (Long) SignalTimeouts.PREFERENCES_TIMEOUT.value(), signalSource, constants, signalInfo);
            }
            case 19: {
                SignalCollector collector = ((StaticSignalSource) this.firstProvider).get();
                SignalSource signalSource = (SignalSource) ((Provider) this.secondProvider).get();
                AppConstants constants = com.google.android.gms.internal.ads.z2.a;
                IoUtils.checkReturnNotNull(constants);
                SignalInfo signalInfo = (SignalInfo) ((Provider) this.thirdProvider).get();
                return new ScheduledSource(collector, 2147483647L, signalSource, constants, signalInfo);
            }
            case 20: {
                SignalsClientFactory factory = ((SignalsClientSource) this.firstProvider).get();
                SignalSource signalSource = (SignalSource) ((Provider) this.secondProvider).get();
                AppConstants constants = com.google.android.gms.internal.ads.z2.a;
                IoUtils.checkReturnNotNull(constants);
                SignalInfo signalInfo = (SignalInfo) ((Provider) this.thirdProvider).get();
                return new ScheduledSource(factory, (Long) SignalTimeouts.SIGNALS_CLIENT_TIMEOUT.value(), signalSource, constants, signalInfo);
            }
            case 21: {
                SignalCollector collector = ((AdSignalsFactory) this.firstProvider).get();
                SignalSource signalSource = (SignalSource) ((Provider) this.secondProvider).get();
                AppConstants constants = com.google.android.gms.internal.ads.z2.a;
                IoUtils.checkReturnNotNull(constants);
                SignalInfo signalInfo = (SignalInfo) ((Provider) this.thirdProvider).get();
                return new ScheduledSource(collector, (Long) SignalTimeouts.AD_SIGNALS_TIMEOUT.value(), signalSource, constants, signalInfo);
            }
            case 22: {
                LoaderTask loaderTask = ((LoaderHolder) this.firstProvider).get();
                SignalSource signalSource = (SignalSource) ((Provider) this.secondProvider).get();
                AppConstants constants = com.google.android.gms.internal.ads.z2.a;
                IoUtils.checkReturnNotNull(constants);
                SignalInfo signalInfo = (SignalInfo) ((Provider) this.thirdProvider).get();
                return new ScheduledSource(loaderTask, 2147483647L, signalSource, constants, signalInfo);
            }
            case 23: {
                AdViewBuilder builder = ((AdViewSource) this.firstProvider).get();
                SignalSource signalSource = (SignalSource) ((Provider) this.secondProvider).get();
                AppConstants constants = com.google.android.gms.internal.ads.z2.a;
                IoUtils.checkReturnNotNull(constants);
                SignalInfo signalInfo = (SignalInfo) ((Provider) this.thirdProvider).get();
                return new ScheduledSource(builder, (Long) SignalTimeouts.AD_VIEW_TIMEOUT.value(), signalSource, constants, signalInfo);
            }
            case 24: {
                SignalsClientFactory factory = ((ClientSignalSource) this.firstProvider).get();
                SignalSource signalSource = (SignalSource) ((Provider) this.secondProvider).get();
                AppConstants constants = com.google.android.gms.internal.ads.z2.a;
                IoUtils.checkReturnNotNull(constants);
                SignalInfo signalInfo = (SignalInfo) ((Provider) this.thirdProvider).get();
                return new ScheduledSource(factory, (Long) SignalTimeouts.CLIENT_TIMEOUT.value(), signalSource, constants, signalInfo);
            }
            case 25: {
                return this.createOverlay();
            }
            case 26: {
                return this.createAdView();
            }
            case 27: {
                return this.createLoader();
            }
            // Reached for variant 28 and above and for negative variants; all three providers must
            // be Provider instances.
            default: {
                HookSource hookSource = (HookSource) ((Provider) this.firstProvider).get();
                EventHook eventHook = (EventHook) ((Provider) this.secondProvider).get();
                SinkSource sinkSource = (SinkSource) ((Provider) this.thirdProvider).get();
                return new SessionSink(hookSource, eventHook, sinkSource);
            }
        }
    }

    /**
     * Used by variant 25: it reads the container like createBanner but from the first provider,
     * and passes the listener set to the four-argument AdViewBuilder constructor.
     */
    public AdViewBuilder createOverlay() {
        AppConstants constants = com.google.android.gms.internal.ads.z2.a;
        IoUtils.checkReturnNotNull(constants);
        ViewGroup container = (ViewGroup) ((AdHost) ((ViewSource) this.firstProvider).host).view;
        Context context = (Context) ((Provider) this.secondProvider).get();
        Set listeners = ((SetProvider) this.thirdProvider).get();
        return new AdViewBuilder(constants, container, context, listeners);
    }

    /**
     * Used by variant 26 and, through variant 16, by other factories; the third provider must
     * return a String.
     */
    public AdViewBuilder createAdView() {
        AppConstants constants = com.google.android.gms.internal.ads.z2.a;
        IoUtils.checkReturnNotNull(constants);
        Context context = ((ContextProvider) this.firstProvider).getContext();
        MemoryManager model = (MemoryManager) ((Provider) this.secondProvider).get();
        String value = (String) ((Provider) this.thirdProvider).get();
        return new AdViewBuilder(constants, context, model, value, 8);
    }
}
