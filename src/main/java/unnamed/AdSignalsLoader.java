/*
 * Builds the asynchronous signals result for one zzcbv request by chaining futures. The chain
 * starts with a future made from the request's d string, adds a stage given a FallbackLoader tied
 * to the binder caller's uid, then a ResultFunction transformation. An optional timeout follows
 * when a flag is on, and tracking and reporting hooks are attached along the way. Stages run on
 * executors held by the ExecutorHolder, on the AdConfig field, or on z2.h. The finished chain gets
 * a completion listener before it is returned.
 */
package unnamed;

import android.content.Context;
import android.os.Binder;

import com.google.android.gms.internal.ads.zzcbv;
import com.google.android.gms.internal.ads.zzehp;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Pattern;

public final class AdSignalsLoader implements SignalsLoader {
    /**
     * Group 1 captures everything after the fixed prefix.
     */
    public static final Pattern HTTP_ERROR_PATTERN = Pattern.compile("Received error HTTP response code: (.*)");
    public final Context context;
    public final ClientSettings signalsSource;
    public final AdConfig executorService;
    public final ConfigSource gmsSignals;
    public final TimeoutProvider timeoutProvider;
    public final ScheduledExecutorService scheduler;
    public final ExecutorHolder requestCreator;

    /**
     * Arguments arrive in a different order from the field declarations; requestCreator, third
     * here, supplies both the task and callback executors that load uses.
     */
    public AdSignalsLoader(Context context, ClientSettings signalsSource, ExecutorHolder requestCreator, AdConfig executorService, ScheduledExecutorService scheduledExecutorService, TimeoutProvider timeoutProvider, ConfigSource gmsSignals) {
        this.context = context;
        this.signalsSource = signalsSource;
        this.requestCreator = requestCreator;
        this.executorService = executorService;
        this.scheduler = scheduledExecutorService;
        this.timeoutProvider = timeoutProvider;
        this.gmsSignals = gmsSignals;
    }

    @Override
    public final PendingFuture load(zzcbv zzcbvVar) {
        com.google.android.gms.internal.ads.u6 sourceFuture;
        ExecutorHolder signalCreator = this.requestCreator;
        AdConfig executor = (AdConfig) signalCreator.callbackExecutor;
        String inputString = zzcbvVar.d;
        AdUtil client = ClockHolder.instance.adUtil;
        // The empty branch builds a zzehp directly, the same class later handed to a6.V with a
        // FallbackLoader. The other branch submits a DispatchTask to taskExecutor and pairs
        // ExecutionException with EXECUTION_FALLBACK on the callback executor.
        if (AdUtil.isEmpty(inputString)) {
            sourceFuture = com.google.android.gms.internal.ads.a6.v(new zzehp(1));
        } else {
            sourceFuture = com.google.android.gms.internal.ads.a6.V(((AdConfig) signalCreator.taskExecutor).submit(new DispatchTask(7, signalCreator, zzcbvVar)), ExecutionException.class, FallbackFunctions.EXECUTION_FALLBACK, executor);
        }
        com.google.android.gms.internal.ads.u6 chainedFuture = sourceFuture;
        // Binder.getCallingUid reflects the IPC being handled on the current thread, so the uid is
        // read here, before any work moves to an executor, and passed into FallbackLoader.
        int n = Binder.getCallingUid();
        CatchingFuture alternativeFuture = com.google.android.gms.internal.ads.a6.V(chainedFuture, zzehp.class, new FallbackLoader(signalCreator, zzcbvVar, n, 0), executor);
        // One RequestTracker is attached to the chain by track and handed again to report further
        // down.
        RequestTracker uiManager = RequestTracker.create(context, 11);
        EmptyObjectArray.track(alternativeFuture, uiManager);
        com.google.android.gms.internal.ads.u6 await = com.google.android.gms.internal.ads.a6.a0(alternativeFuture, new ResultFunction(5, this), this.executorService);
        // Optional timeout, switched on by a flag
        ConfigKey enabledValue = ConfigKeys.SIGNALS_TIMEOUT_ENABLED;
        AdsComponents components = AdsComponents.INSTANCE;
        if (((Boolean) components.flags.get(enabledValue)).booleanValue()) {
            // The seconds flag is read as an Integer and widened to long, so a value of 30 is
            // passed as 30 with TimeUnit.SECONDS. Both flags are read on every call, so a changed
            // flag affects the next load.
            long l = ((Integer) components.flags.get(ConfigKeys.SIGNALS_TIMEOUT_SECONDS)).intValue();
            // Reassigning await means report and the completion listener below attach to the timed
            // chain whenever the flag is on.
            await = com.google.android.gms.internal.ads.a6.V(com.google.android.gms.internal.ads.a6.X(await, l, TimeUnit.SECONDS, this.scheduler), TimeoutException.class, FallbackFunctions.TIMEOUT_FALLBACK, com.google.android.gms.internal.ads.z2.h);
        }
        EmptyObjectArray.report(await, this.gmsSignals, uiManager, false);
        CompletionCallback callback = new CompletionCallback(6, this);
        AdConfig listenerExecutor = com.google.android.gms.internal.ads.z2.h;
        // The listener is a CallbackRunnable wrapping the CompletionCallback, run on z2.h; the
        // returned future is the same one it observes.
        await.addListener(new CallbackRunnable(0, await, callback), listenerExecutor);
        return await;
    }
}
