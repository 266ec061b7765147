/*
 * Bundles many unrelated single-method callbacks into one class. The constructor captures a kind
 * code and two objects, and each interface method casts first and second to the types it needs; in
 * methods that serve several uses, kind picks the branch. The callbacks cover remote-config fetch
 * results and realtime connections, event-store batch loading and deletion, camera renderer format
 * and surface handoff, tab chip views, device info values and messaging token registration.
 * Instances chain into one another, as kind 11 builds a kind 12 dispatcher for the next task step.
 * The fields are final, so an instance carries only what it was built with, and a pair that does
 * not match the called method fails with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Trace;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;

import androidx.camera.core.processing.util.GLUtils;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.gms.cloudmessaging.RegisterRequest;
import com.google.android.gms.common.Feature;
import com.google.android.material.chip.Chip;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.categories.ui.AvatarCategoriesFragment;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.templates.ui.TemplatesFragment;

public final class TaskDispatcher
        implements TaskCompleteListener, IndexedConsumer, DeviceInfoCollector, TaskContinuation, SuccessHandler,
        Listener, AsyncTransform, ListenerDispatcher, ResultListener, DatabaseFunction, GuardedSection,
        SurfaceFunction, com.mbridge.msdk.config.component.load.downloader.database.c.a {
    /**
     * Picks the branch in methods that switch on it; onUpdate, onResult, applyTo, apply, onSuccess
     * and the entry callback ignore it.
     */
    public final int kind;
    /**
     * The two captured operands; their real types depend on kind and on which interface method is
     * invoked.
     */
    public final Object first;
    public final Object second;

    /**
     * Callers must pass objects whose types match the kind and the callback this instance is
     * registered for, since nothing is checked until the casts run.
     */
    public TaskDispatcher(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Same as the other constructor, but types the second operand as a String.
     */
    public TaskDispatcher(int i, Object obj, String s) {
        this.kind = i;
        this.second = s;
        this.first = obj;
    }

    @Override
    public void a(com.mbridge.msdk.config.component.load.downloader.database.b entry) {
        com.mbridge.msdk.config.component.load.downloader.core.g.a(
                (com.mbridge.msdk.config.component.load.downloader.core.g) this.first,
                (CountDownLatch) this.second,
                entry);
    }

    @Override
    public void onComplete(TaskResult task) {
        switch (this.kind) {
            case 10:
                ((FirebaseMessagingService) this.first).a((Intent) this.second);
                break;
            default:
                RemoteConfigManager2 manager = (RemoteConfigManager2) this.first;
                Function1 callback = (Function1) this.second;
                task.getClass();
                // On success the manager refreshes its values; on failure the task's exception is
                // logged. Either way the callback then receives the task's success flag.
                boolean successful = task.isSuccessful();
                if (successful) {
                    manager.updateRemoteValues();
                } else {
                    if (successful) {
                        UpdateHelper.notifyUpdated();
                        return;
                    }
                    Log.e("TAG_REMOTE_CONFIG", "RemoteConfiguration: fetchRemoteValues: Failure: ", task.getException());
                }
                // A null callback is allowed, in which case the outcome is only applied or logged.
                if (callback != null) {
                    callback.invoke(task.isSuccessful());
                    break;
                }
                break;
        }
    }

    @Override
    public void onUpdate(TransformInfo info) {
        SurfaceProcessorImpl processor = (SurfaceProcessorImpl) this.first;
        GLUtils.InputFormat format;
        // YUV input is chosen only when the stream is 10-bit HDR and the update carries a camera
        // transform; for example, HDR without a camera transform falls back to DEFAULT.
        if (((CaptureResult2) this.second).dynamicRange.is10BitHdr() && info.hasCameraTransform) {
            format = GLUtils.InputFormat.YUV;
        } else {
            format = GLUtils.InputFormat.DEFAULT;
        }
        GlRenderer renderer = processor.renderer;
        // Renderer state may only be touched once initialized and on its GL thread, so both are
        // checked before the format is compared.
        GlChecks.checkInitialized(renderer.initialized, true);
        GlChecks.checkGlThread(renderer.glThread);
        // Re-bind the external texture only when the input format actually changes
        if (renderer.inputFormat != format) {
            renderer.inputFormat = format;
            renderer.activateExternalTexture(renderer.externalTextureId);
        }
    }

    @Override
    public void onResult(Result result) {
        // Fans one result out to two listeners, first then second; if the first throws, the second
        // is not reached.
        ResultListener first = (ResultListener) this.first;
        ResultListener second = (ResultListener) this.second;
        first.onResult(result);
        second.onResult(result);
    }

    @Override
    public void forwardEvent(Event event) {
        // The incoming event is ignored and the stored object is forwarded instead: a ScrollEvent
        // for kind 14, a Closeable2 otherwise.
        switch (this.kind) {
            case 14:
                ((ListenerDispatcher) this.second).forwardEvent((ScrollEvent) this.first);
                break;
            default:
                ((ListenerDispatcher) this.second).forwardEvent((Closeable2) this.first);
                break;
        }
    }

    @Override
    public Object applyTo(Object first) {
        EventStore store = (EventStore) this.first;
        EventContext context = (EventContext) this.second;
        SQLiteDatabase database = (SQLiteDatabase) first;
        StoreConfig config = store.config;
        ArrayList list = store.loadEvents(database, context, config.loadBatchSize);
        // Fill the remaining batch with events of the other priorities
        for (Priority priority : Priority.values()) {
            if (priority != context.priority) {
                // Example: with loadBatchSize 200 and 150 events at the main priority, the next
                // priority may add up to 50; once the batch reaches 200 the loop stops early.
                int remaining = config.loadBatchSize - list.size();
                if (remaining <= 0) {
                    break;
                }
                list.addAll(store.loadEvents(database, context.withPriority(priority), remaining));
            }
        }
        HashMap map = new HashMap<>();
        // Builds the selection from the loaded ids, so ids 3, 7 and 9 give "event_id IN (3,7,9)".
        StringBuilder builder = new StringBuilder("event_id IN (");
        for (int i = 0; i < list.size(); i++) {
            builder.append(((PersistedEvent) list.get(i)).id);
            if (i < list.size() - 1) {
                builder.append(',');
            }
        }
        StringBuilder selection = builder.append(')');
        Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(),
                null, null, null, null);
        try {
            // Groups metadata rows by event id, with one set per id created on the first row seen
            // for it.
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                Set set = (Set) map.get(eventId);
                if (set == null) {
                    set = new HashSet<>();
                    map.put(eventId, set);
                }
                set.add(new Metadata(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            // Closing in finally releases the cursor even when a read throws.
            cursor.close();
        }
        // Attach the loaded metadata to each matching event
        ListIterator iterator = list.listIterator();
        while (iterator.hasNext()) {
            PersistedEvent persisted = (PersistedEvent) iterator.next();
            long id = persisted.id;
            // Events with no metadata rows stay in the list unchanged.
            if (!map.containsKey(id)) {
                continue;
            }
            EventBuilder eventBuilder = persisted.event.toBuilder();
            for (Metadata metadata : (Set<Metadata>) map.get(id)) {
                eventBuilder.addMetadata(metadata.name, metadata.value);
            }
            EventContext eventContext = persisted.context;
            EventRecord event = eventBuilder.build();
            // Replaces the element in place through the iterator, keeping the batch order, the id
            // and the context and swapping in the rebuilt event.
            iterator.set(new PersistedEvent(id, eventContext, event));
        }
        return list;
    }

    @Override
    public Object attachCompleter(androidx.concurrent.futures.b completer) {
        switch (this.kind) {
            case 0:
                // Kind 0 gives the stored future a SwitchRunnable built from the completer and
                // that future, and labels the attachment with the stored tag.
                kotlinx.coroutines.f future = (kotlinx.coroutines.b) this.first;
                String tag = (String) this.second;
                future.s(new SwitchRunnable(2, completer, future));
                return tag;
            case 20:
                CaptureResult2 repository = (CaptureResult2) this.first;
                ((AtomicReference) this.second).set(completer);
                return "SurfaceRequest-surface-recreation(" + repository.hashCode() + ")";
            default:
                ViewSession session = (ViewSession) this.first;
                Surface surface = (Surface) this.second;
                CoroutineMarker.debug("TextureViewImpl", "Surface set on Preview.");
                // By default the stored Surface is handed to the session's surface request on a
                // direct executor, and the callback adapter reports the outcome through the
                // completer.
                session.surfaceRequest.provideSurface(surface, ExecutorProvider.directExecutor(),
                        new CallbackAdapter(5, completer));
                return "provideSurface[request=" + session.surfaceRequest + " surface=" + surface + "]";
        }
    }

    @Override
    public void accept(TabEvent tab, int position) {
        boolean z = false;
        switch (this.kind) {
            case 1:
                AvatarCategoriesFragment fragment = (AvatarCategoriesFragment) this.first;
                List categories = (List) this.second;
                LayoutInflater inflater = fragment.getLayoutInflater();
                FragmentBinding binding = fragment.binding;
                binding.getClass();
                // Inflates without attaching to the tab layout, because the tab takes ownership of
                // the view through customView.
                View tabView = inflater.inflate(R.layout.item_tab, ((AvatarCategoriesBinding) binding).tabLayout, false);
                tabView.getClass();
                Chip chip = (Chip) tabView;
                // An out-of-range position or a null name yields an empty label, not an exception.
                AvatarCategory category = (AvatarCategory) CollectionUtils.getOrNull(position, categories);
                String name = category != null ? category.name : null;
                if (name == null) {
                    name = "";
                }
                chip.setText(name);
                chip.setCheckable(true);
                FragmentBinding bindingSelected = fragment.binding;
                bindingSelected.getClass();
                // The chip starts checked only for the tab layout's currently selected position.
                boolean selected = position == ((AvatarCategoriesBinding) bindingSelected).tabLayout.getSelectedTabPosition();
                chip.setChecked(selected);
                tab.customView = chip;
                // Pushes the new custom view into the tab's displayed view.
                tab.updateView();
                break;
            default:
                TemplatesFragment fragment2 = (TemplatesFragment) this.first;
                List templates = (List) this.second;
                LayoutInflater inflater2 = fragment2.getLayoutInflater();
                FragmentBinding binding2 = fragment2.binding;
                binding2.getClass();
                View tabView2 = inflater2.inflate(R.layout.item_tab, ((TemplatesBinding) binding2).tabLayout, false);
                // For templates the chip is looked up inside the inflated item, and the whole
                // inflated view, not only the chip, becomes the tab's custom view.
                Chip chip2 = (Chip) tabView2.findViewById(R.id.chip_Item_Tab);
                TemplateCategory template = (TemplateCategory) CollectionUtils.getOrNull(position, templates);
                // When the position has no template, the chip keeps its inflated text.
                if (template != null) {
                    chip2.setText(template.name);
                }
                tab.customView = tabView2;
                tab.updateView();
                break;
        }
    }

    @Override
    public Object execute() {
        Uploader holder = (Uploader) this.first;
        switch (this.kind) {
            case 23:
                Iterable iterable = (Iterable) this.second;
                EventStore dao = (EventStore) holder.eventStore;
                dao.getClass();
                // An empty id collection skips the statement entirely, so no DELETE runs without
                // ids.
                if (iterable.iterator().hasNext()) {
                    String sql = "DELETE FROM events WHERE _id in ".concat(EventStore.toIdList(iterable));
                    dao.getDatabase().compileStatement(sql).execute();
                }
                return null;
            default:
                // Each map entry pairs a log source name with a dropped count, and each count is
                // recorded against that name with the invalid-payload reason.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.second).entrySet()) {
                    EventStore healthStore = (EventStore) holder.healthStore;
                    long count = ((Integer) entry.getValue()).intValue();
                    String key = (String) entry.getKey();
                    healthStore.recordLogEventDropped(count, LogEventDropped.Reason.INVALID_PAYLOD, key);
                }
                return null;
        }
    }

    @Override
    public Object collectDeviceInfo(AdsService container) {
        switch (this.kind) {
            case 3:
                TraceHolder traceHolder = (TraceHolder) this.first;
                try {
                    Trace.beginSection((String) this.second);
                    return traceHolder.factory.collectDeviceInfo(container);
                } finally {
                    // Ending the section in finally keeps trace sections balanced even when the
                    // wrapped factory throws.
                    Trace.endSection();
                }
            default:
                Logger2 loggerProvider = (Logger2) this.first;
                Context context = (Context) container.get(Context.class);
                // Logger kinds 11 and 12 give the target and minimum SDK, 13 a device type, and
                // any other kind the installer package name; for example, kind 12 with
                // minSdkVersion 21 yields "21".
                int versionKind = loggerProvider.kind;
                String version = "";
                switch (versionKind) {
                    case 11: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            version = String.valueOf(applicationInfo.targetSdkVersion);
                        }
                        break;
                    }
                    case 12: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            version = String.valueOf(applicationInfo.minSdkVersion);
                        }
                        break;
                    }
                    case 13:
                        // Checks run in order and the first match wins: tv, watch, auto, then
                        // embedded only on API 26 and up; a device matching none leaves the value
                        // empty.
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            version = "tv";
                            break;
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            version = "watch";
                            break;
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            version = "auto";
                            break;
                        }
                        if (Build.VERSION.SDK_INT >= 26
                                && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            version = "embedded";
                        }
                        break;
                    default: {
                        // A null installer leaves the value as the empty string; otherwise the
                        // name is passed through safeValue.
                        String installerPackageName = context.getPackageManager()
                                .getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            version = FirebaseCommonRegistrar.safeValue(installerPackageName);
                        }
                        break;
                    }
                }
                return new LibraryVersion((String) this.second, version);
        }
    }

    @Override
    public ListenableResult apply(Object obj) {
        CapturePipeline pipeline = (CapturePipeline) this.first;
        ArrayList configs = (ArrayList) this.second;
        CapturedCallback d = (CapturedCallback) pipeline.callback;
        // Missing options fall back to quality 100 and rotation 0; the config list must not be
        // empty or get(0) throws.
        Integer quality = (Integer) ((CaptureRequestConfig) configs.get(0)).options
                .retrieveOption(CaptureRequestConfig.OPTION_JPEG_QUALITY, 100);
        Objects.requireNonNull(quality);
        int jpegQuality = quality;
        Integer rotation = (Integer) ((CaptureRequestConfig) configs.get(0)).options
                .retrieveOption(CaptureRequestConfig.OPTION_ROTATION, 0);
        Objects.requireNonNull(rotation);
        int rotationDegrees = rotation;
        VariantHolder variantHolder = ((ImageCaptureHost) d.target).variantHolder;
        // Without a variant holder no request is made and a failed result is returned at once.
        if (variantHolder != null) {
            SurfaceProcessorImpl processor = (SurfaceProcessorImpl) variantHolder.processor;
            androidx.concurrent.futures.b completer = new androidx.concurrent.futures.b();
            completer.c = new PendingFuture();
            CompleterFuture future = new CompleterFuture(completer);
            completer.b = future;
            completer.a = SnapshotResult.class;
            try {
                SnapshotRequest request = new SnapshotRequest(jpegQuality, rotationDegrees, completer);
                // Errors raised inside the processor reach the completer through the failure
                // handler, while errors thrown while submitting are caught below.
                processor.executeSafely(new ProcessorTask(22, processor, request), new FailureHandler(17, completer));
                completer.a = "DefaultSurfaceProcessor#snapshot";
            } catch (Exception e) {
                future.setException(e);
            }
            // The caller gets a non-cancellable view of the future, so cancelling it does not
            // cancel the snapshot.
            return FutureUtils.nonCancellable(future);
        }
        Exception e = new Exception("Failed to take picture: pipeline is not ready.");
        return new FailureResult(1, e);
    }

    @Override
    public Object then(TaskResult task) {
        int retry = 1;
        switch (this.kind) {
            case 5: {
                FetchHandler handler = (FetchHandler) this.first;
                Date fetchTime = (Date) this.second;
                // Records the fetch outcome under the metadata lock: success stores status -1 with
                // the fetch time, a throttled failure stores 2, and any other failure stores 1.
                if (task.isSuccessful()) {
                    ConfigMetadata metadata = (ConfigMetadata) handler.metadata;
                    synchronized (metadata.lock) {
                        metadata.prefs.edit().putInt("last_fetch_status", -1)
                                .putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
                    }
                } else {
                    // A failed task without an exception leaves the stored status untouched.
                    Exception e = task.getException();
                    if (e != null) {
                        boolean throttled = e instanceof FirebaseRemoteConfigFetchThrottledException;
                        ConfigMetadata metadata = (ConfigMetadata) handler.metadata;
                        Object lock = metadata.lock;
                        if (throttled) {
                            synchronized (lock) {
                                metadata.prefs.edit().putInt("last_fetch_status", 2).apply();
                            }
                        } else {
                            synchronized (lock) {
                                metadata.prefs.edit().putInt("last_fetch_status", 1).apply();
                            }
                        }
                    }
                }
                // Returns the incoming task unchanged so later steps in the chain see the same
                // outcome.
                return task;
            }
            case 6:
                // Kind 6 delegates to the handler's cache-expiry fetch, passing the stored map
                // along.
                return ((FetchHandler) this.first).fetchIfCacheExpired(task, 0L, (HashMap) this.second);
            case 7: {
                RealtimeHttpClient client = (RealtimeHttpClient) this.first;
                TaskResult connectionTask = (TaskResult) this.second;
                InputStream inputStream = null;
                InputStream errorStream = null;
                Integer responseCode = null;
                try {
                    // Kind 7 handles one realtime connection attempt; a failed connection task
                    // becomes an IOException so it follows the same path as a stream error.
                    if (!connectionTask.isSuccessful()) {
                        throw new IOException(connectionTask.getException());
                    }
                    client.connection = (HttpURLConnection) connectionTask.getResult();
                    inputStream = client.connection.getInputStream();
                    errorStream = client.connection.getErrorStream();
                    responseCode = client.connection.getResponseCode();
                    // A 200 response resets the retry budget to 8, clears the backoff, and starts
                    // listening for notifications on the connection.
                    if (responseCode == 200) {
                        synchronized (client) {
                            client.retriesRemaining = 8;
                        }
                        client.metadata.setBackoff(0, ConfigMetadata.NO_BACKOFF_TIME);
                        client.autoFetch = client.startAutoFetch(client.connection);
                        client.autoFetch.listenForNotifications();
                    }
                } catch (IOException e) {
                    // In the background the retry budget is reset and nothing is logged; in the
                    // foreground the failure is logged, and the finally block decides what
                    // follows.
                    if (client.inBackground) {
                        synchronized (client) {
                            client.retriesRemaining = 8;
                        }
                    } else {
                        Log.d("FirebaseRemoteConfig",
                                "Exception connecting to real-time RC backend. Retrying the connection...",
                                e);
                    }
                } finally {
                    // Streams are closed and connectionRunning cleared on every path before
                    // deciding whether to retry.
                    client.closeStreams(inputStream, errorStream);
                    synchronized (client) {
                        client.connectionRunning = false;
                    }
                    // Retrying stops when the client is in the background or when a response code
                    // exists that isRetryable rejects; an IOException before any code leaves retry
                    // on in the foreground.
                    if (client.inBackground || responseCode != null && !RealtimeHttpClient.isRetryable(responseCode)) {
                        retry = 0;
                    }
                    // Only an attempt still marked for retry moves the backoff time forward from
                    // now.
                    if (retry != 0) {
                        client.updateBackoffTime(new Date(System.currentTimeMillis()));
                    }
                    // A non-retried attempt with a code other than 200 propagates a server
                    // exception, with the message read from the error stream for 403 and the
                    // formatted code text otherwise; every other outcome, including a 200
                    // response, calls retryWhenBackoffEnds.
                    if (retry == 0 && responseCode != null && responseCode.intValue() != 200) {
                        String s = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                                responseCode);
                        String message = responseCode.intValue() == 403
                                ? RealtimeHttpClient.parseErrorMessage(client.connection.getErrorStream()) : s;
                        client.propagateError(new FirebaseRemoteConfigServerException(responseCode.intValue(), message, 0));
                    } else {
                        client.retryWhenBackoffEnds();
                    }
                }
                // Drops the connection and auto-fetch references so the next attempt starts
                // without them.
                client.connection = null;
                client.autoFetch = null;
                return TaskFactory.forResult(null);
            }
            case 11: {
                MessagingClient client = (MessagingClient) this.first;
                ExecutorService executor = (ExecutorService) this.second;
                TaskResult result;
                // Kind 11 passes a failure on as an exception task, substituting an
                // ExecutionException when the task carries none.
                if (!task.isSuccessful()) {
                    result = TaskFactory.forException(task.getException() != null ? task.getException()
                            : new ExecutionException(new RuntimeException("Unexpected Error")));
                } else {
                    String s = (String) task.getResult();
                    // On success the stored string is carried through two more steps: fetching the
                    // installation token on a new single-thread executor, a kind 12 registration,
                    // then the CapturedCallback on the stored executor.
                    result = ((InstallationsClient) (InstallationsApi) client.installations).getToken()
                            .continueWithTask(Executors.newSingleThreadExecutor(
                                    new NamedThreadFactory("Firebase-Messaging-Network-Io", 2)),
                                    new TaskDispatcher(12, (Object) client, (Object) s))
                            .continueWith(executor, new CapturedCallback(0, s));
                }
                return result;
            }
            // Kind 12 turns the installation token into a register request and runs it as an RPC
            // call, with the same failure substitution as kind 11.
            case 12: {
                MessagingClient client = (MessagingClient) this.first;
                String s = (String) this.second;
                AppInstance app = (AppInstance) client.app;
                TaskResult result;
                if (!task.isSuccessful()) {
                    result = TaskFactory.forException(task.getException() != null ? task.getException()
                            : new ExecutionException(new RuntimeException("Unexpected Error")));
                } else {
                    String token = ((TokenResult) task.getResult()).token;
                    // The app is checked for deletion before its options are read, so a deleted
                    // app fails here instead of sending stale values.
                    app.checkNotDeleted();
                    AppOptions options = app.options;
                    String apiKey = options.apiKey;
                    app.checkNotDeleted();
                    String appId = options.appId;
                    String senderId = AppIdentity.senderIdOf(app);
                    // The request combines the sender id, app id, API key, the string carried from
                    // kind 11 and the installation token.
                    RegisterRequest request = new RegisterRequest(senderId, appId, apiKey, s, token);
                    RpcApi rpc = (RpcClient) client.rpc;
                    CallBuilder builder = CallBuilder.builder();
                    builder.features = new Feature[]{MessagingFeatures.REGISTER};
                    builder.runner = new RpcTask(21, rpc, request);
                    builder.methodKey = 39001;
                    result = rpc.execute(0, builder.build());
                }
                return result;
            }
            default: {
                ScrollEvent deduplicator = (ScrollEvent) this.first;
                String key = (String) this.second;
                // Removes the finished request's key under the deduplicator's lock so a later
                // request for the same key starts a new call; the task is returned unchanged.
                synchronized (deduplicator) {
                    ((RequestMap) deduplicator.pendingRequests).remove(key);
                }
                return task;
            }
        }
    }

    @Override
    public TaskResult onSuccess(Object o) {
        // Ignores its argument: it caches a completed task holding the stored container under the
        // cache's lock and returns another completed task with the same container.
        ConfigCache cache = (ConfigCache) this.first;
        ConfigContainer container = (ConfigContainer) this.second;
        synchronized (cache) {
            cache.cachedTask = TaskFactory.forResult(container);
        }
        return TaskFactory.forResult(container);
    }
}
