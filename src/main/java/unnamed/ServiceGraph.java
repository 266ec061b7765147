/*
 * Constructs a graph of provider and factory objects from the inputs held in RequestInfo and the
 * other constructor arguments, and keeps the ones callers need as public final fields. The
 * constructor only creates objects and passes them to one another; it never asks a provider for a
 * value. Some factories are grouped into SetProvider sets or string-keyed maps. Those groups feed
 * aggregate factories that end in adRequestManager. Many intermediate factories are held only in
 * locals. Each is wrapped at most once, so every consumer that names the same local shares that
 * one object.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfqc;

import java.util.LinkedHashMap;

/**
 * Dependency graph that wires the signal, request and renderer providers together.
 */
public final class ServiceGraph {
    /**
     * The field initializer runs before the constructor body, so self already refers to this graph
     * when the first statement of the constructor executes.
     */
    public final ServiceGraph self = this;
    /**
     * Most inputs used below are read from fields of this RequestInfo, not from separate
     * constructor parameters.
     */
    public final RequestInfo module;
    public final AdContextModule context;
    /**
     * Built from instrumentIdPreferences alone, and passed to many of the factories below. It is
     * assigned early because the next field and several locals read it.
     */
    public final SettingsProvider settings;
    /**
     * Depends on settings, so it must stay after settings is assigned. It is shared by
     * adRequestBuilderF, signalsProcessor, eventFilter, preferencesProvider and rendererSource.
     */
    public final CachedProvider rendererFactory;
    public final CachedProvider signalsProcessor;
    public final CachedProvider executorProvider;
    /**
     * Holds a single member, appCompatProvider, and is also read locally through defaultSetSignal
     * in the executors set.
     */
    public final SetProvider defaultFactorySet;
    public final CachedProvider retryProvider;
    public final CachedProvider adSignalsProvider;
    public final CachedProvider measurementProvider;
    public final CachedProvider preferencesProvider;
    public final CachedProvider loaderProvider;
    public final CachedProvider backgroundTaskProvider;
    /**
     * The last shared aggregate to be built; see its assignment for the eleven inputs it combines.
     */
    public final CachedProvider adRequestManager;
    /**
     * This field and every field below it are assigned in the final block of the constructor. That
     * happens after graphInstance has already captured this.
     */
    public final SourceAdapterFactory bannerConfig;
    public final ConstantFactory bannerDefaults;
    public final IndexedFactory bannerLoader;
    public final SourceAdapterFactory bannerSettings;
    public final ModuleBoundFactory bannerModule;
    public final DerivedFactory bannerClock;
    /**
     * Like settings, it wraps instrumentIdPreferences directly rather than a factory built from
     * it.
     */
    public final PreferencesReader preferencesReader;
    public final ModuleBoundFactory bannerExtras;
    public final IndexedFactory bannerCache;
    public final CachedProvider bannerSignals;
    public final SourceAdapterFactory interstitialConfig;
    public final ModuleBoundFactory interstitialModule;
    public final ConstantFactory interstitialDefaults;
    public final IndexedFactory interstitialLoader;
    public final CachedProvider interstitialSignals;
    public final SourceAdapterFactory rewardedConfig;
    public final ModuleBoundFactory rewardedModule;
    public final ConstantFactory rewardedDefaults;
    public final ConstantFactory rewardedOptions;
    public final ModuleBoundFactory rewardedExtras;
    public final CachedProvider rewardedLoader;
    public final CachedProvider rewardedCache;
    public final CachedProvider rewardedSignals;
    public final CachedProvider rewardedRequest;
    public final SourceAdapterFactory nativeConfig;
    public final ModuleBoundFactory nativeModule;
    public final ConstantFactory nativeDefaults;
    public final CachedProvider nativeMeasurement;
    public final CachedProvider nativeListener;
    public final CachedProvider nativeSignalSet;
    public final ModuleBoundFactory nativeExtras;
    public final ConstantFactory nativeOptions;
    public final ModuleBoundFactory nativeLoaderModule;
    public final CachedProvider nativeEventSet;
    public final ConstantFactory nativeFlags;
    public final ConstantFactory nativeState;

