/*
 * Builds and runs an ad component request in one of three variants, fixed by whichever constructor
 * was used and recorded in variant. Each constructor stores the same request info, shared
 * ComponentBuilder, BaseModule, callback and config, plus one extra module whose type depends on
 * the variant. buildComponent writes the call's settings, extras and a new RequestModule into the
 * shared builder and, behind feature flags, the config. It then copies the builder, builds the
 * variant's graph on the parent request info, takes a ComponentProvider from it and returns the
 * result of executing the request that provider creates.
 */
package unnamed;

import android.os.Bundle;

public final class AdComponentFactory extends ComponentFactory {
    /**
     * Set only by the constructor used: 0 for the TaggedHolder form, 1 for the SecondaryModule
     * form, 2 for the ExtraModule form, which buildComponent handles in its default branch.
     */
    public final int variant;

    public final ComponentConfig config;

    /**
     * Typed Object because it holds a different module type per variant; buildComponent casts it
     * back to the type that matches variant.
     */
    public final Object extraModule;

    public final BaseModule baseModule;

    public final RequestCallback requestCallback;

    public final RequestInfo module;

    /**
     * Shared across calls: every buildComponent call overwrites its settings, extras and request
     * module before copying it.
     */
    public final ComponentBuilder componentBuilder;

    /**
     * Nothing here rejects a null ExtraModule; the variant-2 path checks for null before attaching
     * it.
     */
    public AdComponentFactory(RequestInfo requestInfo, ComponentBuilder componentBuilder, BaseModule baseModule, ExtraModule extraModule, RequestCallback requestCallback, ComponentConfig config) {
        this.variant = 2;
        this.module = requestInfo;
        this.componentBuilder = componentBuilder;
        this.baseModule = baseModule;
        this.extraModule = extraModule;
        this.requestCallback = requestCallback;
        this.config = config;
    }

    public AdComponentFactory(RequestInfo requestInfo, ComponentBuilder componentBuilder, SecondaryModule secondaryModule, BaseModule baseModule, RequestCallback requestCallback, ComponentConfig config) {
        this.variant = 1;
        this.module = requestInfo;
        this.componentBuilder = componentBuilder;
        this.extraModule = secondaryModule;
        this.baseModule = baseModule;
        this.requestCallback = requestCallback;
        this.config = config;
    }

    public AdComponentFactory(RequestInfo requestInfo, TaggedHolder taggedHolder, ComponentBuilder componentBuilder, BaseModule baseModule, RequestCallback requestCallback, ComponentConfig config) {
        this.variant = 0;
        this.module = requestInfo;
        this.extraModule = taggedHolder;
        this.componentBuilder = componentBuilder;
        this.baseModule = baseModule;
        this.requestCallback = requestCallback;
        this.config = config;
    }

    @Override
    public final ComponentResult buildComponent(ClientSettings clientSettings, Bundle bundle, com.google.android.gms.internal.ads.d4 adapter, SessionBundle sessionBundle) {

        int i = this.variant;
        RequestInfo requestInfo = this.module;
        ComponentConfig componentConfig = this.config;
        Object obj = this.extraModule;
        RequestCallback callback = this.requestCallback;
        ComponentBuilder builder = this.componentBuilder;
        // The three branches fill the builder the same way and differ in the graph they build and
        // the modules they pass to it.
        switch (i) {
            case 0:
                builder.settings = clientSettings;
                builder.extras = bundle;
                builder.requestModule = new RequestModule(sessionBundle, adapter, callback, false);
                FlagKey configFlag = AdFlags.applyConfigFlag;
                AdsComponents components = AdsComponents.instance;
                // The config reaches the builder only while AdFlags.applyConfigFlag reads true;
                // otherwise the builder keeps whatever config it already had.
                if (((Boolean) components.flags.get(configFlag)).booleanValue()) {
                    builder.config = componentConfig;
                }
                RequestInfo parentInfo = requestInfo.parent;
                // Taken after the writes above so the copy carries this call's settings, extras,
                // request module and config.
                ComponentBuilder copiedBuilder = new ComponentBuilder(builder);
                TaggedHolder taggedHolder = (TaggedHolder) obj;
                OptionModule optionModule = new OptionModule(4, null);
                BaseModule baseModule = this.baseModule;
                // Both modules are passed with their class to IoUtils.checkFieldSet before the
                // graph is built from them.
                IoUtils.checkFieldSet(baseModule, BaseModule.class);
                IoUtils.checkFieldSet(taggedHolder, TaggedHolder.class);
                // Builds the tagged graph with a fresh OptionModule and ComponentOptions(11),
                // pulls a ComponentProvider from its providerFactory, and returns the result of
                // running the request that provider creates.
                ComponentProvider provider = (ComponentProvider) new TaggedComponent(parentInfo, optionModule, taggedHolder, new ComponentOptions(11), baseModule, copiedBuilder, new DispatchingCallback(), null, null).providerFactory.get();
                return provider.execute(provider.createRequest());

            case 1:
                builder.settings = clientSettings;
                builder.extras = bundle;
                builder.requestModule = new RequestModule(sessionBundle, adapter, callback, false);
                FlagKey configFlag2 = AdFlags.applyConfigFlag;
                AdsComponents components2 = AdsComponents.instance;
                if (((Boolean) components2.flags.get(configFlag2)).booleanValue()) {
                    builder.config = componentConfig;
                }
                RequestInfo parentInfo2 = requestInfo.parent;
                ComponentBuilder copiedBuilder2 = new ComponentBuilder(builder);
                SecondaryModule secondaryModule = (SecondaryModule) obj;
                BaseModule baseModule2 = this.baseModule;
                IoUtils.checkFieldSet(baseModule2, BaseModule.class);
                IoUtils.checkFieldSet(secondaryModule, SecondaryModule.class);
                // Same flow as variant 0, but through ServiceGraph with the SecondaryModule and no
                // OptionModule.
                ComponentProvider provider2 = (ComponentProvider) new ServiceGraph(parentInfo2, new ComponentOptions(11), baseModule2, copiedBuilder2, new DispatchingCallback(), secondaryModule, null, null).providerFactory.get();
                return provider2.execute(provider2.createRequest());
            default:
                builder.settings = clientSettings;
                builder.extras = bundle;
                builder.requestModule = new RequestModule(sessionBundle, adapter, callback, false);
                FlagKey extraFlag = AdFlags.applyExtraFlag;
                AdsComponents components3 = AdsComponents.instance;
                // Only variant 2 can attach its extra module, and only when applyExtraFlag is on
                // and the module is non-null.
                if (((Boolean) components3.flags.get(extraFlag)).booleanValue() && obj != null) {
                    ExtraModule extra = (ExtraModule) obj;
                    builder.extraModule = extra;
                }
                FlagKey configFlag3 = AdFlags.applyConfigFlag;
                if (((Boolean) components3.flags.get(configFlag3)).booleanValue()) {
                    builder.config = componentConfig;
                }
                RequestInfo parentInfo3 = requestInfo.parent;
                ComponentBuilder copiedBuilder3 = new ComponentBuilder(builder);
                BaseModule baseModule3 = this.baseModule;
                IoUtils.checkFieldSet(baseModule3, BaseModule.class);
                // DefaultGraph hands out its provider through createProvider instead of a
                // providerFactory field.
                ComponentProvider provider3 = new DefaultGraph(parentInfo3, new ComponentOptions(11), baseModule3, copiedBuilder3, new DispatchingCallback(), null, null).createProvider();
                return provider3.execute(provider3.createRequest());
        }
    }
}
