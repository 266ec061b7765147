/*
 * Request handler that holds injected context, executor and component dependencies, accepts a
 * request only when its payload carries data, and passes each accepted request to a6.a0 as a
 * TaggedTask with tag 5 and the stored executor.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class AdSignalProvider implements AdRequestHandler {
    public final Context context;
    public final AdRendererComponent settings;
    public final Executor executor;
    public final StorageComponent storage;
    public final ClientSettings scheduler;
    public final ClockComponent clock;
    public final LoggerComponent logger;

    public AdSignalProvider(
            AdRendererComponent spb,
            Context context,
            Executor executor,
            StorageComponent storage,
            ClientSettings settings,
            ClockComponent clock,
            LoggerComponent logger) {
        this.context = context;
        // The spb argument is stored in the field named settings, and the settings argument in
        // scheduler, so match callers by position, not by name.
        this.settings = spb;
        this.executor = executor;
        this.storage = storage;
        this.scheduler = settings;
        this.clock = clock;
        this.logger = logger;
    }

    @Override
    public final boolean canHandle(SessionBundle streamingBehavior, com.google.android.gms.internal.ads.d4 adRequestParams) {
        AdPayload payload = adRequestParams.s;
        // A null payload or null payload data gives false instead of an exception.
        return (payload == null || payload.data == null) ? false : true;
    }

    @Override
    public final PendingFuture handle(SessionBundle streamingBehavior, com.google.android.gms.internal.ads.d4 adRequestParams) {
        return com.google.android.gms.internal.ads.a6.a0(FutureConstants.DEFAULT, new TaggedTask(5, this, streamingBehavior, adRequestParams), this.executor);
    }
}
