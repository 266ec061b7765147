/*
 * Builds the object graph through which a banner ad is loaded and rendered, all in one constructor
 * pass. Shared executors, caches and device providers are read from the parent RequestInfo, and
 * the constructor arguments are wrapped in small provider objects. Each provider is then handed
 * into the constructors of later ones, so statement order follows dependency order. Most
 * intermediate providers live only as locals, and those that other code reaches are kept in public
 * final fields. A few hubs (bridgeHolder, handlerProvider, scopedClock, signalCollector,
 * callbackComposite and rendererProvider) feed many consumers, and lists and string-keyed maps of
 * signals, listeners, settings and renderers all converge on adLoaderProvider.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfqc;

import java.util.LinkedHashMap;

/**
 * Wires the provider graph used to load and render banner ads.
 */
public final class AdRendererComponent {
    /**
     * Points at the instance itself. A field initializer runs before the constructor body, so this
     * is already set even if the object is reached through selfInstance before construction
     * finishes.
     */
    public final AdRendererComponent self = this;
    /**
     * The RequestInfo argument. The constructor reads shared executors, caches, flags and device
     * providers from its public fields rather than creating them, so they are the same objects the
     * parent exposes.
     */
    public final RequestInfo parentComponent;
    public final AppContext appContext;
    public final ModuleHolder moduleHolder;
    public final TaggedHolder dataHolder;
    /**
     * Assigned before rendererFactoryProvider because that provider's BridgeFactory takes it. Two
     * more BridgeFactory instances, with 3 and 4, and many request, param and renderer factories
     * reuse this same holder.
     */
    public final SettingsProvider bridgeHolder;
    public final CachedProvider rendererFactoryProvider;
    /**
     * Built from the parent's remoteProvider and dxProvider. The constructor derives
     * MappedProvider views from it with 18, 19, 20, 22, 23, 24, 25 and 26, plus the two-argument
     * one paired with bannerSource.
     */
    public final CachedProvider handlerProvider;
    public final CachedProvider paramsProvider;
    public final CachedProvider moduleBindingProvider;
    /**
     * A one-entry ProviderList holding ResourceUtils.SHARED_FACTORY. Both factoryRequest and
     * factorySetSetting read this single list, so changing it changes both.
     */
    public final ProviderList factorySet;
    public final CachedProvider mediationSignalProvider;
    public final CachedProvider listenerSetProvider;
    public final CachedProvider measurementBindingProvider;
    public final CachedProvider moduleConfigProvider;
    public final CachedProvider requestBuilderProvider;
    public final CachedProvider environmentProvider;
    /**
     * Wraps errorListener. It is created just before firstPartyComponent and recursiveRenderer,
     * the two providers here that take it.
     */
    public final ContextHolder contextHolder;
    /**
     * Selects among the string-keyed renderer map. bannerLoader and rendererNetwork both receive
     * this same instance.
     */
    public final CachedProvider rendererProvider;
    /**
     * Top of the load path. It combines the banner switcher, settings handlers, banner loader,
     * network chain and signal component built earlier.
     */
    public final CachedProvider adLoaderProvider;
    public final MappedProvider handlerEventProvider;
    public final FactoryProvider defaultFactory;
    public final IndexedProvider indexedEventProvider;
    public final MappedProvider handlerListenerProvider;
    public final ContextualProvider contextEventProvider;
    public final ModuleProvider moduleProvider;
    public final ContextualProvider contextClickProvider;
    public final IndexedProvider indexedClickProvider;
    public final CachedProvider clickProvider;
    public final MappedProvider handlerClickProvider;
    public final ContextualProvider contextImpressionProvider;
    public final IndexedProvider indexedImpressionProvider;
    public final CachedProvider impressionProvider;
    public final MappedProvider handlerImpressionProvider;
    public final ContextualProvider contextLoadProvider;
    public final FactoryProvider loadFactory;
    public final FactoryProvider adFactory;
    public final ContextualProvider contextAdProvider;
    public final CachedProvider indexedAdProvider;
    public final CachedProvider adEventProvider;
    public final CachedProvider adMetadataProvider;
    public final CachedProvider appEventProvider;
    public final CachedProvider measurementWrapperProvider;
    public final CachedProvider networkProvider;
    public final ContextualProvider contextVideoProvider;
    public final FactoryProvider videoFactory;
    public final CachedProvider videoSetProvider;
    public final ContextualProvider contextPositionProvider;
    public final FactoryProvider positionFactory;
    public final ContextualProvider contextAppProvider;
    public final TaggedProvider taggedProvider;
    public final MappedProvider bannerMappingProvider;
    public final ContextualProvider contextSizeProvider;
    public final FactoryProvider appFactory;
    public final AppProvider appProvider;
    public final ContextualProvider contextStateProvider;
    public final MappedProvider paramsMappingProvider;
    public final HolderProvider holderProvider;
    public final CachedProvider stateSetProvider;
    public final FactoryProvider stateFactory;
    public final FactoryProvider exposureFactory;