    /**
     * Wires every dependency in one pass, so a local must be declared before any line that uses
     * it. Some parameters are read only once: registry is read only by nativeConfig, authorizer
     * only by callbackComposite, and iD only through cachePathFactory. sessionRecorder feeds the
     * two CallbackFactory instances, and eventBuilder is read only through consentHandler.
     */
    public ServiceGraph(RequestInfo requestInfo, RegistryModule registry, AdContextModule context, PreferencesModule instrumentIdPreferences, DispatchingCallback authorizer, DiscardCallback sessionRecorder, IdModule iD, EventBuilderModule eventBuilder) {
        // Both arguments are stored first. The later code reads context through the parameter,
        // while the public field gives callers the same object.
        this.module = requestInfo;
        this.context = context;
        // This local holds requestInfo.appContext, not the settings field. The two are passed side
        // by side to several factories, for example RequestConfigFactory and QuadFactory.
        var settingsProvider = requestInfo.appContext;
        var contextProvider = requestInfo.contextWrapper;
        // Wrapped once and reused both by contextWrapSource and by loaderFactory, so those two
        // consumers share this single provider object.
        var contextWrap = CachedProvider.of(new BiDependencyFactory(settingsProvider, contextProvider, 11));
        var contextWrapSource = new WrappedSourceFactory(contextWrap, 8);
        var settingsValue = new SettingFactory(settingsProvider, 19);
        // A shared wrapper around StateHolderFactory.INSTANCE. It reaches configRequestBody,
        // collectorManager, environmentFactory, flagsSignal, loaderProvider, rendererManager and
        // the first-party and context-bound renderer factories.
        var sUJSONParser = CachedProvider.of(StateHolderFactory.INSTANCE);
        // requestInfo.clock is read here only for configRequestBody on the next lines and is not
        // used again.
        var sSUJSONParser = requestInfo.clock;
        var appManagerFactory = ConstantFactories.DEFAULT;
        // Combines five inputs. Its result feeds configRequest, the signalJoin below and
        // rendererManager, so all three depend on the same wrapped object.
        var configRequestBody = CachedProvider.of(new CompositeFactory(settingsProvider, settingsValue, sSUJSONParser, appManagerFactory, sUJSONParser, 8));
        // Uses the ofNullable form, as eventBuilder and the literal null at emptyInstance also do,
        // while graphInstance uses InstanceProvider.of.
        var cachePathFactory = InstanceProvider.ofNullable(iD);
        // configRequest is the base for six SourceAdapterFactory instances with tags 6, 10, 8, 7,
        // 5 and 9. Each tag appears once, and each adapter is wrapped separately.
        var configRequest = CachedProvider.of(new LinkedFactory(configRequestBody, cachePathFactory, 1));
        var configRequestSource = CachedProvider.of(new SourceAdapterFactory(configRequest, 6));
        // Must come before rendererFactory, adRequestBuilderF and signalsProcessor, which all take
        // this.settings.
        this.settings = new SettingsProvider(instrumentIdPreferences);
        this.rendererFactory = CachedProvider.of(new SettingsBoundFactory(this.settings, 2));
        var adManager = requestInfo.adManager;
        var appCompatProvider = SharedFactories.DEFAULT;
        var fetcherProvider = requestInfo.fetcher;
        var handlerFactory = requestInfo.handlerFactory;
        // Takes eight inputs and mixes the appContext local with this.settings and
        // rendererFactory. The one wrapped instance is reused by adRequestProvider,
        // initSetFactory, loaderFactory, requestFactory and adLoaderFactory.
        var adRequestBuilderF = CachedProvider.of(new RequestConfigFactory(settingsProvider, adManager, contextProvider, this.settings, this.rendererFactory, appCompatProvider, fetcherProvider, handlerFactory));
        // The three adapters built from it use tags 12, 11 and 13. They feed adSignalSet,
        // requestSet and the public rewardedRequest.
        var adRequestProvider = CachedProvider.of(new TripleFactory(adRequestBuilderF, adManager, settingsProvider, 2));
        var adRequestSource = CachedProvider.of(new SourceAdapterFactory(adRequestProvider, 12));
        var configSource = requestInfo.configSource;
        var instanceHolder = requestInfo.instanceHolder;
        // contextBundle is shared by every SourceAdapterFactory that takes it. Their tags are 19,
        // 26, 22, 20, 18, 25, 24 and 23, plus the two-argument form used for nativeConfig.
        // Wherever one is added to a set, it is added with addCollectionProvider.
        var contextBundle = CachedProvider.of(new BiDependencyFactory(configSource, instanceHolder, 4));
        var contextBundleSource = new SourceAdapterFactory(contextBundle, 19);
        // Context-bound factories in this constructor use thirteen distinct tags, all between 0
        // and 14. This one is added as a collection member of adSignalSet.
        var sessionManagerFactory = new ModuleBoundFactory(context, 2);
        var webClientFactory = requestInfo.webClientFactory;
        // Reads webClientFactory, settings and rendererFactory. Two adapters over it, tags 29 and
        // 28, go into adSignalSet and requestSet.
        this.signalsProcessor = CachedProvider.of(new SignalsProcessorFactory(webClientFactory, this.settings, this.rendererFactory));
        var signalsSource = new SourceAdapterFactory(this.signalsProcessor, 29);
        var intentUtilsF = CachedProvider.of(IntentUtils.INSTANCE);
        var bitmapUtilsFactory = BitmapUtils.INSTANCE;
        var bitmapUtilsF = CachedProvider.of(bitmapUtilsFactory);
        int defaultSize = MapProvider.defaultSize;
        // The LinkedHashMap keeps its two entries in insertion order, SIGNALS then RENDERER. The
        // size passed matches the number of puts.
        LinkedHashMap signalMap = CollectionUtils.newLinkedHashMap(2);
        signalMap.put(zzfqc.SIGNALS, intentUtilsF);
        signalMap.put(zzfqc.RENDERER, bitmapUtilsF);
        var signalMapProvider = new MapProvider(signalMap);
        // Joins configRequestBody with the two-entry map. The selector on the next line wraps the
        // result and is added to signalSet as a collection member.
        var signalJoin = new JoinFactory(configRequestBody, signalMapProvider, 20);
        var signalSelector = CachedProvider.of(new SelectingFactory(17, signalJoin));
        // In every SetProvider builder in this constructor, the first argument equals the number
        // of addProvider calls and the second equals the number of addCollectionProvider calls.
        // Here that is two and zero, and a change to the members should keep that pairing.
        var initSetBuilder = SetProvider.builder(2, 0);
        initSetBuilder.addProvider(InitSignalFactory.INSTANCE);
        initSetBuilder.addProvider(ConfigSignalFactory.INSTANCE);
        var initSet = initSetBuilder.build();
        var requestRepository = requestInfo.requestRepository;
        // The two-member initSet is paired with adRequestBuilderF and requestRepository. The
        // adapter over it, tag 15, becomes an individual member of signalSet.
        var initSetFactory = CachedProvider.of(new SetBackedFactory(adRequestBuilderF, initSet, requestRepository));
        var initSetSource = CachedProvider.of(new SourceAdapterFactory(initSetFactory, 15));
        var contextBundleSet = new SourceAdapterFactory(contextBundle, 26);
        var sSETProcessor = CachedProvider.of(MetricsFactory.INSTANCE);
        // Starts a chain of joins. The appContext setting is joined with eventProcessor, then with
        // flags, then with the metrics provider, and finally wrapped by a selector with tag 19.
        // encodeQuery, the first link, is reused by collectorComposite.
        var appContextSetting = new SettingFactory(settingsProvider, 23);
        var eventProcessor = requestInfo.eventProcessor;
        var encodeQuery = new JoinFactory(appContextSetting, eventProcessor, 25);
        var flags = requestInfo.flags;
        var flaggedQuery = new JoinFactory(encodeQuery, flags, 27);
        var userAgentFactory = new JoinFactory(sSETProcessor, flaggedQuery, 28);
        var userAgentSelector = CachedProvider.of(new SelectingFactory(19, userAgentFactory));
        // Two individual and two collection members. The order of the add calls is the order in
        // which they are handed to the builder.
        var signalSetBuilder = SetProvider.builder(2, 2);
        signalSetBuilder.addCollectionProvider(signalSelector);
        signalSetBuilder.addProvider(initSetSource);
        signalSetBuilder.addCollectionProvider(contextBundleSet);
        signalSetBuilder.addProvider(userAgentSelector);
        var signalSet = signalSetBuilder.build();
        var signalSetConsumer = new SetConsumerFactory(signalSet, 25);
        var backgroundExecutor = requestInfo.backgroundExecutor;
        // Unlike the three-argument ExecutorBoundFactory calls below, this form takes the executor
        // first and no tag. signalAggregator is one of the most shared nodes: it feeds
        // collectorPair, collectorManager, three renderer factories, adLoaderFactory and
        // adRequestManager.
        var signalAggregator = CachedProvider.of(new ExecutorBoundFactory(backgroundExecutor, signalSetConsumer));
        // Joins instrumentIdPreferences with the appContext local. It must be assigned before
        // collectorPair on the next line and before every later use as this.executorProvider.
        this.executorProvider = CachedProvider.of(new JoinFactory(instrumentIdPreferences, settingsProvider, 9));
        var collectorPair = CachedProvider.of(new ExecutorPairFactory(signalAggregator, this.executorProvider, 11));
        var deviceInfo = requestInfo.deviceInfo;
        var systemServices = requestInfo.systemServices;
        var deviceInfoFactory = new QuadFactory(deviceInfo, this.settings, settingsProvider, systemServices);
        // Most signals below are wrapped in a three-argument ExecutorBoundFactory over the shared
        // backgroundExecutor. Their tags run from 0 to 13 with none repeated; this one uses tag 0.
        var deviceInfoSignal = new ExecutorBoundFactory(deviceInfoFactory, backgroundExecutor, 0);
        var appContextSource = new SignalSourceFactory(settingsProvider, 6);
        var appContextSignal = new ExecutorBoundFactory(appContextSource, backgroundExecutor, 9);
        var runtimeInfo = requestInfo.runtimeInfo;
        var deviceProperties = requestInfo.deviceProperties;
        var environment = requestInfo.environment;
        var runtimeModule = new ModuleFactory(runtimeInfo, deviceProperties, environment, 1);
        var runtimeSignal = new ExecutorBoundFactory(runtimeModule, backgroundExecutor, 1);
        var appContextSourceAlt = new SignalSourceFactory(settingsProvider, 2);
        var appContextSignalAlt = new ExecutorBoundFactory(appContextSourceAlt, backgroundExecutor, 5);
        var signalSource = requestInfo.signalSource;
        var signalConfig = requestInfo.signalConfig;
        // One timeout input is shared by three ModuleFactory instances and by all six
        // GatedSignalFactory instances. Each GatedSignalFactory pairs a signals field and a config
        // field from requestInfo, and they use tags 2, 4, 5, 0, 1 and 3.
        var signalTimeout = requestInfo.signalTimeout;
        var signalModule = new ModuleFactory(signalSource, signalConfig, signalTimeout, 5);
        var deviceSignals = requestInfo.deviceSignals;
        var deviceSignalConfig = requestInfo.deviceSignalConfig;
        var deviceSignalFactory = new GatedSignalFactory(deviceSignals, deviceSignalConfig, signalTimeout, backgroundExecutor, 2);
        var networkSignals = requestInfo.networkSignals;
        var networkSignalConfig = requestInfo.networkSignalConfig;
        var gmsModule = new GatedSignalFactory(networkSignals, networkSignalConfig, signalTimeout, backgroundExecutor, 4);
        // This factory and installSourceFactory take backgroundExecutor directly instead of being
        // wrapped in an ExecutorBoundFactory.
        var hmsModule = new BiDependencyFactory(deviceInfo, backgroundExecutor, 8);
        var locationSignals = requestInfo.locationSignals;
        var locationSignalConfig = requestInfo.locationSignalConfig;
        var gmsCoreFactory = new GatedSignalFactory(locationSignals, locationSignalConfig, signalTimeout, backgroundExecutor, 5);
        var installSource = requestInfo.installSource;
        var installSourceFactory = new BiDependencyFactory(installSource, backgroundExecutor, 7);
        var jobInterface = requestInfo.jobInterface;
        var jobRegistry = new ModuleFactory(jobInterface, signalTimeout, backgroundExecutor, 4);
        var adsJobInterface = requestInfo.adsJobInterface;
        var adsJobInterfaceF = new SignalSourceFactory(adsJobInterface, 7);
        var adsJobSetup = new ExecutorBoundFactory(adsJobInterfaceF, backgroundExecutor, 10);
        var webClientFactoryF = requestInfo.webSettings;
        var settingsProviderF = new BiDependencyFactory(webClientFactoryF, settingsProvider, 9);
        var webClientBase = new ExecutorBoundFactory(settingsProviderF, backgroundExecutor, 12);
        // The executor itself is the input here, and this factory goes into the executors set
        // without an ExecutorBoundFactory wrapper.
        var defaultsApi = new SignalSourceFactory(backgroundExecutor, 1);
        var browserSettings = requestInfo.browserSettings;
        var visitor = new SignalSourceFactory(browserSettings, 5);
        var viewEventFactory = new ExecutorBoundFactory(visitor, backgroundExecutor, 8);
        var appSignals = requestInfo.appSignals;
        var appSignalConfig = requestInfo.appSignalConfig;
        var post = new GatedSignalFactory(appSignals, appSignalConfig, signalTimeout, backgroundExecutor, 0);
        var metaReader = new SignalSourceFactory(settingsProvider, 9);
        var metaParser = new ExecutorBoundFactory(metaReader, backgroundExecutor, 13);
        // eventBuilder is wrapped with ofNullable before becoming a signal source, the same way iD
        // is wrapped at cachePathFactory.
        var consentHandler = InstanceProvider.ofNullable(eventBuilder);
        var eventBuilderSource = new SignalSourceFactory(consentHandler, 0);
        var eventBuilderSignal = new ExecutorBoundFactory(eventBuilderSource, backgroundExecutor, 3);
        var pingManager = requestInfo.pingManager;
        var whatsappFactory = new TripleDependencyFactory(pingManager, this.settings, appCompatProvider, 2);
        var whatsappSender = new ExecutorBoundFactory(whatsappFactory, backgroundExecutor, 4);
        var messengerService = new com.google.android.gms.internal.ads.j3(backgroundExecutor, 1);
        var messengerService1 = new SignalSourceFactory(webClientFactory, 4);
        var messengerSignal = new ExecutorBoundFactory(messengerService1, backgroundExecutor, 7);
        var signalsCollectorF = new SettingsBoundFactory(this.settings, 4);
        var sSCollectorFactory = new ExecutorBoundFactory(signalsCollectorF, backgroundExecutor, 6);
        var managerFactory = requestInfo.managerFactory;
        // Paired with settings and then joined with backgroundExecutor under tag 29, rather than
        // wrapped in an ExecutorBoundFactory.
        var sSManagerFactory = new SettingsPairFactory(this.settings, managerFactory, 1);
        var managerSignal = new JoinFactory(sSManagerFactory, backgroundExecutor, 29);
        var splashAdModule = requestInfo.splashAdModule;
        var splashAdFactory = requestInfo.splashAdFactory;
        var splashAdModule1 = new ModuleFactory(splashAdModule, splashAdFactory, signalTimeout, 3);
        // This TripleDependencyFactory has tag 4; the pingManager one above uses 2 and tabSignal
        // uses 1. The one-argument-less form at repositoryContext has no tag.
        var managerFactory1 = new TripleDependencyFactory(settingsProvider, this.settings, sSUJSONParser, 4);
        var settingsSignal = new ExecutorBoundFactory(managerFactory1, backgroundExecutor, 11);
        var batterySignals = requestInfo.batterySignals;
        var batterySignalConfig = requestInfo.batterySignalConfig;
        var batterySignalFactory = new GatedSignalFactory(batterySignals, batterySignalConfig, signalTimeout, backgroundExecutor, 1);
        var exceptions = new SignalSourceFactory(settingsProvider, 3);
        var timberBase = new com.google.android.gms.internal.ads.z3(exceptions, settingsProvider);
        var screenSignals = requestInfo.screenSignals;
        var screenSignalConfig = requestInfo.screenSignalConfig;
        var screenSignalFactory = new GatedSignalFactory(screenSignals, screenSignalConfig, signalTimeout, backgroundExecutor, 3);
        var appContextValueAlt = new SettingFactory(settingsProvider, 29);
        var appContextValueSignal = new ExecutorBoundFactory(appContextValueAlt, backgroundExecutor, 2);
        // repositoryContext feeds repositoryCache. repositoryCache is shared by
        // storageManagerFactory and by IndexedFactory instances with tags 18, 19, 15, 16, 14 and
        // 17, each used once.
        var repositoryContext = CachedProvider.of(new TripleDependencyFactory(requestRepository, contextProvider, this.settings));
        var repositoryCache = CachedProvider.of(new MixedFactory((ValueProvider) requestRepository, repositoryContext, 1));
        var storageManagerFactory = new DerivedFactory(repositoryCache, 10);
        var sessionStore = requestInfo.sessionStore;
        var eventFilterFactory = requestInfo.eventFilterFactory;
        var tabFactory = requestInfo.tabFactory;
        // This LoaderFactory takes nine inputs and becomes a member of the executors set. The
        // public loaderProvider is a separate LoaderFactory built later from a different input
        // list.
        var loaderFactory = new LoaderFactory(settingsProvider, storageManagerFactory, sessionStore, repositoryCache, contextWrap, this.settings, adRequestBuilderF, eventFilterFactory, tabFactory);
        var tabSignal = new TripleDependencyFactory(requestRepository, this.settings, tabFactory, 1);
        var defaultSetBuilder = SetProvider.builder(1, 0);
        defaultSetBuilder.addProvider(appCompatProvider);
        // The field is assigned here so that defaultSetSignal on the next line can read it.
        this.defaultFactorySet = defaultSetBuilder.build();
        var defaultSetSignal = new SettingFactory(this.defaultFactorySet, 28);
        var preferencesFactory = new PreferencesFactory(instrumentIdPreferences, 0);
        var preferencesSelector = new SelectingFactory(20, preferencesFactory);
        var cachePathSignal = new SignalSourceFactory(cachePathFactory, 8);
        var contextSettings = new SettingsPairFactory(this.settings, contextProvider, 2);
        var fetcherContext = CachedProvider.of(new QuadFactory(fetcherProvider, settingsProvider, this.settings, tabFactory));
        var fetcherSignal = new MixedFactory(fetcherContext, (ValueProvider) backgroundExecutor, 12);
        // Wrapped once and shared by cacheConfig and runtimeLink.
        var runtimeSettings = CachedProvider.of(new SettingFactory(runtimeInfo, 26));
        var adCache = requestInfo.adCache;
        var viewTracker = requestInfo.viewTracker;
        // Reuses the RequestConfigFactory type with a different set of eight inputs from
        // adRequestBuilderF. The position of each argument decides its role.
        var cacheConfig = new RequestConfigFactory(backgroundExecutor, appCompatProvider, adCache, this.executorProvider, this.settings, runtimeSettings, runtimeInfo, viewTracker);
        var rendererSource = new WrappedSourceFactory(this.rendererFactory, 6);
        var systemServicesSignal = new ModuleFactory(settingsProvider, systemServices, backgroundExecutor, 2);
        // appContextValue is shared by flagsSignal on the next line and by the topicsApi command
        // further down.
        var appContextValue = new SettingFactory(settingsProvider, 25);
        var flagsSignal = new AggregateFactory(flags, settingsProvider, backgroundExecutor, appContextValue, this.settings, sSUJSONParser);
        // The largest set: 39 individual members plus two collection members, for 41 add calls in
        // all. The counts in the builder call must be kept in step whenever a member is added or
        // removed.
        var executors = SetProvider.builder(39, 2);
        executors.addProvider(deviceInfoSignal);
        executors.addProvider(appContextSignal);
        executors.addProvider(runtimeSignal);
        executors.addProvider(appContextSignalAlt);
        executors.addProvider(signalModule);
        executors.addProvider(deviceSignalFactory);
        executors.addProvider(gmsModule);
        executors.addProvider(hmsModule);
        executors.addProvider(gmsCoreFactory);
        executors.addProvider(installSourceFactory);
        executors.addProvider(jobRegistry);
        executors.addProvider(adsJobSetup);
        executors.addProvider(webClientBase);
        executors.addProvider(defaultsApi);
        executors.addProvider(viewEventFactory);
        executors.addProvider(post);
        executors.addProvider(metaParser);
        executors.addProvider(eventBuilderSignal);
        executors.addProvider(whatsappSender);
        executors.addCollectionProvider(messengerService);
        executors.addProvider(messengerSignal);
        executors.addProvider(sSCollectorFactory);
        executors.addProvider(managerSignal);
        executors.addProvider(splashAdModule1);
        executors.addProvider(settingsSignal);
        executors.addProvider(batterySignalFactory);
        executors.addCollectionProvider(timberBase);
        executors.addProvider(screenSignalFactory);
        executors.addProvider(appContextValueSignal);
        executors.addProvider(loaderFactory);
        executors.addProvider(tabSignal);
        executors.addProvider(defaultSetSignal);
        executors.addProvider(preferencesSelector);
        executors.addProvider(cachePathSignal);
        executors.addProvider(contextSettings);
        executors.addProvider(fetcherSignal);
        executors.addProvider(requestInfo.extraSignal);
        executors.addProvider(cacheConfig);
        executors.addProvider(rendererSource);
        executors.addProvider(systemServicesSignal);
        executors.addProvider(flagsSignal);
        // executorSet is consumed in one place only, combined with the appContext local and
        // retryProvider in executorSetFactory.
        var executorSet = executors.build();
        var diagnostics = requestInfo.diagnostics;
        // retryProvider must be assigned before executorSetFactory on the next line. It is later
        // reused by requestFactory, backgroundTaskProvider, rendererAggregate, adLoaderFactory and
        // networkAdapter.
        this.retryProvider = CachedProvider.of(new SignalSourceFactory(diagnostics, 14));
        var executorSetFactory = new SetBackedFactory(settingsProvider, executorSet, this.retryProvider);
        // eventFilter is shared by eventFilterSignal here and by the public rewardedCache field.
        // Both reach the same wrapped provider.
        var eventFilter = CachedProvider.of(new DelegatingFactory(requestRepository, eventFilterFactory, this.settings, this.rendererFactory, 6));
        var eventFilterSignal = CachedProvider.of(new com.google.android.gms.internal.ads.i3(eventFilter, 2));
        var filterSetBuilder = SetProvider.builder(0, 1);
        filterSetBuilder.addCollectionProvider(eventFilterSignal);
        var filterSet = filterSetBuilder.build();
        // A set with one collection member and no individual ones, passed as the last argument of
        // collectorManager.
        var filterSetConsumer = CachedProvider.of(new SetConsumerFactory(filterSet, 16));
        var requestQueue = requestInfo.requestQueue;
        var responseQueue = requestInfo.responseQueue;
        // collectorManager is not wrapped, yet it is referenced twice: inside collectorComposite
        // and again as an input of adRequestManager. Both therefore hold this same object.
        // sUJSONParser appears twice in its argument list, once cast to ValueProvider.
        var collectorManager = new ManagerFactory(signalAggregator, (ValueProvider) sSUJSONParser, (ValueProvider) requestQueue, settingsValue, (ValueProvider) responseQueue, collectorPair, (ValueProvider) flags, sUJSONParser, executorSetFactory, this.settings, filterSetConsumer);
        var collectorComposite = new CompositeFactory(settingsProvider, collectorManager, sSETProcessor, encodeQuery, flags, 9);
        // collectorJoin is shared by collectorSource, which goes into adSignalSet, and by the
        // public nativeListener field.
        var collectorJoin = CachedProvider.of(new JoinFactory(collectorComposite, flags, 26));
        var collectorSource = CachedProvider.of(new WrappedSourceFactory(collectorJoin, 4));
        // Five individual and two collection members. The finished set is joined with context into
        // adSignalsProvider, which adLoaderFactory later consumes.
        var adSignalSetBuilder = SetProvider.builder(5, 2);
        adSignalSetBuilder.addProvider(contextWrapSource);
        adSignalSetBuilder.addProvider(configRequestSource);
        adSignalSetBuilder.addProvider(adRequestSource);
        adSignalSetBuilder.addCollectionProvider(contextBundleSource);
        adSignalSetBuilder.addCollectionProvider(sessionManagerFactory);
        adSignalSetBuilder.addProvider(signalsSource);
        adSignalSetBuilder.addProvider(collectorSource);
        var adSignalSet = adSignalSetBuilder.build();
        this.adSignalsProvider = CachedProvider.of(new JoinFactory(context, adSignalSet, 10));
        var repositoryIndex = new IndexedFactory(repositoryCache, 18);
        var configRequestSignal = CachedProvider.of(new SourceAdapterFactory(configRequest, 10));
        // Takes seven inputs, including diagnostics, which retryProvider also reads. It is wrapped
        // twice: once directly, then inside a DerivedFactory with tag 7 for requestSet.
        var environmentFactory = new EnvironmentFactory(settingsProvider, this.settings, sSUJSONParser, flags, deviceProperties, diagnostics, webClientFactory);
        var environmentProvider = CachedProvider.of(environmentFactory);
        var environmentSignal = CachedProvider.of(new DerivedFactory(environmentProvider, 7));
        var inspector = requestInfo.inspector;
        var inspectorSignal = CachedProvider.of(new SettingFactory(inspector, 15));
        var adRequestSignal = CachedProvider.of(new SourceAdapterFactory(adRequestProvider, 11));
        var contextBundleSignal = new SourceAdapterFactory(contextBundle, 22);
        var moduleSignal = new ModuleBoundFactory(context, 11);
        var processorSignal = new SourceAdapterFactory(this.signalsProcessor, 28);
        var webSettingsFactory = new BiDependencyFactory(settingsProvider, webClientFactoryF, 6);
        var webSettingsSelector = CachedProvider.of(new SelectingFactory(18, webSettingsFactory));
        var measurement = requestInfo.measurement;
        // measurementProvider must be assigned before measurementSource on the next line and
        // before nativeMeasurement. They wrap it with tags 1 and 0.
        this.measurementProvider = CachedProvider.of(new BiDependencyFactory(settingsProvider, measurement, 5));
        var measurementSource = CachedProvider.of(new WrappedSourceFactory(this.measurementProvider, 1));
        // Eight individual and two collection members. The consumer built from it is shared by
        // requestFactory and adapterJoin.
        var requestSetBuilder = SetProvider.builder(8, 2);
        requestSetBuilder.addProvider(repositoryIndex);
        requestSetBuilder.addProvider(configRequestSignal);
        requestSetBuilder.addProvider(environmentSignal);
        requestSetBuilder.addProvider(inspectorSignal);
        requestSetBuilder.addProvider(adRequestSignal);
        requestSetBuilder.addCollectionProvider(contextBundleSignal);
        requestSetBuilder.addCollectionProvider(moduleSignal);
        requestSetBuilder.addProvider(processorSignal);
        requestSetBuilder.addProvider(webSettingsSelector);
        requestSetBuilder.addProvider(measurementSource);
        var requestSet = requestSetBuilder.build();
        var requestSetConsumer = new SetConsumerFactory(requestSet, 11);
        var adConfiguration = requestInfo.adConfiguration;
        var requestFactory = new RequestFactory(instanceHolder, settingsProvider, sSUJSONParser, this.settings, appCompatProvider, this.retryProvider, adRequestBuilderF, backgroundExecutor, adConfiguration, requestSetConsumer);
        var measurementSettings = requestInfo.measurementSettings;
        var measurementNpa = new SettingFactory(measurementSettings, 9);
        var inspectorServerData = new SettingFactory(webClientFactory, 4);
        var deviceTier = new SettingFactory(handlerFactory, 7);
        // Three string-keyed settings, each a SettingFactory over a different input. The
        // LinkedHashMap keeps them in the order they are put.
        LinkedHashMap settingsMap = CollectionUtils.newLinkedHashMap(3);
        settingsMap.put("setAppMeasurementNPA", measurementNpa);
        settingsMap.put("setInspectorServerData", inspectorServerData);
        settingsMap.put("SetDeviceTier", deviceTier);
        var settingsMapProvider = new MapProvider(settingsMap);
        var cookieSetting = new IndexedFactory(this.executorProvider, 5);
        var renderInBrowser = new SettingFactory(browserSettings, 8);
        // Among the eleven command entries, this is the only one wrapped with CachedProvider.of.
        // privacyConsent is the only one built with ProviderWrappers.wrap.
        var contentUrlOptOut = CachedProvider.of(new SettingFactory(flags, 1));
        var contentVerticalOptOut = new SettingFactory(flags, 2);
        var measurementConsent = new SettingFactory(settingsProvider, 5);
        var inspectorGesture = new SettingFactory(webClientFactory, 3);
        var testMode = new SettingFactory(webClientFactory, 11);
        var privacyConsent = ProviderWrappers.wrap(PrivacyApiFactory.INSTANCE);
        var topicsApi = new SelectingFactory(1, appContextValue);
        var inflightLimit = new SettingFactory(flags, 10);
        var queueCapacity = new SettingFactory(flags, 6);
        // The builder size of 11 matches the eleven put calls below. Together with the three
        // settings entries, commandHandlers joins fourteen distinct string keys.
        var commandMapBuilder = new MapProviderBuilder(11);
        commandMapBuilder.put("setCookie", cookieSetting);
        commandMapBuilder.put("setRenderInBrowser", renderInBrowser);
        commandMapBuilder.put("contentUrlOptedOutSetting", contentUrlOptOut);
        commandMapBuilder.put("contentVerticalOptedOutSetting", contentVerticalOptOut);
        commandMapBuilder.put("setAppMeasurementConsentConfig", measurementConsent);
        commandMapBuilder.put("setInspectorGesture", inspectorGesture);
        commandMapBuilder.put("setTestMode", testMode);
        commandMapBuilder.put("setPrivacyPreservingApiConsent", privacyConsent);
        commandMapBuilder.put("invokeGetTopicsApiWithRecordObservation", topicsApi);
        commandMapBuilder.put("setZenithTotalInflightAdLimit", inflightLimit);
        commandMapBuilder.put("setZenithDefaultQueueCapacity", queueCapacity);
        var commandMap = commandMapBuilder.build();
        // Joins the settings map and the command map under tag 1. The result is passed to
        // adRequestManager.
        var commandHandlers = new JoinFactory(settingsMapProvider, commandMap, 1);
        var consentState = requestInfo.consentState;
        var privacySettings = requestInfo.privacySettings;
        var consentFactory = new ModuleFactory(consentState, privacySettings, measurement, 0);
        // preferencesProvider must be assigned before callbackComposite on the next line. It also
        // goes straight into recursiveRenderer, adLoaderFactory and adRequestManager.
        this.preferencesProvider = CachedProvider.of(new JoinFactory(instrumentIdPreferences, this.rendererFactory, 8));
        // callbackComposite is shared by loaderProvider, recursiveRenderer, rendererAggregate and
        // adLoaderFactory.
        var callbackComposite = CachedProvider.of(new CompositeFactory(authorizer, requestRepository, consentFactory, this.preferencesProvider, adConfiguration, 13));
        var preferencesSignal = new PreferencesFactory(instrumentIdPreferences, 1);
        var adState = CachedProvider.of(AdStateFactory.INSTANCE);
        this.loaderProvider = CachedProvider.of(new LoaderFactory(callbackComposite, sSUJSONParser, storageManagerFactory, sessionStore, settingsProvider, preferencesSignal, adState, requestRepository, fetcherProvider));
        // this is captured while the constructor is still running. At this point
        // backgroundTaskProvider, adRequestManager and every field from bannerConfig on are not
        // yet assigned, so anything reading them through graphInstance before the constructor
        // returns would see null.
        var graphInstance = InstanceProvider.of(this);
        var executorLink = new LinkedFactory(this.executorProvider, graphInstance, 5);
        var runtimeLink = new MixedFactory(runtimeSettings, (ValueProvider) runtimeInfo, 11);
        var rendererRegistry = requestInfo.rendererRegistry;
        // Three of the renderer factories are DelegatingFactory instances that share
        // signalAggregator and rendererRegistry. They differ in their third and fourth inputs and
        // in their tags, 7, 14 and 15.
        var rtbRenderer = new DelegatingFactory(signalAggregator, rendererRegistry, executorLink, runtimeLink, 7);
        var contextLink = new ContextBoundFactory(this.executorProvider, sSUJSONParser, graphInstance, 1);
        var thirdPartyRendererSource = requestInfo.thirdPartyRenderer;
        var thirdPartyRenderer = new DelegatingFactory(signalAggregator, rendererRegistry, thirdPartyRendererSource, contextLink, 14);
        // Must be assigned before rendererManager, which takes this.backgroundTaskProvider.
        this.backgroundTaskProvider = CachedProvider.of(new TripleFactory(settingsProvider, backgroundExecutor, this.retryProvider));
        var rendererConfig = requestInfo.rendererConfig;
        var rendererConfigSignal = new SettingFactory(rendererConfig, 17);
        var tracking = requestInfo.tracking;
        var adListener = requestInfo.adListener;
        var adLoadListener = requestInfo.adLoadListener;
        var nativeSettings = requestInfo.nativeSettings;
        // rendererManager is read only by firstPartyRenderer.
        var rendererManager = CachedProvider.of(new ManagerFactory(this.executorProvider, fetcherProvider, this.backgroundTaskProvider, sSUJSONParser, tracking, configRequestBody, rendererConfigSignal, adListener, adLoadListener, measurement, nativeSettings));
        var component = requestInfo.component;
        var firstPartyRenderer = new FirstPartyRendererFactory(this.executorProvider, sSUJSONParser, this.settings, component, graphInstance, rendererManager, adListener, adRequestBuilderF, measurement, 1);
        var discardCallbackFactory = new CallbackFactory(sessionRecorder, 0);
        var graphBound = new InstanceBoundFactory(graphInstance, 1);
        var customRenderer = new DelegatingFactory(signalAggregator, rendererRegistry, discardCallbackFactory, graphBound, 15);
        var customTabsRenderer = new CompositeFactory(this.executorProvider, component, graphInstance, browserSettings, measurement);
        var recursivePreferences = new PreferencesFactory(instrumentIdPreferences, 2);
        var recursiveCallback = new CallbackFactory(sessionRecorder, 1);
        var recursiveModule = new ModuleBoundFactory(context, 14);
        var recursiveRenderer = new AggregateFactory(instanceHolder, recursivePreferences, recursiveCallback, recursiveModule, callbackComposite, this.preferencesProvider, 7);
        // Six renderer factories keyed by name; the builder size matches the six putProvider
        // calls. rendererSelector wraps the map and is shared by rendererAggregate and
        // adLoaderFactory.
        var rendererMapBuilder = MapProvider.builder(6);
        rendererMapBuilder.putProvider("RtbRendererInterstitial", rtbRenderer);
        rendererMapBuilder.putProvider("ThirdPartyRenderer", thirdPartyRenderer);
        rendererMapBuilder.putProvider("FirstPartyRenderer", firstPartyRenderer);
        rendererMapBuilder.putProvider("CustomRenderer", customRenderer);
        rendererMapBuilder.putProvider("CustomTabsRenderer", customTabsRenderer);
        rendererMapBuilder.putProvider("RecursiveRenderer", recursiveRenderer);
        var rendererMap = rendererMapBuilder.build();
        var rendererSelector = CachedProvider.of(new SelectingFactory(7, rendererMap));
        var rendererAggregate = new AggregateFactory((ValueProvider) settingsProvider, this.retryProvider, (ValueProvider) backgroundExecutor, rendererSelector, callbackComposite, this.loaderProvider);
        // Combines twelve inputs, including both adSignalsProvider and rendererAggregate. Those
        // two each already depend on loaderProvider, so that provider reaches adLoaderFactory
        // through more than one path.
        var adLoaderFactory = new AdLoaderFactory(settingsProvider, signalAggregator, callbackComposite, this.adSignalsProvider, this.loaderProvider, adConfiguration, rendererSelector, backgroundExecutor, this.preferencesProvider, this.retryProvider, rendererAggregate, adRequestBuilderF);
        var repositoryIndexAlt = new IndexedFactory(repositoryCache, 19);
        var configRequestAdapter = CachedProvider.of(new SourceAdapterFactory(configRequest, 8));
        // Two individual members, tags 19 and 8 over repositoryCache and configRequest. They form
        // the consumer that adRequestManager takes as its sixth argument.
        var loaderSetBuilder = SetProvider.builder(2, 0);
        loaderSetBuilder.addProvider(repositoryIndexAlt);
        loaderSetBuilder.addProvider(configRequestAdapter);
        var loaderSet = loaderSetBuilder.build();
        var loaderSetConsumer = CachedProvider.of(new SetConsumerFactory(loaderSet, 15));
        // Built from the literal null and passed to adRequestManager as its seventh argument.
        var emptyInstance = InstanceProvider.ofNullable(null);
        var appContextConfig = new SettingFactory(settingsProvider, 21);
        var networkConfig = requestInfo.networkConfig;
        var networkConfigSignal = new SettingFactory(networkConfig, 22);
        var networkClient = requestInfo.networkClient;
        var networkPolicy = requestInfo.networkPolicy;
        var webViewSettings = requestInfo.webViewSettings;
        // networkAggregate is shared by networkJoin and executorNetwork, so both joins refer to
        // the same object.
        var networkAggregate = new AggregateFactory(settingsProvider, networkClient, networkConfigSignal, networkPolicy, diagnostics, webViewSettings);
        var networkJoin = new JoinFactory(appContextConfig, networkAggregate, 24);
        var executorSource = new WrappedSourceFactory(this.executorProvider, 3);
        var executorNetwork = new JoinFactory(executorSource, networkAggregate, 22);
        var networkAdapter = new AggregateFactory(settingsProvider, this.settings, executorNetwork, backgroundExecutor, sSETProcessor, this.retryProvider);
        // A single "Network" entry. It is wrapped in ProviderMapProvider instead of the
        // MapProvider used for the other two maps, then joined with requestSetConsumer.
        LinkedHashMap adapterMap = CollectionUtils.newLinkedHashMap(1);
        adapterMap.put("Network", networkAdapter);
        var adapterMapProvider = new ProviderMapProvider(adapterMap);
        var adapterJoin = new JoinFactory(adapterMapProvider, requestSetConsumer, 23);
        // The final aggregate. It pulls in requestFactory, signalAggregator, the command handlers,
        // adLoaderFactory, loaderSetConsumer, the null-backed instance, both network joins,
        // collectorManager, adapterJoin and preferencesProvider.
        this.adRequestManager = CachedProvider.of(new ManagerFactory(requestFactory, this.settings, signalAggregator, commandHandlers, adLoaderFactory, loaderSetConsumer, emptyInstance, networkJoin, collectorManager, adapterJoin, this.preferencesProvider));
        // From here on, the public fields are built from nodes that already exist: contextBundle,
        // context, repositoryCache, configRequest, eventFilter, adRequestProvider,
        // measurementProvider and collectorJoin. Each gets its own adapter with a tag not used
        // elsewhere for that source.
        this.bannerConfig = new SourceAdapterFactory(contextBundle, 20);
        this.bannerDefaults = new ConstantFactory(20);
        this.bannerLoader = new IndexedFactory(repositoryCache, 15);
        this.bannerSettings = new SourceAdapterFactory(contextBundle, 18);
        this.bannerModule = new ModuleBoundFactory(context, 5);
        // timeSource is created only for bannerClock and is not reused.
        var timeSource = CachedProvider.of(TimeSourceFactory.INSTANCE);
        this.bannerClock = new DerivedFactory(timeSource, 25);
        this.preferencesReader = new PreferencesReader(instrumentIdPreferences);
        this.bannerExtras = new ModuleBoundFactory(context, 10);
        this.bannerCache = new IndexedFactory(repositoryCache, 16);
        this.bannerSignals = CachedProvider.of(new SourceAdapterFactory(configRequest, 7));
        this.interstitialConfig = new SourceAdapterFactory(contextBundle, 25);
        this.interstitialModule = new ModuleBoundFactory(context, 4);
        this.interstitialDefaults = new ConstantFactory(22);
        this.interstitialLoader = new IndexedFactory(repositoryCache, 14);
        this.interstitialSignals = CachedProvider.of(new SourceAdapterFactory(configRequest, 5));
        this.rewardedConfig = new SourceAdapterFactory(contextBundle, 24);
        this.rewardedModule = new ModuleBoundFactory(context, 1);
        this.rewardedDefaults = new ConstantFactory(24);
        this.rewardedOptions = new ConstantFactory(26);
        this.rewardedExtras = new ModuleBoundFactory(context, 13);
        this.rewardedLoader = CachedProvider.of(new IndexedFactory(repositoryCache, 17));
        this.rewardedCache = CachedProvider.of(new com.google.android.gms.internal.ads.i3(eventFilter, 1));
        this.rewardedSignals = CachedProvider.of(new SourceAdapterFactory(configRequest, 9));
        this.rewardedRequest = CachedProvider.of(new SourceAdapterFactory(adRequestProvider, 13));
        // The only use of registry. It takes the two-argument form, pairing registry with
        // contextBundle instead of an integer tag.
        this.nativeConfig = new SourceAdapterFactory(registry, contextBundle);
        this.nativeModule = new ModuleBoundFactory(context, 6);
        // Takes the context module instead of an integer. The other ConstantFactory fields use
        // tags 20, 22, 24, 26, 27, 25 and 23.
        this.nativeDefaults = new ConstantFactory(context);
        this.nativeMeasurement = CachedProvider.of(new WrappedSourceFactory(this.measurementProvider, 0));
        this.nativeListener = CachedProvider.of(new WrappedSourceFactory(collectorJoin, 5));
        var nativeConfigAlt = new SourceAdapterFactory(contextBundle, 23);
        var nativeModuleAlt = new ModuleBoundFactory(context, 12);
        // Zero individual and two collection members, both also built over contextBundle and
        // context. They are separate objects from the nativeConfig and nativeModule fields.
        var nativeSetBuilder = SetProvider.builder(0, 2);
        nativeSetBuilder.addCollectionProvider(nativeConfigAlt);
        nativeSetBuilder.addCollectionProvider(nativeModuleAlt);
        var nativeSet = nativeSetBuilder.build();
        this.nativeSignalSet = CachedProvider.of(new SetConsumerFactory(nativeSet, 14));
        this.nativeExtras = new ModuleBoundFactory(context, 0);
        this.nativeOptions = new ConstantFactory(27);
        this.nativeLoaderModule = new ModuleBoundFactory(context, 3);
        var eventModule = new ModuleBoundFactory(context, 8);
        // A one-member set whose only member is a collection provider over context with tag 8. It
        // is consumed with tag 7 by nativeEventSet.
        var eventSetBuilder = SetProvider.builder(0, 1);
        eventSetBuilder.addCollectionProvider(eventModule);
        var eventSet = eventSetBuilder.build();
        this.nativeEventSet = CachedProvider.of(new SetConsumerFactory(eventSet, 7));
        this.nativeFlags = new ConstantFactory(25);
        this.nativeState = new ConstantFactory(23);
    }
}
