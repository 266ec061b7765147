/*
 * Starts asynchronous signal loads for string keys and sends each result to a completion handler
 * that runs on the configured executor. requestAll fans a list of keys out to requestSignals.
 * requestSignals picks a loader by whether a RequestContext is given, may open a trace, and then
 * attaches a listener to the returned future. The fields are set once in the constructor and
 * shared by every request.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class AdRequestLauncher {
    public final Context context;
    public final RequestLoader requestLoader;
    public final AdConfig executor;
    public final TimeSource timeSource;
    public final SignalCollector signalCollector;
    public final com.google.android.gms.internal.ads.h4 adRequestBuilder;
    public final ConfigStore config;

    public AdRequestLauncher(
            final Context context,
            final AdConfig executor,
            final RequestLoader requestLoader,
            final TimeSource timeSource,
            final SignalCollector signalCollector,
            final com.google.android.gms.internal.ads.h4 builderWrapper,
            final ConfigStore config) {
        super();
        this.context = context;
        this.executor = executor;
        this.requestLoader = requestLoader;
        this.timeSource = timeSource;
        this.signalCollector = signalCollector;
        this.adRequestBuilder = builderWrapper;
        this.config = config;
    }

    /**
     * Each element is cast to String as it is read, so a non-String element throws
     * ClassCastException; every key is loaded with no context, config source or listener.
     */
    public final void requestAll(final List list, final RequestContext requestContext) {
        for (final String s : (List<String>) list) {
            this.requestSignals(s, requestContext, null, null);
        }
    }

    public final void requestSignals(final String s, final RequestContext requestContext, final ConfigSource configSource, final ResultListener resultListener) {
        // Stays null unless both the h4 check and the TRACE_SIGNALS flag are on; a null trace is
        // still passed on to the completion handler.
        RequestTrace a = null;
        if (com.google.android.gms.internal.ads.h4.a()) {
            if ((boolean)AdFlags.TRACE_SIGNALS.get()) {
                a = RequestTrace.create(this.context, 14);
                a.begin();
            }
        }
        ObservableFuture futureResult;
        // With a context, loading goes through its SignalSource; without one, a LoadTask holding
        // this launcher and the key is submitted to requestLoader.
        if (requestContext != null) {
            final SignalSource signalSource = (SignalSource)requestContext.source;
            futureResult = new ConfigHolder2(signalSource, this.timeSource, this.requestLoader, this.signalCollector, this.config, 25).load(s);
        } else {
            final LoadTask task = new LoadTask(11, this, s);
            futureResult = this.requestLoader.submit(task);
        }
        int n = 29;
        final ExecutorHolder a2 = new ExecutorHolder(this, a, configSource, resultListener, n, false);
        final AdConfig executor = this.executor;
        final TaskRunnable2 runnable = new TaskRunnable2(0, futureResult, a2);
        futureResult.addListener(runnable, executor);
    }
}