    /**
     * Each statement creates one provider from values made earlier, so a statement can move only
     * while it stays after everything it takes; a field must be assigned before the statement that
     * passes it on. Constructor arguments enter the graph at few points. loaderSource enters
     * through loaderSourceSelector, bannerSource only in bannerMappingProvider, and callback
     * through callbackComposite. discardCallback enters through two CallbackFactory instances,
     * errorListener through contextHolder and two ListenerFactory instances, and rolloutsSource
     * and extraSource through InstanceProvider.ofNullable.
     */
    public AdRendererComponent(
            RequestInfo component, LoaderSource loaderSource, TaggedHolder holder, BannerSource bannerSource,
            AppContext context, ModuleHolder moduleHolder, DispatchingCallback callback,
            DiscardCallback discardCallback, ErrorListener errorListener, RolloutsSource rolloutsSource,
            ExtraSource extraSource) {
        this.parentComponent = component;
        this.appContext = context;
        this.moduleHolder = moduleHolder;
        this.dataHolder = holder;
        // contextFactory is read once here, and that same reference reaches most of the signal,
        // setting, request and renderer builders below.
        ContextFactory contextFactory = component.contextFactory;
        ClockFactory clockFactory = component.clockFactory;
        // Wrapped once with CachedProvider.of and then shared: clockWrapper feeds the listener
        // sources, and adRequestFactory takes this same instance directly.
        CachedProvider clockBinding = CachedProvider.of(new FieldProvider(contextFactory, clockFactory, 11));
        WrappedFactory clockWrapper = new WrappedFactory(clockBinding, 8);
        SettingFactory contextSetting = new SettingFactory(contextFactory, 19);
        CachedProvider timestampProvider = CachedProvider.of(TimestampFactory.INSTANCE);
        VersionInfoFactory versionInfoFactory = component.versionInfoFactory;
        FactoryProvider defaultFactoryInstance = CollectionHelper.DEFAULT_FACTORY;
        // Combines contextSetting, versionInfoFactory, the default factory and timestampProvider.
        // The result is shared by rolloutsProvider, the zzfqc-keyed loader chain and
        // firstPartyComponent.
        CachedProvider compositeProvider = CachedProvider.of(new CompositeFactory(contextFactory, contextSetting, versionInfoFactory, defaultFactoryInstance, timestampProvider, 8));
        // rolloutsSource and extraSource go through InstanceProvider.ofNullable, as does the
        // literal null that becomes emptyInstance, while the component itself goes through
        // InstanceProvider.of. rolloutsInstance feeds both rolloutsProvider and the rolloutsSignal
        // entry of the signal list.
        InstanceProvider rolloutsInstance = InstanceProvider.ofNullable(rolloutsSource);
        CachedProvider rolloutsProvider = CachedProvider.of(new LinkFactory(compositeProvider, rolloutsInstance, 1));
        // rolloutsProvider gets six MappedProvider views, one for each integer from 5 to 10. View
        // 6 is here, 10 and 8 go to the event and clock listeners, and 5, 7 and 9 are stored as
        // clickProvider, impressionProvider and adMetadataProvider.
        CachedProvider rolloutsMapping = CachedProvider.of(new MappedProvider(rolloutsProvider, 6));
        this.bridgeHolder = new SettingsProvider(moduleHolder);
        this.rendererFactoryProvider = CachedProvider.of(new BridgeFactory(this.bridgeHolder, 2));
        CachedProvider analyticsProvider = component.analyticsProvider;
        FactoryProvider sharedFactory = ResourceUtils.SHARED_FACTORY;
        CachedProvider configProvider = component.configProvider;
        CachedProvider cacheProvider = component.cacheProvider;
        // One of the broadest hubs: bindingProvider, listenerSet, adRequestFactory,
        // bannerSwitcher, firstPartyBanner and bannerLoader all take this single instance.
        CachedProvider loaderProvider = CachedProvider.of(new LoaderFactory(contextFactory, analyticsProvider, clockFactory, this.bridgeHolder, this.rendererFactoryProvider, sharedFactory, configProvider, cacheProvider));
        // Read through three MappedProvider views: 12 for the listener sources, 11 for the event
        // listeners, and 13 stored as appEventProvider.
        CachedProvider bindingProvider = CachedProvider.of(new BindingProvider(loaderProvider, analyticsProvider, contextFactory, 2));
        CachedProvider bindingMapping = CachedProvider.of(new MappedProvider(bindingProvider, 12));
        CachedProvider remoteProvider = component.remoteProvider;
        InstanceProvider dxProvider = component.dxProvider;
        this.handlerProvider = CachedProvider.of(new FieldProvider(remoteProvider, dxProvider, 4));
        MappedProvider handlerMapping = new MappedProvider(this.handlerProvider, 19);
        ContextualProvider contextBinding = new ContextualProvider(context, 2);
        CachedProvider resourceProvider = component.resourceProvider;
        // Has three MappedProvider views: 29 for the listener sources, 28 for the event listeners,
        // and 27 stored as paramsMappingProvider.
        this.paramsProvider = CachedProvider.of(new ParamsFactory(resourceProvider, this.bridgeHolder, this.rendererFactoryProvider));
        MappedProvider paramsMapping = new MappedProvider(this.paramsProvider, 29);
        CachedProvider signalsLoader = CachedProvider.of(SignalsLoaderFactory.INSTANCE);
        RendererLoaderFactory rendererLoader = RendererLoaderFactories.INSTANCE;
        CachedProvider rendererLoaderProvider = CachedProvider.of(rendererLoader);
        int capacityHint = ProviderMap.DEFAULT_CAPACITY;
        // Sized for exactly its two puts, keyed by zzfqc constants. It is wrapped in a
        // ProviderMap, chained with compositeProvider, and exposed through SelectorFactory 17 as
        // one entry of signalSources.
        LinkedHashMap loaderMap = CollectionHelper.newLinkedHashMap(2);
        loaderMap.put(zzfqc.SIGNALS, signalsLoader);
        loaderMap.put(zzfqc.RENDERER, rendererLoaderProvider);
        ProviderMap loaderProviders = new ProviderMap(loaderMap);
        ChainFactory loaderChain = new ChainFactory(compositeProvider, loaderProviders, 20);
        CachedProvider loaderSelector = CachedProvider.of(new SelectorFactory(17, loaderChain));
        // Each ProviderList.builder call takes the number of addProvider calls, then the number of
        // addCollectionProvider calls, that follow it. Every builder in this constructor matches,
        // for example (2, 0) here for two plain providers, so adding or removing an entry means
        // changing the matching count.
        ProviderListBuilder listenerBuilder = ProviderList.builder(2, 0);
        listenerBuilder.addProvider(ClickListenerFactory.INSTANCE);
        listenerBuilder.addProvider(AdEventFactory.INSTANCE);
        ProviderList listeners = listenerBuilder.build();
        CachedProvider backgroundExecutorProvider = component.backgroundExecutorProvider;
        CachedProvider listenerSet = CachedProvider.of(new ListenerSetFactory(loaderProvider, listeners, backgroundExecutorProvider));
        CachedProvider listenerSetMapping = CachedProvider.of(new MappedProvider(listenerSet, 15));
        MappedProvider handlerEventMapping = new MappedProvider(this.handlerProvider, 26);
        CachedProvider configFactoryProvider = CachedProvider.of(ConfigFactory.INSTANCE);
        SettingFactory contextSetting23 = new SettingFactory(contextFactory, 23);
        CachedProvider uiExecutorProvider = component.uiExecutorProvider;
        // Built once and reused: flagsChain adds flagsFactory to it, configChain puts
        // configFactoryProvider in front of that, and signalComposite takes executorChain again
        // further down.
        ChainFactory executorChain = new ChainFactory(contextSetting23, uiExecutorProvider, 25);
        FlagsFactory flagsFactory = component.flagsFactory;
        ChainFactory flagsChain = new ChainFactory(executorChain, flagsFactory, 27);
        ChainFactory configChain = new ChainFactory(configFactoryProvider, flagsChain, 28);
        CachedProvider configSelector = CachedProvider.of(new SelectorFactory(19, configChain));
        // The entries alternate collection, plain, collection, plain, giving the counts (2, 2).
        // SetWrapperFactory 25 then turns the list into the single value handed to
        // signalCollector.
        ProviderListBuilder signalSourceBuilder = ProviderList.builder(2, 2);
        signalSourceBuilder.addCollectionProvider(loaderSelector);
        signalSourceBuilder.addProvider(listenerSetMapping);
        signalSourceBuilder.addCollectionProvider(handlerEventMapping);
        signalSourceBuilder.addProvider(configSelector);
        ProviderList signalSources = signalSourceBuilder.build();
        SetWrapperFactory signalSourceSet = new SetWrapperFactory(signalSources, 25);
        CachedProvider scheduledExecutorProvider = component.scheduledExecutorProvider;
        // Main hub of the signal path. mergedSignals, signalComponent, the RTB, third-party and
        // custom renderers, bannerLoader and adLoaderProvider all take this one instance.
        CachedProvider signalCollector = CachedProvider.of(new SignalSourceFactory(scheduledExecutorProvider, signalSourceSet));
        // Pairs moduleHolder with contextFactory. It is assigned here, ahead of the many later
        // providers that take it, from mergedSignals and factoryRequest to cookieSetting and the
        // renderer factories.
        this.moduleBindingProvider = CachedProvider.of(new ChainFactory(moduleHolder, contextFactory, 9));
        CachedProvider mergedSignals = CachedProvider.of(new MergeFactory(signalCollector, this.moduleBindingProvider, 11));
        // The only place loaderSource enters the graph. This same instance is shared by
        // requestFactory, factoryRequest and recursiveRenderer.
        SelectorFactory loaderSourceSelector = new SelectorFactory(2, loaderSource);
        RequestFactory requestFactory = new RequestFactory(contextFactory, this.bridgeHolder, loaderSourceSelector, 13);
        ChainFactory requestChain = new ChainFactory(requestFactory, scheduledExecutorProvider, 3);
        BridgeFactory bridgeOptions = new BridgeFactory(this.bridgeHolder, 3);
        ChainFactory bridgeChain = new ChainFactory(bridgeOptions, scheduledExecutorProvider, 4);
        ProviderListBuilder factoryBuilder = ProviderList.builder(1, 0);
        factoryBuilder.addProvider(sharedFactory);
        this.factorySet = factoryBuilder.build();
        RequestFactory factoryRequest = new RequestFactory(loaderSourceSelector, this.moduleBindingProvider, this.factorySet, 25);
        ChainFactory factoryRequestChain = new ChainFactory(factoryRequest, scheduledExecutorProvider, 5);
        CachedProvider deviceInfoProvider = component.deviceInfoProvider;
        CachedProvider packageInfoProvider = component.packageInfoProvider;
        QueryFactory deviceQuery = new QueryFactory(deviceInfoProvider, this.bridgeHolder, contextFactory, packageInfoProvider);
        // Each three-argument SignalSourceFactory in this block takes scheduledExecutorProvider
        // and a distinct last integer; the integers 0 through 13 each appear once.
        SignalSourceFactory deviceSignal = new SignalSourceFactory(deviceQuery, scheduledExecutorProvider, 0);
        SignalFactory contextSignal6 = new SignalFactory(contextFactory, 6);
        SignalSourceFactory contextSignalSource = new SignalSourceFactory(contextSignal6, scheduledExecutorProvider, 9);
        CachedProvider eventLoggerProvider = component.eventLoggerProvider;
        CachedProvider clientProvider = component.clientProvider;
        CachedProvider deviceTierProvider = component.deviceTierProvider;
        // TimedSignalFactory is used six times in this constructor, with last integers 0 through 5
        // once each. This one combines the event logger, client and device-tier providers.
        TimedSignalFactory tierSignal = new TimedSignalFactory(eventLoggerProvider, clientProvider, deviceTierProvider, 1);
        SignalSourceFactory tierSignalSource = new SignalSourceFactory(tierSignal, scheduledExecutorProvider, 1);
        SignalFactory contextSignal2 = new SignalFactory(contextFactory, 2);
        SignalSourceFactory contextSignalSource2 = new SignalSourceFactory(contextSignal2, scheduledExecutorProvider, 5);
        CachedProvider storageProvider = component.storageProvider;
        CachedProvider sharedPrefsProvider = component.sharedPrefsProvider;
        DeviceSignalFactory deviceSignalFactory = new DeviceSignalFactory(storageProvider, sharedPrefsProvider, contextFactory);
        CachedProvider cachedSignalProvider = component.cachedSignalProvider;
        CachedProvider signalCacheProvider = component.signalCacheProvider;
        TimedSignalFactory storageSignal = new TimedSignalFactory(deviceSignalFactory, cachedSignalProvider, signalCacheProvider, 5);
        ContextSignalFactory contextSignalFactory = new ContextSignalFactory(contextFactory);
        CachedProvider memoryCacheProvider = component.memoryCacheProvider;
        // Every CachedSignalFactory takes a factory and its own cache provider, then
        // signalCacheProvider and scheduledExecutorProvider. Their last integers 0 through 5
        // appear once each, across the memory, package, network, parent, audio and locale signals.
        CachedSignalFactory memorySignal = new CachedSignalFactory(contextSignalFactory, memoryCacheProvider, signalCacheProvider, scheduledExecutorProvider, 2);
        PackageManagerFactory packageManagerFactory = component.packageManagerFactory;
        PackageSignalFactory packageSignalFactory = new PackageSignalFactory(contextFactory, versionInfoFactory, packageManagerFactory);
        CachedProvider packageCacheProvider = component.packageCacheProvider;
        CachedSignalFactory packageSignal = new CachedSignalFactory(packageSignalFactory, packageCacheProvider, signalCacheProvider, scheduledExecutorProvider, 4);
        FieldProvider deviceInfoSignal = new FieldProvider(deviceInfoProvider, scheduledExecutorProvider, 8);
        NetworkSignalFactory networkSignalFactory = new NetworkSignalFactory(contextFactory);
        CachedProvider networkCacheProvider = component.networkCacheProvider;
        CachedSignalFactory networkSignal = new CachedSignalFactory(networkSignalFactory, networkCacheProvider, signalCacheProvider, scheduledExecutorProvider, 5);
        CachedProvider batteryProvider = component.batteryProvider;
        FieldProvider batterySignal = new FieldProvider(batteryProvider, scheduledExecutorProvider, 7);
        CachedProvider attestationProvider = component.attestationProvider;
        TimedSignalFactory attestationSignal = new TimedSignalFactory(attestationProvider, signalCacheProvider, scheduledExecutorProvider, 4);
        CachedProvider screenProvider = component.screenProvider;
        SignalFactory screenSignalFactory = new SignalFactory(screenProvider, 7);
        SignalSourceFactory screenSignal = new SignalSourceFactory(screenSignalFactory, scheduledExecutorProvider, 10);
        CachedProvider timeZoneProvider = component.timeZoneProvider;
        FieldProvider timeZoneField = new FieldProvider(timeZoneProvider, contextFactory, 9);
        SignalSourceFactory timeZoneSignal = new SignalSourceFactory(timeZoneField, scheduledExecutorProvider, 12);
        SignalFactory executorSignal = new SignalFactory(scheduledExecutorProvider, 1);
        CachedProvider locationProvider = component.locationProvider;
        SignalFactory locationSignalFactory = new SignalFactory(locationProvider, 5);
        SignalSourceFactory locationSignal = new SignalSourceFactory(locationSignalFactory, scheduledExecutorProvider, 8);
        ParentSignalFactory parentSignalFactory = new ParentSignalFactory(packageInfoProvider);
        CachedProvider parentCacheProvider = component.parentCacheProvider;
        CachedSignalFactory parentSignal = new CachedSignalFactory(parentSignalFactory, parentCacheProvider, signalCacheProvider, scheduledExecutorProvider, 0);
        SignalFactory contextSignal9 = new SignalFactory(contextFactory, 9);
        SignalSourceFactory contextSignalSource9 = new SignalSourceFactory(contextSignal9, scheduledExecutorProvider, 13);
        InstanceProvider extraInstance = InstanceProvider.ofNullable(extraSource);
        SignalFactory extraSignalFactory = new SignalFactory(extraInstance, 0);
        SignalSourceFactory extraSignal = new SignalSourceFactory(extraSignalFactory, scheduledExecutorProvider, 3);
        CachedProvider signalParamsProvider = component.signalParamsProvider;
        ParamSignalFactory paramSignalFactory = new ParamSignalFactory(signalParamsProvider, this.bridgeHolder, sharedFactory, 2);
        SignalSourceFactory paramSignal = new SignalSourceFactory(paramSignalFactory, scheduledExecutorProvider, 4);
        com.google.android.gms.internal.ads.j3 executorSignals = new com.google.android.gms.internal.ads.j3(scheduledExecutorProvider, 1);
        SignalFactory resourceSignalFactory = new SignalFactory(resourceProvider, 4);
        SignalSourceFactory resourceSignal = new SignalSourceFactory(resourceSignalFactory, scheduledExecutorProvider, 7);
        BridgeFactory bridgeSignalFactory = new BridgeFactory(this.bridgeHolder, 4);
        SignalSourceFactory bridgeSignal = new SignalSourceFactory(bridgeSignalFactory, scheduledExecutorProvider, 6);
        CachedProvider consentProvider = component.consentProvider;
        PairedFactory consentPair = new PairedFactory(this.bridgeHolder, consentProvider, 1);
        ChainFactory consentSignal = new ChainFactory(consentPair, scheduledExecutorProvider, 29);
        StorageSignalFactory storageSignalFactory = new StorageSignalFactory(contextFactory);
        CachedProvider storageCacheProvider = component.storageCacheProvider;
        TimedSignalFactory storageCacheSignal = new TimedSignalFactory(storageSignalFactory, storageCacheProvider, signalCacheProvider, 3);
        ParamSignalFactory versionParamFactory = new ParamSignalFactory(contextFactory, this.bridgeHolder, versionInfoFactory, 4);
        SignalSourceFactory versionSignal = new SignalSourceFactory(versionParamFactory, scheduledExecutorProvider, 11);
        AudioSignalFactory audioSignalFactory = new AudioSignalFactory(versionInfoFactory);
        CachedProvider audioCacheProvider = component.audioCacheProvider;
        CachedSignalFactory audioSignal = new CachedSignalFactory(audioSignalFactory, audioCacheProvider, signalCacheProvider, scheduledExecutorProvider, 1);
        SignalFactory contextSignal3 = new SignalFactory(contextFactory, 3);
        com.google.android.gms.internal.ads.z3 contextSignals = new com.google.android.gms.internal.ads.z3(contextSignal3, contextFactory);
        CachedProvider localeProvider = component.localeProvider;
        LocaleSignalFactory localeSignalFactory = new LocaleSignalFactory(contextFactory, localeProvider);
        CachedProvider localeCacheProvider = component.localeCacheProvider;
        CachedSignalFactory localeSignal = new CachedSignalFactory(localeSignalFactory, localeCacheProvider, signalCacheProvider, scheduledExecutorProvider, 3);
        SettingFactory contextSetting29 = new SettingFactory(contextFactory, 29);
        SignalSourceFactory contextSettingSignal = new SignalSourceFactory(contextSetting29, scheduledExecutorProvider, 2);
        // Uses the three-argument ParamSignalFactory, unlike the four-argument ones in the signal
        // list. scopedClock then pairs it with the background executor.
        CachedProvider clockParams = CachedProvider.of(new ParamSignalFactory(backgroundExecutorProvider, clockFactory, this.bridgeHolder));
        // The cast only sets the static type of backgroundExecutorProvider, which decides which
        // ScopedFactory constructor the compiler picks; configScope, signalComponent,
        // eventLoggerScope and rendererNetwork use such casts the same way. scopedClock feeds
        // scopedDelegate, adRequestFactory and six IndexedProvider views numbered 14 to 19.
        CachedProvider scopedClock = CachedProvider.of(new ScopedFactory((ValueProvider) backgroundExecutorProvider, clockParams, 1));
        DelegateFactory scopedDelegate = new DelegateFactory(scopedClock, 10);
        CachedProvider requestIdProvider = component.requestIdProvider;
        CachedProvider adRequestProvider = component.adRequestProvider;
        CachedProvider requestParcelProvider = component.requestParcelProvider;
        // An entry of the signal list. The later requestBuilderProvider is a separate
        // AdRequestFactory built around callbackComposite; of their inputs, the two share only
        // contextFactory, scopedDelegate and requestIdProvider.
        AdRequestFactory adRequestFactory = new AdRequestFactory(contextFactory, scopedDelegate, requestIdProvider, scopedClock, clockBinding, this.bridgeHolder, loaderProvider, adRequestProvider, requestParcelProvider);
        ParamSignalFactory parcelSignal = new ParamSignalFactory(backgroundExecutorProvider, this.bridgeHolder, requestParcelProvider, 1);
        SettingFactory factorySetSetting = new SettingFactory(this.factorySet, 28);
        ModuleValueFactory moduleValue = new ModuleValueFactory(moduleHolder, 0);
        SelectorFactory moduleSelector = new SelectorFactory(20, moduleValue);
        SignalFactory rolloutsSignal = new SignalFactory(rolloutsInstance, 8);
        PairedFactory clockPair = new PairedFactory(this.bridgeHolder, clockFactory, 2);
        CachedProvider configQuery = CachedProvider.of(new QueryFactory(configProvider, contextFactory, this.bridgeHolder, requestParcelProvider));
        ScopedFactory configScope = new ScopedFactory(configQuery, (ValueProvider) scheduledExecutorProvider, 12);
        // Cached once and shared by viewLoader and eventLoggerScope, the latter feeding the RTB
        // renderer.
        CachedProvider eventLoggerSetting = CachedProvider.of(new SettingFactory(eventLoggerProvider, 26));
        CachedProvider gestureProvider = component.gestureProvider;
        CachedProvider viewProvider = component.viewProvider;
        LoaderFactory viewLoader = new LoaderFactory(scheduledExecutorProvider, sharedFactory, gestureProvider, this.moduleBindingProvider, this.bridgeHolder, eventLoggerSetting, eventLoggerProvider, viewProvider);
        WrappedFactory rendererFactoryWrapper = new WrappedFactory(this.rendererFactoryProvider, 6);
        TimedSignalFactory packageInfoSignal = new TimedSignalFactory(contextFactory, packageInfoProvider, scheduledExecutorProvider, 2);
        SettingFactory contextSetting25 = new SettingFactory(contextFactory, 25);
        NetworkFactory flagsSignal = new NetworkFactory(flagsFactory, contextFactory, scheduledExecutorProvider, contextSetting25, this.bridgeHolder, versionInfoFactory);
        // Signal sources collected into one set
        ProviderListBuilder signalBuilder = ProviderList.builder(42, 2);
        // The builder was sized (42, 2): 42 addProvider calls and 2 addCollectionProvider calls,
        // for executorSignals and contextSignals, fill it.
        signalBuilder.addProvider(requestChain);
        signalBuilder.addProvider(bridgeChain);
        signalBuilder.addProvider(factoryRequestChain);
        signalBuilder.addProvider(deviceSignal);
        signalBuilder.addProvider(contextSignalSource);
        signalBuilder.addProvider(tierSignalSource);
        signalBuilder.addProvider(contextSignalSource2);
        signalBuilder.addProvider(storageSignal);
        signalBuilder.addProvider(memorySignal);
        signalBuilder.addProvider(packageSignal);
        signalBuilder.addProvider(deviceInfoSignal);
        signalBuilder.addProvider(networkSignal);
        signalBuilder.addProvider(batterySignal);
        signalBuilder.addProvider(attestationSignal);
        signalBuilder.addProvider(screenSignal);
        signalBuilder.addProvider(timeZoneSignal);
        signalBuilder.addProvider(executorSignal);
        signalBuilder.addProvider(locationSignal);
        signalBuilder.addProvider(parentSignal);
        signalBuilder.addProvider(contextSignalSource9);
        signalBuilder.addProvider(extraSignal);
        signalBuilder.addProvider(paramSignal);
        signalBuilder.addCollectionProvider(executorSignals);
        signalBuilder.addProvider(resourceSignal);
        signalBuilder.addProvider(bridgeSignal);
        signalBuilder.addProvider(consentSignal);
        signalBuilder.addProvider(storageCacheSignal);
        signalBuilder.addProvider(versionSignal);
        signalBuilder.addProvider(audioSignal);
        signalBuilder.addCollectionProvider(contextSignals);
        signalBuilder.addProvider(localeSignal);
        signalBuilder.addProvider(contextSettingSignal);
        signalBuilder.addProvider(adRequestFactory);
        signalBuilder.addProvider(parcelSignal);
        signalBuilder.addProvider(factorySetSetting);
        signalBuilder.addProvider(moduleSelector);
        signalBuilder.addProvider(rolloutsSignal);
        signalBuilder.addProvider(clockPair);
        signalBuilder.addProvider(configScope);
        // Taken straight from the parent's extraSignalProvider, with no local wrapper.
        signalBuilder.addProvider(component.extraSignalProvider);
        signalBuilder.addProvider(viewLoader);
        signalBuilder.addProvider(rendererFactoryWrapper);
        signalBuilder.addProvider(packageInfoSignal);
        signalBuilder.addProvider(flagsSignal);
        // signals goes only into signalSet, which pairs it with contextFactory and
        // mediationSignalProvider; that set in turn reaches signalComponent.
        ProviderList signals = signalBuilder.build();
        CachedProvider mediationProvider = component.mediationProvider;
        // Assigned before signalSet needs it. It is later shared with environmentProvider,
        // bannerSwitcher, rendererNetwork, bannerLoader and networkAdapter.
        this.mediationSignalProvider = CachedProvider.of(new SignalFactory(mediationProvider, 14));
        ListenerSetFactory signalSet = new ListenerSetFactory(contextFactory, signals, this.mediationSignalProvider);
        // Cached once and read through two i3 instances, built with 2 and 1. The first is the
        // single collection entry of rendererRequests; the second is stored as adEventProvider.
        CachedProvider rendererRequest = CachedProvider.of(new RendererFactory(backgroundExecutorProvider, adRequestProvider, this.bridgeHolder, this.rendererFactoryProvider, 6));
        CachedProvider rendererRequestWrapper = CachedProvider.of(new com.google.android.gms.internal.ads.i3(rendererRequest, 2));
        ProviderListBuilder rendererRequestBuilder = ProviderList.builder(0, 1);
        rendererRequestBuilder.addCollectionProvider(rendererRequestWrapper);
        ProviderList rendererRequests = rendererRequestBuilder.build();
        CachedProvider rendererRequestSet = CachedProvider.of(new SetWrapperFactory(rendererRequests, 16));
        // Built once and used twice: inside signalComposite and directly as an argument of
        // adLoaderProvider. Its ValueProvider casts fix the static argument types used to resolve
        // the ComponentFactory constructor.
        ComponentFactory signalComponent = new ComponentFactory(signalCollector, (ValueProvider) versionInfoFactory, (ValueProvider) storageProvider, contextSetting, (ValueProvider) sharedPrefsProvider, mergedSignals, (ValueProvider) flagsFactory, timestampProvider, signalSet, this.bridgeHolder, rendererRequestSet);
        CompositeFactory signalComposite = new CompositeFactory(contextFactory, signalComponent, configFactoryProvider, executorChain, flagsFactory, 9);
        // Has two WrappedFactory views: 4, which feeds the listener sources, and 5, stored as
        // networkProvider.
        CachedProvider flaggedSignals = CachedProvider.of(new ChainFactory(signalComposite, flagsFactory, 26));
        CachedProvider flaggedSignalWrapper = CachedProvider.of(new WrappedFactory(flaggedSignals, 4));
        ProviderListBuilder listenerSourceBuilder = ProviderList.builder(5, 2);
        listenerSourceBuilder.addProvider(clockWrapper);
        listenerSourceBuilder.addProvider(rolloutsMapping);
        listenerSourceBuilder.addProvider(bindingMapping);
        listenerSourceBuilder.addCollectionProvider(handlerMapping);
        listenerSourceBuilder.addCollectionProvider(contextBinding);
        listenerSourceBuilder.addProvider(paramsMapping);
        listenerSourceBuilder.addProvider(flaggedSignalWrapper);
        ProviderList listenerSources = listenerSourceBuilder.build();
        // Takes the raw AppContext rather than contextFactory. The listener sources reach
        // bannerLoader only through this field.
        this.listenerSetProvider = CachedProvider.of(new ChainFactory(context, listenerSources, 10));
        IndexedProvider clockIndex18 = new IndexedProvider(scopedClock, 18);
        CachedProvider rolloutsMapping10 = CachedProvider.of(new MappedProvider(rolloutsProvider, 10));
        CachedProvider bannerParams = CachedProvider.of(new BannerFactory(contextFactory, this.bridgeHolder, versionInfoFactory, flagsFactory, clientProvider, mediationProvider, resourceProvider));
        CachedProvider bannerDelegate = CachedProvider.of(new DelegateFactory(bannerParams, 7));
        CachedProvider inspectorProvider = component.inspectorProvider;
        CachedProvider inspectorSetting = CachedProvider.of(new SettingFactory(inspectorProvider, 15));
        CachedProvider bindingMapping11 = CachedProvider.of(new MappedProvider(bindingProvider, 11));
        MappedProvider handlerMapping22 = new MappedProvider(this.handlerProvider, 22);
        ContextualProvider contextBinding11 = new ContextualProvider(context, 11);
        MappedProvider paramsMapping28 = new MappedProvider(this.paramsProvider, 28);
        FieldProvider timeZoneContext = new FieldProvider(contextFactory, timeZoneProvider, 6);
        CachedProvider timeZoneSelector = CachedProvider.of(new SelectorFactory(18, timeZoneContext));
        CachedProvider measurementProvider = component.measurementProvider;
        // Pairs contextFactory with the parent's measurementProvider. WrappedFactory 1 of it joins
        // the event listeners, and WrappedFactory 0 is stored as measurementWrapperProvider.
        this.measurementBindingProvider = CachedProvider.of(new FieldProvider(contextFactory, measurementProvider, 5));
        CachedProvider measurementWrapper = CachedProvider.of(new WrappedFactory(this.measurementBindingProvider, 1));
        // errorListener enters three times: as ListenerFactory 0 here for the event listeners,
        // through contextHolder, and as ListenerFactory 1 passed to recursiveRenderer.
        CachedProvider errorListenerProvider = CachedProvider.of(new ListenerFactory(errorListener, 0));
        // Nine plain and two collection entries, matching the (9, 2) sizing. The resulting
        // eventListenerSet is shared by bannerSwitcher and adapterChain.
        ProviderListBuilder eventListenerBuilder = ProviderList.builder(9, 2);
        eventListenerBuilder.addProvider(clockIndex18);
        eventListenerBuilder.addProvider(rolloutsMapping10);
        eventListenerBuilder.addProvider(bannerDelegate);
        eventListenerBuilder.addProvider(inspectorSetting);
        eventListenerBuilder.addProvider(bindingMapping11);
        eventListenerBuilder.addCollectionProvider(handlerMapping22);
        eventListenerBuilder.addCollectionProvider(contextBinding11);
        eventListenerBuilder.addProvider(paramsMapping28);
        eventListenerBuilder.addProvider(timeZoneSelector);
        eventListenerBuilder.addProvider(measurementWrapper);
        eventListenerBuilder.addProvider(errorListenerProvider);
        ProviderList eventListeners = eventListenerBuilder.build();
        SetWrapperFactory eventListenerSet = new SetWrapperFactory(eventListeners, 11);
        CachedProvider loadTimeProvider = component.loadTimeProvider;
        // Combines eventListenerSet with the shared dx, context, loader, executor and mediation
        // providers. It becomes the first argument of adLoaderProvider.
        SwitcherFactory bannerSwitcher = new SwitcherFactory(dxProvider, contextFactory, versionInfoFactory, this.bridgeHolder, sharedFactory, this.mediationSignalProvider, loaderProvider, scheduledExecutorProvider, loadTimeProvider, eventListenerSet);
        MeasurementSettingFactory measurementSettingFactory = component.measurementSettingFactory;
        SettingFactory npaSetting = new SettingFactory(measurementSettingFactory, 9);
        SettingFactory inspectorServerSetting = new SettingFactory(resourceProvider, 4);
        SettingFactory deviceTierSetting = new SettingFactory(cacheProvider, 7);
        // Setting handlers keyed by setting name
        ProviderMapBuilder firstSettingsBuilder = ProviderMap.builder(3);
        // Three keys for a builder size of 3, each mapped to a SettingFactory over a different
        // parent provider. Keys are stored exactly as written, so the capital S in SetDeviceTier
        // is part of that key.
        firstSettingsBuilder.put("setAppMeasurementNPA", npaSetting);
        firstSettingsBuilder.put("setInspectorServerData", inspectorServerSetting);
        firstSettingsBuilder.put("SetDeviceTier", deviceTierSetting);
        ProviderMap firstSettings = firstSettingsBuilder.build();
        IndexedProvider cookieSetting = new IndexedProvider(this.moduleBindingProvider, 5);
        SettingFactory renderInBrowserSetting = new SettingFactory(locationProvider, 8);
        CachedProvider contentUrlSetting = CachedProvider.of(new SettingFactory(flagsFactory, 1));
        SettingFactory contentVerticalSetting = new SettingFactory(flagsFactory, 2);
        SettingFactory consentConfigSetting = new SettingFactory(contextFactory, 5);
        SettingFactory inspectorGestureSetting = new SettingFactory(resourceProvider, 3);
        SettingFactory testModeSetting = new SettingFactory(resourceProvider, 11);
        ValueProvider privacyConsentSetting = LazyProviders.of(PrivacyApiConsentFactory.INSTANCE);
        SelectorFactory topicsSetting = new SelectorFactory(1, contextSetting25);
        SettingFactory inflightLimitSetting = new SettingFactory(flagsFactory, 10);
        SettingFactory queueCapacitySetting = new SettingFactory(flagsFactory, 6);
        ProviderMapBuilder secondSettingsBuilder = ProviderMap.builder(11);
        // Eleven entries for a builder size of 11. The values are of mixed kinds: an
        // IndexedProvider, plain SettingFactory instances, one cached SettingFactory, a
        // SelectorFactory, and a ValueProvider from LazyProviders.
        secondSettingsBuilder.put("setCookie", cookieSetting);
        secondSettingsBuilder.put("setRenderInBrowser", renderInBrowserSetting);
        secondSettingsBuilder.put("contentUrlOptedOutSetting", contentUrlSetting);
        secondSettingsBuilder.put("contentVerticalOptedOutSetting", contentVerticalSetting);
        secondSettingsBuilder.put("setAppMeasurementConsentConfig", consentConfigSetting);
        secondSettingsBuilder.put("setInspectorGesture", inspectorGestureSetting);
        secondSettingsBuilder.put("setTestMode", testModeSetting);
        secondSettingsBuilder.put("setPrivacyPreservingApiConsent", privacyConsentSetting);
        secondSettingsBuilder.put("invokeGetTopicsApiWithRecordObservation", topicsSetting);
        secondSettingsBuilder.put("setZenithTotalInflightAdLimit", inflightLimitSetting);
        secondSettingsBuilder.put("setZenithDefaultQueueCapacity", queueCapacitySetting);
        ProviderMap secondSettings = secondSettingsBuilder.build();
        // Joins the 3-entry and 11-entry maps with ChainFactory 1 and is passed only to
        // adLoaderProvider.
        ChainFactory settingsChain = new ChainFactory(firstSettings, secondSettings, 1);
        CachedProvider appMeasurementProvider = component.appMeasurementProvider;
        CachedProvider webViewCacheProvider = component.webViewCacheProvider;
        TimedSignalFactory measurementSignal = new TimedSignalFactory(appMeasurementProvider, webViewCacheProvider, measurementProvider, 0);
        this.moduleConfigProvider = CachedProvider.of(new ChainFactory(moduleHolder, this.rendererFactoryProvider, 8));
        // The only user of callback. It is shared by requestBuilderProvider, recursiveRenderer,
        // rendererNetwork and bannerLoader.
        CachedProvider callbackComposite = CachedProvider.of(new CompositeFactory(callback, backgroundExecutorProvider, measurementSignal, this.moduleConfigProvider, loadTimeProvider, 13));
        ModuleValueFactory moduleValue1 = new ModuleValueFactory(moduleHolder, 1);
        CachedProvider sequenceProvider = CachedProvider.of(SequenceFactory.INSTANCE);
        this.requestBuilderProvider = CachedProvider.of(new AdRequestFactory(callbackComposite, versionInfoFactory, scopedDelegate, requestIdProvider, contextFactory, moduleValue1, sequenceProvider, backgroundExecutorProvider, configProvider));
        // Hands this component to cookieLink, firstPartyBanner, thirdPartyFactory and
        // customRenderer while the constructor is still running. The fields assigned from
        // environmentProvider onward are still null at this point, so anything read through it
        // before the constructor returns finds them unset.
        InstanceProvider selfInstance = InstanceProvider.of(this);
        LinkFactory cookieLink = new LinkFactory(this.moduleBindingProvider, selfInstance, 4);
        ScopedFactory eventLoggerScope = new ScopedFactory(eventLoggerSetting, (ValueProvider) eventLoggerProvider, 11);
        CachedProvider rendererExecutorProvider = component.rendererExecutorProvider;
        RendererFactory rtbRenderer = new RendererFactory(signalCollector, rendererExecutorProvider, cookieLink, eventLoggerScope, 4);
        // Both this field and contextHolder must be assigned before firstPartyComponent, which
        // takes them.
        this.environmentProvider = CachedProvider.of(new BindingProvider(contextFactory, scheduledExecutorProvider, this.mediationSignalProvider));
        this.contextHolder = new ContextHolder(errorListener);
        WebViewFactory webViewFactory = component.webViewFactory;
        CachedProvider htmlProvider = component.htmlProvider;
        CachedProvider htmlCacheProvider = component.htmlCacheProvider;
        CachedProvider omidProvider = component.omidProvider;
        CachedProvider firstPartyComponent = CachedProvider.of(new ComponentFactory(this.moduleBindingProvider, configProvider, this.environmentProvider, versionInfoFactory, webViewFactory, compositeProvider, this.contextHolder, htmlProvider, htmlCacheProvider, measurementProvider, omidProvider));
        CachedProvider firstPartyParams = CachedProvider.of(new ParamsFactory(this.moduleBindingProvider, versionInfoFactory, this.bridgeHolder));
        CachedProvider appContextProvider = component.appContextProvider;
        // Reached only through SelectorFactory 5, which is the value stored under
        // FirstPartyRendererBanner.
        BannerFactory firstPartyBanner = new BannerFactory(selfInstance, this.moduleBindingProvider, appContextProvider, firstPartyComponent, this.bridgeHolder, firstPartyParams, loaderProvider);
        SelectorFactory firstPartyRenderer = new SelectorFactory(5, firstPartyBanner);
        ModuleValueFactory moduleValue2 = new ModuleValueFactory(moduleHolder, 2);
        CallbackFactory discardCallbackFactory = new CallbackFactory(discardCallback, 1);
        ContextualProvider contextBinding14 = new ContextualProvider(context, 14);
        SelectorFactory holderSelector = new SelectorFactory(9, holder);
        CachedProvider errorListenerProvider1 = CachedProvider.of(new ListenerFactory(errorListener, 1));
        // Collects moduleValue2, discard callback 1, holderSelector over holder, the shared
        // loaderSourceSelector, error listener 1, callbackComposite and moduleConfigProvider. It
        // is used both on its own and inside rendererSwitcher.
        SwitcherFactory recursiveRenderer = new SwitcherFactory(dxProvider, moduleValue2, discardCallbackFactory, contextBinding14, holderSelector, this.contextHolder, loaderSourceSelector, errorListenerProvider1, callbackComposite, this.moduleConfigProvider);
        ThirdPartyFactory thirdPartyFactory = new ThirdPartyFactory(this.moduleBindingProvider, selfInstance, appContextProvider, 0);
        CachedProvider thirdPartyExecutorProvider = component.thirdPartyExecutorProvider;
        RendererFactory thirdPartyRenderer = new RendererFactory(signalCollector, rendererExecutorProvider, thirdPartyExecutorProvider, thirdPartyFactory, 14);
        ChainFactory rendererSwitcher = new ChainFactory(recursiveRenderer, thirdPartyRenderer, 6);
        CallbackFactory discardCallbackFactory0 = new CallbackFactory(discardCallback, 0);
        CompositeFactory customRenderer = new CompositeFactory(this.moduleBindingProvider, selfInstance, signalCollector, rendererExecutorProvider, discardCallbackFactory0);
        // Renderers keyed by renderer name
        ProviderMapBuilder rendererBuilder = ProviderMap.builder(6);
        // Six entries for a builder size of 6. recursiveRenderer and thirdPartyRenderer each
        // appear under their own key and again inside the RecursiveRendererSwitcher value, so
        // changing either affects two keys.
        rendererBuilder.put("RtbRendererBanner", rtbRenderer);
        rendererBuilder.put("FirstPartyRendererBanner", firstPartyRenderer);
        rendererBuilder.put("RecursiveRendererSwitcher", rendererSwitcher);
        rendererBuilder.put("ThirdPartyRendererBanner", thirdPartyRenderer);
        rendererBuilder.put("CustomRenderer", customRenderer);
        rendererBuilder.put("RecursiveRendererBanner", recursiveRenderer);
        ProviderMap renderers = rendererBuilder.build();
        // SelectorFactory 7 over the renderer map, cached and stored, then passed to both
        // rendererNetwork and bannerLoader.
        this.rendererProvider = CachedProvider.of(new SelectorFactory(7, renderers));
        // Its casts fix the static types used for overload resolution. rendererNetwork is used
        // only as an argument of bannerLoader.
        NetworkFactory rendererNetwork = new NetworkFactory((ValueProvider) contextFactory, this.mediationSignalProvider, (ValueProvider) scheduledExecutorProvider, this.rendererProvider, callbackComposite, this.requestBuilderProvider);
        // Draws together the signal, callback, listener, request builder, renderer and
        // module-config providers, and is the fifth argument of adLoaderProvider.
        BannerLoaderFactory bannerLoader = new BannerLoaderFactory(contextFactory, signalCollector, callbackComposite, this.listenerSetProvider, this.requestBuilderProvider, loadTimeProvider, this.rendererProvider, scheduledExecutorProvider, this.moduleConfigProvider, this.mediationSignalProvider, rendererNetwork, loaderProvider);
        IndexedProvider clockIndex19 = new IndexedProvider(scopedClock, 19);
        CachedProvider rolloutsMapping8 = CachedProvider.of(new MappedProvider(rolloutsProvider, 8));
        ProviderListBuilder clockListenerBuilder = ProviderList.builder(2, 0);
        clockListenerBuilder.addProvider(clockIndex19);
        clockListenerBuilder.addProvider(rolloutsMapping8);
        ProviderList clockListeners = clockListenerBuilder.build();
        CachedProvider clockListenerSet = CachedProvider.of(new SetWrapperFactory(clockListeners, 15));
        // Wraps a literal null through ofNullable and fills the seventh argument slot of
        // adLoaderProvider.
        InstanceProvider emptyInstance = InstanceProvider.ofNullable(null);
        SettingFactory contextSetting21 = new SettingFactory(contextFactory, 21);
        NetworkConfigFactory networkConfigFactory = component.networkConfigFactory;
        SettingFactory networkConfigSetting = new SettingFactory(networkConfigFactory, 22);
        NetworkClientFactory networkClientFactory = component.networkClientFactory;
        CachedProvider networkExecutorProvider = component.networkExecutorProvider;
        CachedProvider networkStateProvider = component.networkStateProvider;
        // One instance shared by networkChain and, through moduleNetworkChain, by networkAdapter,
        // so both paths hold the same object.
        NetworkFactory networkFactory = new NetworkFactory(contextFactory, networkClientFactory, networkConfigSetting, networkExecutorProvider, mediationProvider, networkStateProvider);
        ChainFactory networkChain = new ChainFactory(contextSetting21, networkFactory, 24);
        WrappedFactory moduleWrapper = new WrappedFactory(this.moduleBindingProvider, 3);
        ChainFactory moduleNetworkChain = new ChainFactory(moduleWrapper, networkFactory, 22);
        NetworkFactory networkAdapter = new NetworkFactory(contextFactory, this.bridgeHolder, moduleNetworkChain, scheduledExecutorProvider, configFactoryProvider, this.mediationSignalProvider);
        // Sized for its single Network entry. adapterChain pairs the resulting ProviderEntryMap
        // with eventListenerSet.
        LinkedHashMap adapterMap = CollectionHelper.newLinkedHashMap(1);
        adapterMap.put("Network", networkAdapter);
        ProviderEntryMap adapters = new ProviderEntryMap(adapterMap);
        ChainFactory adapterChain = new ChainFactory(adapters, eventListenerSet, 23);
        // Assembled last among the load-path providers because each of its eleven arguments must
        // exist first. Here the banner switcher, signals, settings, banner loader, clock
        // listeners, network chain, signal component, adapters and module config meet.
        this.adLoaderProvider = CachedProvider.of(new ComponentFactory(bannerSwitcher, this.bridgeHolder, signalCollector, settingsChain, bannerLoader, clockListenerSet, emptyInstance, networkChain, signalComponent, adapterChain, this.moduleConfigProvider));
        // From here on, statements only create small views over providers built above and store
        // them in fields. None of these fields is passed to another provider in this constructor.
        this.handlerEventProvider = new MappedProvider(this.handlerProvider, 20);
        // FactoryProvider is created with 20 and with 22 through 27 here and below, and once with
        // the AppContext instead of an integer, for appFactory.
        this.defaultFactory = new FactoryProvider(20);
        this.indexedEventProvider = new IndexedProvider(scopedClock, 15);
        this.handlerListenerProvider = new MappedProvider(this.handlerProvider, 18);
        // ContextualProvider over the same AppContext appears fifteen times in this constructor,
        // once for each integer from 0 to 14.
        this.contextEventProvider = new ContextualProvider(context, 5);
        this.moduleProvider = new ModuleProvider(moduleHolder);
        this.contextClickProvider = new ContextualProvider(context, 10);
        this.indexedClickProvider = new IndexedProvider(scopedClock, 14);
        this.clickProvider = CachedProvider.of(new MappedProvider(rolloutsProvider, 5));
        this.handlerClickProvider = new MappedProvider(this.handlerProvider, 24);
        this.contextImpressionProvider = new ContextualProvider(context, 1);
        this.indexedImpressionProvider = new IndexedProvider(scopedClock, 16);
        this.impressionProvider = CachedProvider.of(new MappedProvider(rolloutsProvider, 7));
        this.handlerImpressionProvider = new MappedProvider(this.handlerProvider, 25);
        this.contextLoadProvider = new ContextualProvider(context, 4);
        this.loadFactory = new FactoryProvider(24);
        this.adFactory = new FactoryProvider(26);
        this.contextAdProvider = new ContextualProvider(context, 13);
        this.indexedAdProvider = CachedProvider.of(new IndexedProvider(scopedClock, 17));
        this.adEventProvider = CachedProvider.of(new com.google.android.gms.internal.ads.i3(rendererRequest, 1));
        this.adMetadataProvider = CachedProvider.of(new MappedProvider(rolloutsProvider, 9));
        this.appEventProvider = CachedProvider.of(new MappedProvider(bindingProvider, 13));
        this.measurementWrapperProvider = CachedProvider.of(new WrappedFactory(this.measurementBindingProvider, 0));
        this.networkProvider = CachedProvider.of(new WrappedFactory(flaggedSignals, 5));
        this.contextVideoProvider = new ContextualProvider(context, 9);
        this.videoFactory = new FactoryProvider(22);
        MappedProvider handlerVideoMapping = new MappedProvider(this.handlerProvider, 23);
        ContextualProvider contextVideoBinding = new ContextualProvider(context, 12);
        ProviderListBuilder videoBuilder = ProviderList.builder(0, 2);
        videoBuilder.addCollectionProvider(handlerVideoMapping);
        videoBuilder.addCollectionProvider(contextVideoBinding);
        ProviderList videoListeners = videoBuilder.build();
        // The video listener set holds only two collection entries, handler view 23 and context
        // view 12, matching the builder size (0, 2).
        this.videoSetProvider = CachedProvider.of(new SetWrapperFactory(videoListeners, 14));
        this.contextPositionProvider = new ContextualProvider(context, 0);
        this.positionFactory = new FactoryProvider(27);
        this.contextAppProvider = new ContextualProvider(context, 3);
        // holder reaches four places: dataHolder, holderSelector for recursiveRenderer,
        // taggedProvider and holderProvider.
        this.taggedProvider = new TaggedProvider(holder);
        // bannerSource is used only here, paired with handlerProvider in the two-argument
        // MappedProvider constructor.
        this.bannerMappingProvider = new MappedProvider(bannerSource, this.handlerProvider);
        this.contextSizeProvider = new ContextualProvider(context, 6);
        this.appFactory = new FactoryProvider(context);
        this.appProvider = new AppProvider(context);
        this.contextStateProvider = new ContextualProvider(context, 7);
        this.paramsMappingProvider = new MappedProvider(this.paramsProvider, 27);
        this.holderProvider = new HolderProvider(holder);
        ContextualProvider contextStateBinding = new ContextualProvider(context, 8);
        ProviderListBuilder stateBuilder = ProviderList.builder(0, 1);
        stateBuilder.addCollectionProvider(contextStateBinding);
        ProviderList stateListeners = stateBuilder.build();
        // Wraps a one-entry list holding context view 8, using SetWrapperFactory 7.
        this.stateSetProvider = CachedProvider.of(new SetWrapperFactory(stateListeners, 7));
        this.stateFactory = new FactoryProvider(25);
        this.exposureFactory = new FactoryProvider(23);
    }
}
