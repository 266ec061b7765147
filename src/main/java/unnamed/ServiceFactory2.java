/*
 * Creates one object per kind from two Provider2 inputs fixed at construction. Depending on the
 * case, each provider is either cast to ContextProvider or SettingsProvider and read, or asked to
 * create() a value, and the results go into a constructor. A provider of the wrong type for the
 * chosen kind fails with ClassCastException when create runs, not when the factory is built.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class ServiceFactory2 implements ObjectCreator {
    public final int kind;
    public final Provider2 first;
    public final Provider2 second;

    public ServiceFactory2(Provider2 first, Provider2 second, int i) {
        this.kind = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object create() {
        int i = this.kind;
        Provider2 second = this.second;
        Provider2 first = this.first;
        switch (i) {
            case 0:
                Context context = ((ContextProvider) first).getContext();
                // Cases 0 and 2 are the same: a StorageDelegate on the first provider's context,
                // named by the second provider's settings name.
                return new StorageDelegate(context, ((SettingsProvider) second).getSettings().name);
            case 1:
                // ServiceClient takes the created ClientHolder together with the whole settings
                // object rather than just its name.
                return new ServiceClient((ClientHolder) first.create(), ((SettingsProvider) second).getSettings());
            case 2:
                Context context2 = ((ContextProvider) first).getContext();
                return new StorageDelegate(context2, ((SettingsProvider) second).getSettings().name);
            case 3:
                CodeCacheManager codeCacheManager = (CodeCacheManager) first.create();
                FileLogLevel fileLogLevel = (FileLogLevel) second.create();
                // Cases 3 and 9 take a static BackgroundExecutor and pass it through
                // ProvisionChecks.verify before using it.
                BackgroundExecutor executor = com.google.android.gms.internal.ads.z2.a;
                ProvisionChecks.verify(executor);
                return new ScheduledFactory(codeCacheManager, fileLogLevel, executor);
            case 4:
                return new CompositeTokenProvider((TokenProvider) first.create(), (TokenStore) second.create());
            case 5:
                return new AmazonMemoryCache(((ContextProvider) first).getContext(), (TimestampProvider) second.create());
            case 6:
                return new ConfigDownloader(((ContextProvider) first).getContext(), (PriorityProvider) second.create());
            case 7:
                ScheduledService scheduledService = (ScheduledService) first.create();
                ScheduledExecutorService service = (ScheduledExecutorService) second.create();
                ConfigFlag flag = ConfigFlags.primaryTimeout;
                // Cases 7 and 8 differ only in the flag they read. The Integer flag value becomes
                // the TaskManager timeout, widened to long.
                long timeout = ((Integer) AdsRuntime.instance.flagReader.read(flag)).intValue();
                return new TaskManager(scheduledService, timeout, service);
            case 8:
                ScheduledService scheduledService2 = (ScheduledService) first.create();
                ScheduledExecutorService service2 = (ScheduledExecutorService) second.create();
                ConfigFlag flag2 = ConfigFlags.secondaryTimeout;
                long timeout2 = ((Integer) AdsRuntime.instance.flagReader.read(flag2)).intValue();
                return new TaskManager(scheduledService2, timeout2, service2);
            case 9:
                PriorityProvider priorityProvider = (PriorityProvider) first.create();
                BackgroundExecutor executor2 = com.google.android.gms.internal.ads.z2.a;
                ProvisionChecks.verify(executor2);
                Context context3 = ((ContextProvider) second).getContext();
                // Here the providers swap roles: first is created, and second supplies the
                // context.
                return new LoaderTask(3, priorityProvider, executor2, context3);
            case 10:
                ScheduledExecutorService service3 = (ScheduledExecutorService) first.create();
                ((ContextProvider) second).getContext();
                return new RepositoryImpl(7, service3);
            case 11:
                Context context4 = ((ContextProvider) first).getContext();
                return new FileCache(context4, ((CacheConfigProvider) second).create());
            // Kind 12 and every other unmatched value reach this default ApiKeyFactory case.
            default:
                Context context5 = ((ContextProvider) first).getContext();
                return new ApiKeyFactory(context5, (ApiKeySource) second.create());
        }
    }
}
