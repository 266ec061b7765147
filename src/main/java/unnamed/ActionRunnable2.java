/*
 * Runs one of many unrelated deferred actions on a single payload object. The integer kind is
 * fixed at construction and chooses the branch, and the payload is cast to whatever type that
 * branch expects. Most branches either report a failure or timeout to a listener, or move tasks
 * through schedulers and queues. Others register system callbacks, release service or connection
 * state, or refresh cached audio and app-set values. Kind 19 can create another instance with kind
 * 20, so one action may schedule a second one.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import java.net.HttpURLConnection;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ActionRunnable2 implements Runnable {
    /**
     * Kinds 0 to 28 have their own cases, and any other value runs the default branch.
     */
    public final int kind;
    /**
     * The payload's runtime type must match what the kind's case casts it to. A mismatch only
     * shows up as a ClassCastException when run is called, not when the object is built.
     */
    public final Object payload;

    public ActionRunnable2(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    /**
     * Always uses kind 27, and the boolean argument is ignored.
     */
    public ActionRunnable2(MeasurementTaskHolder holder, boolean z) {
        this.kind = 27;
        this.payload = holder;
    }

    @Override
    public final void run() {
        AdLoadListener listener;
        int i = this.kind;
        // Shared flag that must start false. Case 26 sets it when the hash thread is already
        // started, and the default branch sets it when running on the caller looper.
        boolean z = false;
        // Stays null unless case 13 actually removes its own entry from the scheduler map.
        ScheduledTask removedTask = null;
        switch (i) {
            case 0:
                ((com.google.android.gms.ads.internal.overlay.b) this.payload).v4();
                return;
            case 1:
                SignalCollector signalCollector = (SignalCollector) this.payload;
                // Holds the collector's monitor while reporting, so the timeout report cannot
                // interleave with other code synchronized on the same collector.
                synchronized (signalCollector) {
                    signalCollector.v4(3, "Signal collection timeout.");
                }
                return;
            case 2:
                listener = ((AdLoaderTask) this.payload).loader.listener;
                // A null listener means nothing happens. A RemoteException is logged and
                // swallowed, so a failed remote call never escapes run; cases 4, 8 and 12 follow
                // the same pattern.
                if (listener != null) {
                    try {
                        listener.onAdFailedToLoad(1);
                        return;
                    } catch (RemoteException e) {
                        AdLog.warn("Could not notify onAdFailedToLoad event.", e);
                        return;
                    }
                } else {
                    return;
                }
            case 3:
                ConfigKey configKey = ConfigKeys.TOPICS_SIGNAL_UNSAMPLED;
                AdsComponents adsComponents = AdsComponents.instance;
                Throwable throwable = (Throwable) this.payload;
                // The flag chooses between the unsampled and the normal reporter. Both receive the
                // same throwable, under different labels.
                if (((Boolean) adsComponents.flags.get(configKey)).booleanValue()) {
                    ClockHolder.instance.reporter.reportUnsampled("TopicsSignalUnsampled.fetchTopicsSignal", throwable);
                } else {
                    ClockHolder.instance.reporter.report("TopicsSignal.fetchTopicsSignal", throwable);
                }
                return;
            case 4:
                listener = ((AdLoadRequest) this.payload).listener;
                if (listener != null) {
                    try {
                        listener.onAdFailedToLoad(1);
                        return;
                    } catch (RemoteException e2) {
                        AdLog.warn("Could not notify onAdFailedToLoad event.", e2);
                        return;
                    }
                } else {
                    return;
                }
            case 5:
                ((LoadTimeoutTask) this.payload).listener.onFailure(CollectionToArrays.createError(6, null, null));
                return;
            case 6:
                ((RenderTimeoutTask) this.payload).listener.onFailure(CollectionToArrays.createError(6, null, null));
                return;
            case 7:
                ((SignalTask) this.payload).finish();
                return;
            case 8:
                InitializationCallbackBase initializationCallbackBase = ((InitializationTask) this.payload).callback;
                if (initializationCallbackBase != null) {
                    try {
                        initializationCallbackBase.onComplete(Collections.emptyList());
                        return;
                    } catch (RemoteException e3) {
                        AdLog.warn("Could not notify onComplete event.", e3);
                        return;
                    }
                } else {
                    return;
                }
            case 9:
                ((SignalTimeoutTask) this.payload).listener.onFailure(CollectionToArrays.createError(6, null, null));
                return;
            case 10:
                ((LoadTask) this.payload).finish();
                return;
            case 11:
                ((ConfigTimeoutTask) this.payload).listener.onFailure(CollectionToArrays.createError(6, null, null));
                return;
            case 12:
                RemoteAdListener adListener = (RemoteAdListener) this.payload;
                if (adListener != null) {
                    try {
                        adListener.onAdFailed(1);
                        return;
                    } catch (RemoteException e4) {
                        AdLog.error("#007 Could not call remote method.", e4);
                        return;
                    }
                } else {
                    return;
                }
            case 13:
                ScheduledTask scheduledTask = (ScheduledTask) this.payload;
                TaskScheduler scheduler = scheduledTask.scheduler;
                // The lookup and removal happen under the scheduler's lock, so only one caller can
                // claim an entry. If the entry is already gone, or the future was never set, the
                // task is not run.
                synchronized (scheduler) {
                    ScheduledFuture scheduledFuture = scheduledTask.future;
                    if (scheduledFuture != null) {
                        removedTask = (ScheduledTask) scheduler.tasks.remove(scheduledFuture);
                    }
                }
                if (removedTask != null) {
                    // The task runs on the executor after the lock is released, so it does not
                    // hold the scheduler's monitor.
                    scheduledTask.scheduler.executor.execute(scheduledTask.runnable);
                    return;
                }
                return;
            case 14:
                TaskScheduler taskScheduler = (TaskScheduler) this.payload;
                synchronized (taskScheduler) {
                    HashMap hashMap = taskScheduler.tasks;
                    // The keys are copied first because the loop removes entries and schedule may
                    // add new ones; iterating the live key set would fail with
                    // ConcurrentModificationException.
                    ArrayList arrayList = new ArrayList(hashMap.keySet());
                    int size = arrayList.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        ScheduledFuture future = (ScheduledFuture) arrayList.get(i2);
                        ScheduledTask entry = (ScheduledTask) hashMap.get(future);
                        // Futures that are already done are skipped and left in the map.
                        if (entry != null && future != null && !future.isDone()) {
                            // Passing false lets a task that is already running finish instead of
                            // being interrupted.
                            future.cancel(false);
                            hashMap.remove(future);
                            long currentTimeMillis = System.currentTimeMillis();
                            // The remaining delay is recomputed from the absolute due time. For
                            // example, 300 ms left gives 300, and a due time 1200 ms in the past
                            // is clamped to 0, so it runs immediately.
                            taskScheduler.schedule(Math.max(0, entry.dueTime - currentTimeMillis), entry.runnable);
                        }
                    }
                }
                return;
            case 15:
                VolumeMonitor volumeMonitor = (VolumeMonitor) this.payload;
                AtomicBoolean atomicBoolean = volumeMonitor.pending;
                AudioManager audioManager = volumeMonitor.audioManager;
                // Stream 3 is AudioManager.STREAM_MUSIC.
                int streamVolume = audioManager.getStreamVolume(3);
                int streamMaxVolume = audioManager.getStreamMaxVolume(3);
                float f = 0.0f;
                // If the maximum or the current volume is 0, the result stays 0, which avoids
                // dividing by zero. For example, 7 of 15 gives about 0.467, and any ratio above 1
                // is clamped to 1.
                if (streamMaxVolume > 0 && streamVolume > 0) {
                    f = ((float) streamVolume) / ((float) streamMaxVolume);
                    if (f > 1.0f) {
                        f = 1.0f;
                    }
                }
                atomicBoolean.set(false);
                Float valueOf = Float.valueOf(f);
                // getAndSet stores the new level and returns the old one. Listeners are notified
                // on the handler only when the level changed, and the stored value must already be
                // a non-null Float.
                if (((Float) volumeMonitor.volume.getAndSet(valueOf)).floatValue() != f) {
                    volumeMonitor.handler.post(new VolumeChangeNotifier(this, f));
                    return;
                }
                return;
            case 16:
                TaskQueueOwner queueOwner = ((TaskQueueClient) this.payload).queueOwner;
                // Each call wraps the owner in a new work item and appends it to the owner's
                // serial queue.
                QueuedTask queuedTask = new QueuedWork(queueOwner);
                SerialTaskQueue serialTaskQueue = (SerialTaskQueue) queueOwner.queue;
                queuedTask.queue = serialTaskQueue;
                ArrayDeque arrayDeque = (ArrayDeque) serialTaskQueue.pending;
                arrayDeque.add(queuedTask);
                // A task is started only when none is active, so at most one runs at a time. While
                // another is active, the new item waits in the deque.
                if (((QueuedTask) serialTaskQueue.active) == null) {
                    QueuedTask nextTask = (QueuedTask) arrayDeque.poll();
                    serialTaskQueue.active = nextTask;
                    if (nextTask != null) {
                        nextTask.executeOnExecutor((ThreadPoolExecutor) serialTaskQueue.executor);
                        return;
                    }
                    return;
                }
                return;
            case 17:
                LockedListenerCall listenerCall = (LockedListenerCall) this.payload;
                // The listener is invoked while holding the call's lock object.
                synchronized (listenerCall.lock) {
                    ((TouchListener) listenerCall.listener).handle();
                }
                return;
            case 18:
                ((HttpURLConnection) this.payload).disconnect();
                return;
            case 19:
                // Reads a delay from timerSource.e. If it is positive, a kind-20 instance is
                // handed to timer.e with that delay so that a() runs later. Otherwise a() runs
                // right away.
                com.google.android.gms.internal.ads.n5 timerSource = (com.google.android.gms.internal.ads.n5) this.payload;
                com.google.android.gms.internal.ads.q5 timer = (com.google.android.gms.internal.ads.q5) timerSource.a.e();
                long delay = timerSource.e;
                if (delay > 0) {
                    timer.e.a(delay, new ActionRunnable2(20, timer));
                    return;
                }
                timer.a();
                return;
            case 20:
                ((com.google.android.gms.internal.ads.q5) this.payload).a();
                return;
            case 21:
                ChannelScheduler channelScheduler = (ChannelScheduler) this.payload;
                // Schedules a kind-12 dispatcher, registers the returned handle under 53, and
                // keeps it in pendingHandle.
                TaskDispatcher taskDispatcher = new TaskDispatcher(12, channelScheduler);
                ScheduledHandle handle = channelScheduler.executor.schedule(taskDispatcher);
                channelScheduler.registry.register(53, handle);
                channelScheduler.pendingHandle = handle;
                return;
            case 22:
                NetworkMonitor networkMonitor = (NetworkMonitor) this.payload;
                CallbackDispatcher networkCallback = new CallbackDispatcher(6, networkMonitor);
                // Catching Throwable means any failure, such as a missing service, a
                // SecurityException or a method the platform lacks, leaves the callback
                // unregistered without surfacing an error.
                try {
                    Object systemService = networkMonitor.context.getSystemService("connectivity");
                    if (systemService == null) {
                        // This explicit exception is caught just below, so a null service simply
                        // ends the action.
                        throw new NullPointerException("null cannot be cast to non-null type android.net.ConnectivityManager");
                    }
                    ((ConnectivityManager) systemService).registerDefaultNetworkCallback(networkCallback);
                } catch (Throwable unused) {
                }
                return;
            case 23:
                AppOpsWatcher appOpsWatcher = (AppOpsWatcher) this.payload;
                ListenerDispatcher activeListener = new ListenerDispatcher(1, appOpsWatcher);
                // Same pattern as case 22: a null service or any failure to start watching is
                // swallowed.
                try {
                    Object systemService2 = appOpsWatcher.context.getSystemService("appops");
                    if (systemService2 == null) {
                        throw new NullPointerException("null cannot be cast to non-null type android.app.AppOpsManager");
                    }
                    ((AppOpsManager) systemService2).startWatchingActive(AppOpsWatcher.OPS, appOpsWatcher.executor, activeListener);
                } catch (Throwable unused2) {
                }
                return;
            case 24:
                // Unlinks the death recipient from the current service binder, so the service must
                // still be non-null here, then clears the service and the bound flag.
                ServiceConnectionManager linkedManager = (ServiceConnectionManager) ((RemoteServiceConnection) this.payload).manager;
                ((Variant) linkedManager.logger).log("unlinkToDeath");
                ((BoundService) linkedManager.service).asBinder().unlinkToDeath((BinderDeathRecipient) linkedManager.deathRecipient, 0);
                linkedManager.service = null;
                linkedManager.bound = false;
                return;
            case 25:
                ServiceConnectionManager connectionManager = (ServiceConnectionManager) this.payload;
                // Acts only while a service is set. It unbinds, clears the connection state, and
                // drops queued calls while holding the list's own monitor.
                if (((BoundService) connectionManager.service) != null) {
                    ((Variant) connectionManager.logger).log("Unbind from service.");
                    ((Context) connectionManager.context).unbindService((RemoteServiceConnection) connectionManager.connection);
                    connectionManager.bound = false;
                    connectionManager.service = null;
                    connectionManager.connection = null;
                    synchronized (((ArrayList) connectionManager.pendingCalls)) {
                        ((ArrayList) connectionManager.pendingCalls).clear();
                    }
                    return;
                }
                return;
            case 26:
                ContentFetcher contentFetcher = (ContentFetcher) this.payload;
                // Proceeds only if fetching is enabled on the fetcher, the global flag is on, and
                // the fetcher is not both attached and started.
                if (contentFetcher.enabled && ((!contentFetcher.isAttached() || !contentFetcher.isStarted()) && ((Boolean) ContentFlags.fetchEnabled.get()).booleanValue())) {
                    synchronized (contentFetcher.lock) {
                        // Without a main looper it returns without creating or starting the
                        // thread.
                        if (Looper.getMainLooper() == null) {
                            return;
                        }
                        ContentHashThread hashThread = contentFetcher.hashThread;
                        if (hashThread == null) {
                            hashThread = new ContentHashThread();
                            contentFetcher.hashThread = hashThread;
                        }
                        // The started check and set happen together under the thread's lock, so
                        // only one caller ever calls start; starting a Thread twice would throw
                        // IllegalThreadStateException.
                        synchronized (hashThread.lock) {
                            if (hashThread.started) {
                                z = true;
                            } else {
                                hashThread.started = true;
                            }
                        }
                        if (z) {
                            int i3 = AdLog.logLevel;
                            AdLog.debug("Content hash thread already started, quitting...");
                        } else {
                            hashThread.start();
                        }
                        // The info message is logged whether or not this call started the thread.
                        int i4 = AdLog.logLevel;
                        AdLog.info("start fetching content...");
                        return;
                    }
                }
                return;
            case 27:
                ((com.google.android.gms.measurement.internal.d) ((MeasurementTaskHolder) this.payload).service).J();
                return;
            case 28:
                Context context = ((com.google.android.gms.internal.appset.b) this.payload).a;
                // -1 is the default and means no last-use time was stored, so the ID never expires
                // here.
                long lastUsedTime = com.google.android.gms.internal.appset.b.b(context).getLong("app_set_id_last_used_time", -1L);
                long expiryTime;
                // The ID expires 390 days after it was last used
                if (lastUsedTime != -1L) {
                    expiryTime = lastUsedTime + 33696000000L;
                } else {
                    expiryTime = -1L;
                }
                // The ID is cleared only once now exceeds last use plus 33696000000 ms. For
                // example, a last use at time T expires at any time after T + 33696000000.
                if (expiryTime != -1L && System.currentTimeMillis() > expiryTime) {
                    // A failed commit is logged, not retried. The last-used time is still removed
                    // on its own afterward.
                    if (!com.google.android.gms.internal.appset.b.b(context).edit().remove("app_set_id").commit()) {
                        String packageName = String.valueOf(context.getPackageName());
                        Log.e("AppSet", packageName.length() != 0 ? "Failed to clear app set ID generated for App ".concat(packageName) : new String("Failed to clear app set ID generated for App "));
                    }
                    if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                        String packageName2 = String.valueOf(context.getPackageName());
                        Log.e("AppSet", packageName2.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(packageName2) : new String("Failed to clear app set ID last used time for App "));
                    }
                }
                return;
            default:
                com.google.android.gms.internal.ads.lb player = (com.google.android.gms.internal.ads.lb) this.payload;
                String device = ArrayUtil.DEVICE;
                int generateAudioSessionId = AudioManagerProvider.get(player.g).generateAudioSessionId();
                // generateAudioSessionId returns -1 (AudioManager.ERROR) on failure, and that is
                // stored as 0.
                if (generateAudioSessionId == -1) {
                    generateAudioSessionId = 0;
                }
                ThreadStateHolder stateHolder = player.B;
                HandlerWrapper ownerHandler = (HandlerWrapper) stateHolder.ownerHandler;
                Looper myLooper = Looper.myLooper();
                Object state;
                // On the owner's looper the owner's copy is read, otherwise the caller's copy.
                // checkState throws if the current looper is neither of the two.
                if (myLooper == ownerHandler.handler.getLooper()) {
                    state = stateHolder.ownerState;
                } else {
                    if (myLooper == ((HandlerWrapper) stateHolder.callerHandler).handler.getLooper()) {
                        z = true;
                    }
                    Assertions.checkState(z);
                    state = stateHolder.callerState;
                }
                // On a change, the caller copy is updated and the update is posted to the owner
                // only if its thread is still alive. J2 is then called twice with the new ID.
                if (((Integer) state).intValue() != generateAudioSessionId) {
                    Integer num = Integer.valueOf(generateAudioSessionId);
                    stateHolder.callerState = num;
                    UpdateDispatcher update = new UpdateDispatcher(22, stateHolder, num);
                    ownerHandler = (HandlerWrapper) stateHolder.ownerHandler;
                    if (ownerHandler.handler.getLooper().getThread().isAlive()) {
                        ownerHandler.post(update);
                    }
                    player.J2(1, 10, num);
                    player.J2(2, 10, num);
                    return;
                }
                return;
        }
    }
}
