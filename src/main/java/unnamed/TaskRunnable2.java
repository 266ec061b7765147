/*
 * Multiplexes many unrelated one-shot jobs behind a single Runnable. A task id fixed at
 * construction selects a branch in run, and two untyped slots, target and argument, carry the
 * objects that branch casts to the types it needs. Jobs include delivering a future's outcome to a
 * callback, stopping an activity through reflection, loading a bitmap into a GL image view,
 * queueing ad requests and signals, building and wiring a JavaScript engine web view, and piping
 * bytes through a parcel file descriptor. Case 16 posts a new instance with id 15 to the UI
 * thread, so branches reach each other through new runnables rather than direct calls.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.client.zzr;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;
import org.wysaid.nativePort.CGEImageHandler;
import org.wysaid.view.ImageGLSurfaceView;

public final class TaskRunnable2 implements Runnable
{
    /**
     * First payload slot; each branch casts it to the type that branch expects, so a value that
     * does not match the task id throws ClassCastException when run executes.
     */
    public final Object target;
    /**
     * Second payload slot, cast per branch like target; in several branches it is the callback or
     * listener that receives the result.
     */
    public final Object argument;
    /**
     * Selects the branch in run; ids 0 to 28 each have their own case, and any other id runs the
     * stream copy in the default branch.
     */
    public final int taskId;

    /**
     * Always produces task 7, which passes the script and web view to AppInfo.applyToWebView; the
     * AppInfo parameter is not stored.
     */
    public TaskRunnable2(AppInfo appInfo, WebView webView, String script) {
        this.taskId = 7;
        this.target = webView;
        this.argument = script;
    }

    // Stores the two values in reverse order; the flag only selects this overload.
    public TaskRunnable2(int taskId, Object argument, Object target, boolean reversed) {
        this.taskId = taskId;
        this.argument = argument;
        this.target = target;
    }

    /**
     * Main form, with target before argument as run casts them; case 16 uses it to post the
     * HTML-loading task with id 15.
     */
    public TaskRunnable2(int taskId, Object target, Object argument) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (taskId) {
            case 0:
            {
                ResultCallback callback = (ResultCallback) argument;
                PendingFuture future = (PendingFuture) target;
                // When the future is a v6, a non-null Throwable from its c method goes straight to
                // onFailure and no value is read.
                if (future instanceof com.google.android.gms.internal.ads.v6) {
                    Throwable failure = ((com.google.android.gms.internal.ads.v6) future).c();
                    if (failure != null) {
                        callback.onFailure(failure);
                        return;
                    }
                }
                Object value;
                try {
                    value = com.google.android.gms.internal.ads.a6.l0(future);
                }
                catch (ExecutionException throwable) {
                    callback.onFailure(throwable.getCause());
                    return;
                }
                catch (Throwable throwable) {
                    callback.onFailure(throwable);
                    return;
                }
                // onSuccess is reached only when the read did not throw, so this branch never
                // calls both onSuccess and onFailure.
                callback.onSuccess(value);
                return;
            }
            case 1:
            {
                Object token = argument;
                Object activityThread = target;
                try {
                    // Prefers the reflective method that also takes a reason string; only when it
                    // was not found does it fall back to the shorter form with the token and a
                    // false flag.
                    Method stopWithReason = RecreationHelper.performStopWithReason;
                    if (stopWithReason != null) {
                        stopWithReason.invoke(activityThread, token, Boolean.FALSE, "AppCompat recreation");
                    }
                    else {
                        RecreationHelper.performStop.invoke(activityThread, token, Boolean.FALSE);
                    }
                }
                catch (RuntimeException ex) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown; subclasses or other messages are swallowed silently, and any other
                    // Throwable, such as a reflection failure, is only logged.
                    if (ex.getClass() == RuntimeException.class && ex.getMessage() != null
                            && ex.getMessage().startsWith("Unable to stop")) {
                        throw ex;
                    }
                }
                catch (Throwable t) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t);
                }
                return;
            }
            case 2:
                ((QueuedEvent) argument).receiver.restore((Bundle) target);
                return;
            case 3:
                ((AdListener) target).onError((Ad) argument, new AdError(-1, "Can't load Audience Network Dex. Please, check that audience_network folder is inside of assets folder."));
                return;
            case 4:
            {
                ImageGLSurfaceView surfaceView = (ImageGLSurfaceView) argument;
                CGEImageHandler handler = surfaceView.a;
                // With a null handler field there is nothing to load into, so the branch only logs
                // and stops.
                if (handler == null) {
                    Log.e("libCGE_java", "set image after release!!");
                }
                else {
                    Bitmap source = (Bitmap) target;
                    Bitmap.Config config = source.getConfig();
                    Bitmap.Config argb = Bitmap.Config.ARGB_8888;
                    // A bitmap in any other config is copied to an immutable ARGB_8888 bitmap
                    // first; for example, an RGB_565 source is converted, while an ARGB_8888
                    // source is passed on without copying.
                    Bitmap bitmap = config != argb ? source.copy(argb, false) : source;
                    // The view's a method and requestRender are called only when native init
                    // returns true; false just logs and leaves the view as it was.
                    if (handler.nativeInitWithBitmap(handler.a, bitmap)) {
                        surfaceView.a();
                        surfaceView.requestRender();
                    }
                    else {
                        Log.e("libCGE_java", "setImageBitmap: init handler failed!");
                    }
                }
                return;
            }
            case 5:
                ((CameraCallbackTarget) argument).attachDispatcher((ExecutorDispatcher) target);
                return;
            case 6:
                ((AnimatableContent) target).bindProgress((ProgressTarget) argument);
                return;
            case 7:
                AppInfo.applyToWebView((WebView) target, (String) argument);
                return;
            case 8:
            {
                AdLoader3 loader = (AdLoader3) target;
                AdRequestConfig2 adRequestConfig2 = (AdRequestConfig2) argument;
                // A RemoteException from the loader service is logged as a warning and not
                // rethrown, so the request is dropped.
                try {
                    loader.loaderService.loadAd(AdRequestFactory.build(loader.context, adRequestConfig2));
                }
                catch (RemoteException ex) {
                    AdLog.warn("Failed to load ad.", ex);
                }
                return;
            }
            case 9:
            {
                SignalSource source = (SignalSource) target;
                // Only the first element of the event array is used, and a null there does
                // nothing; the entry is added at the front of the pending queue while holding the
                // queue object's monitor.
                SignalEvent event = ((SignalEvent[]) argument)[0];
                if (event != null) {
                    SignalQueue queue = source.pendingQueue;
                    SignalEntry entry = com.google.android.gms.internal.ads.a6.h(event);
                    synchronized (queue) {
                        queue.entries.addFirst(entry);
                    }
                }
                return;
            }
            case 10:
            {
                BillingConnection connection = (BillingConnection) target;
                BillingOutcome outcome = (BillingOutcome) argument;
                PurchasesListener listener = (PurchasesListener) connection.listenerHolder.listener;
                BillingClientBuilder holder = connection.listenerHolder;
                // The listener is read from the holder once for the null check and again for the
                // call, and the purchase list passed is null; with no listener the outcome is not
                // delivered.
                if (listener != null) {
                    ((PurchasesListener) holder.listener).onPurchasesUpdated(outcome, null);
                }
                else {
                    com.google.android.gms.internal.play_billing.a.i("BillingClient", "No valid listener is set in BroadcastManager");
                }
                return;
            }
            case 11:
                // If put is interrupted, the request is not queued, and the thread's interrupt
                // status is set again so code higher up the stack can still see it.
                try {
                    ((RequestDispatcher) argument).queue.put((PendingRequest) target);
                }
                catch (InterruptedException ex) {
                    Thread.currentThread().interrupt();
                }
                return;
            case 12:
                ((JavascriptBridge) ((BridgeHolder) target).bridge).webView.evaluateJavascript((String) argument, null);
                return;
            case 13:
            {
                ContentFetcher fetcher = (ContentFetcher) argument;
                View view = (View) target;
                try {
                    ContentSnapshot snapshot = new ContentSnapshot(fetcher.sampleSize, fetcher.maxWords, fetcher.maxTextLength, fetcher.minTextLength, fetcher.maxImages, fetcher.maxSignals, fetcher.depthLimit, fetcher.trimLength);
                    // The application comes from the tracked activity state, read under that
                    // state's content lock; with no tracker it stays null and the tag check below
                    // is skipped.
                    StateHolder activityState = ClockHolder.instance.activityState;
                    Application application = null;
                    synchronized (activityState.content) {
                        ActivityTracker tracker = (ActivityTracker) activityState.tracker;
                        if (tracker != null) {
                            application = tracker.application;
                        }
                    }
                    if (application != null) {
                        String contentTag = fetcher.contentTag;
                        // When a content tag is set, a view whose tag, under the resource id named
                        // by the configured flag, equals it is skipped entirely, and no snapshot
                        // is collected.
                        if (!TextUtils.isEmpty(contentTag)) {
                            Resources resources = application.getResources();
                            ConfigKey tagIdKey = ConfigKeys.contentTagIdName;
                            String tag = (String) view.getTag(resources.getIdentifier((String) AdsComponents.instance.flags.get(tagIdKey), "id", application.getPackageName()));
                            if (tag != null && tag.equals(contentTag)) {
                                return;
                            }
                        }
                    }
                    FetchResult result = fetcher.collect(view, snapshot);
                    snapshot.finish();
                    // A snapshot is kept only if it found text or images. One with images is
                    // always offered. A text-only one needs a non-zero content length and is
                    // offered only when the pending list does not already contain it.
                    if (result.textCount != 0 || result.imageCount != 0) {
                        int imageCount = result.imageCount;
                        if (imageCount != 0 || snapshot.contentLength != 0) {
                            if (imageCount == 0) {
                                BufferPool pool = fetcher.snapshots;
                                synchronized (pool.lock) {
                                    if (((LinkedList) pool.pending).contains(snapshot)) {
                                        return;
                                    }
                                }
                            }
                            fetcher.snapshots.offer(snapshot);
                        }
                    }
                }
                catch (Exception ex) {
                    int level = AdLog.logLevel;
                    AdLog.warn("Exception in fetchContentOnUIThread", ex);
                    ClockHolder.instance.errorReporter.report("ContentFetchTask.fetchContent", ex);
                }
                return;
            }
            case 14:
            {
                boolean enabled = (Boolean) AdsComponents.instance.flags.get(ConfigKeys.clearcutEnabled);
                Context context = (Context) argument;
                StateHolder holder = (StateHolder) target;
                // With the flag off, nothing is loaded and the holder is left as it was.
                if (enabled) {
                    Object clearcut = null;
                    try {
                        IBinder binder = (IBinder) CoroutineLauncher.forContext(context).instantiate("com.google.android.gms.ads.clearcut.DynamiteClearcutLogger");
                        int version = BaseEntry.version;
                        // With a null binder, clearcut stays null; holder.content is then set to
                        // null, and initialize on it lands in the NullPointerException catch
                        // without setting ready.
                        if (binder != null) {
                            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.clearcut.IClearcut");
                            // A local interface of the expected type is used directly; otherwise
                            // the binder is wrapped in a proxy for the named interface.
                            if (queryLocalInterface instanceof BaseInterface) {
                                clearcut = (BaseInterface) queryLocalInterface;
                            }
                            else {
                                clearcut = new RemoteProxy(binder, "com.google.android.gms.ads.clearcut.IClearcut", 4);
                            }
                        }
                    }
                    catch (Exception ex) {
                        // A load failure returns before the holder is touched.
                        AdLog.info("Cannot dynamite load clearcut");
                        return;
                    }
                    try {
                        holder.content = clearcut;
                        ((RemoteProxy) (BaseInterface) holder.content).initialize(new AdWrapper(context));
                        // ready becomes true only after initialize returns without throwing.
                        holder.ready = true;
                    }
                    catch (zzr | RemoteException | NullPointerException ex) {
                        AdLog.info("Cannot dynamite load clearcut");
                    }
                }
                return;
            }
            case 15:
            {
                JavascriptEngine engine = (JavascriptEngine) target;
                String data = (String) argument;
                EventMessage webView = engine.webView;
                // With no web view on the engine, the data is not loaded.
                if (webView != null) {
                    webView.loadData(data, "text/html", "UTF-8");
                }
                return;
            }
            case 16:
            {
                EngineLoadCallback callback = (EngineLoadCallback) argument;
                JavascriptEngineFactory factory = (JavascriptEngineFactory) target;
                ClockHolder.instance.getClass();
                // This start time and the args list are shared with the ready, jsLoaded and
                // timeout tasks created below.
                long currentTimeMillis = System.currentTimeMillis();
                ArrayList args = new ArrayList();
                JavascriptEngine engine;
                try {
                    AdLog.debug("loadJavascriptEngine > Before createJavascriptEngine");
                    Context context = factory.context;
                    VersionInfoParcel versionInfo = factory.versionInfo;
                    engine = new JavascriptEngine();
                    EventMessage eventMessage = engine.webView = ComponentFactoryArgs.createWebView(context, new AdViewSize(0, 0, 0), "", false, false, null, null, versionInfo, null, null, new WebViewMetrics(), null, null, null, null, null);
                    eventMessage.getView().setWillNotDraw(true);
                    AdLog.debug("loadJavascriptEngine > After createJavascriptEngine");
                }
                catch (Throwable t) {
                    int level = AdLog.logLevel;
                    AdLog.warn("Error creating webview.", t);
                    AdsComponents components = AdsComponents.instance;
                    // Failure handling is chosen by flags in order: the first sends the error to
                    // the callback with a label; otherwise the second reports it once and the
                    // fallback reports it every time, both then calling fail.
                    if ((Boolean) components.flags.get(ConfigKeys.reportEngineFailureToCallback)) {
                        callback.failWithError("SdkJavascriptFactory.loadJavascriptEngine.createJavascriptEngine", t);
                        return;
                    }
                    if ((Boolean) components.flags.get(ConfigKeys.reportEngineFailureOnce)) {
                        ClockHolder.instance.errorReporter.reportOnce("SdkJavascriptFactory.loadJavascriptEngine", t);
                        callback.fail();
                        return;
                    }
                    ClockHolder.instance.errorReporter.report("SdkJavascriptFactory.loadJavascriptEngine", t);
                    callback.fail();
                    return;
                }
                AdLog.debug("loadJavascriptEngine > Before setting new engine loaded listener");
                EngineReadyTask readyTask = new EngineReadyTask(factory, args, currentTimeMillis, callback, engine);
                EventMessage engineView = engine.webView;
                if (engineView != null) {
                    engineView.getClient().loadedListener = new RunnableListener(2, readyTask);
                }
                AdLog.debug("loadJavascriptEngine > Before registering GmsgHandler for /jsLoaded");
                engine.registerHandler("/jsLoaded", new JsLoadedHandler(factory, currentTimeMillis, callback, engine));
                // The reference is created empty and filled after the handler exists, because the
                // handler takes the reference in its constructor; afterwards each points at the
                // other.
                HandlerReference reloadReference = new HandlerReference(3);
                ReloadRequestHandler reloadHandler = new ReloadRequestHandler(factory, engine, reloadReference);
                reloadReference.handler = reloadHandler;
                AdLog.debug("loadJavascriptEngine > Before registering GmsgHandler for /requestReload");
                // The reload handler is registered unless the gms-only flag is set and this app's
                // package is not com.google.android.gms.
                if (!(Boolean) EngineFlags.reloadHandlerGmsOnly.get() || TextUtils.equals(factory.context.getPackageName(), "com.google.android.gms")) {
                    engine.registerHandler("/requestReload", reloadHandler);
                }
                final String c = factory.scriptSource;
                AdLog.debug("loadJavascriptEngine > javascriptPath: " + c);
                // The script source picks the loader. A path ending in .js is wrapped in a minimal
                // page that includes it, so "a.js" gives a script tag with src a.js. Text starting
                // with <html> is loaded as it is through task 15. Anything else goes to the
                // wrapper task.
                if (c.endsWith(".js")) {
                    AdLog.debug("loadJavascriptEngine > Before newEngine.loadJavascript");
                    AdLog.debug("loadJavascript on adWebView from path: " + c);
                    String html = "<!DOCTYPE html><html><head><script src=\"" + c + "\"></script></head><body></body></html>";
                    JavascriptEngine.runOnUiThread(new WebViewTask(15, engine, html));
                    AdLog.debug("loadJavascriptEngine > After newEngine.loadJavascript");
                }
                else if (c.startsWith("<html>")) {
                    AdLog.debug("loadJavascriptEngine > Before newEngine.loadHtml");
                    AdLog.debug("loadHtml on adWebView from html");
                    JavascriptEngine.runOnUiThread(new TaskRunnable2(15, engine, c));
                    AdLog.debug("loadJavascriptEngine > After newEngine.loadHtml");
                }
                else {
                    AdLog.debug("loadJavascriptEngine > Before newEngine.loadHtmlWrapper");
                    AdLog.debug("loadHtmlWrapper on adWebView from path: " + c);
                    JavascriptEngine.runOnUiThread(new DispatchTask(16, engine, c));
                    AdLog.debug("loadJavascriptEngine > After newEngine.loadHtmlWrapper");
                }
                AdLog.debug("loadJavascriptEngine > Before calling ADMOB_UI_HANDLER.postDelayed");
                Handler handler = UiThread.handler;
                EngineTimeoutTask timeoutTask = new EngineTimeoutTask(factory, callback, engine, args, currentTimeMillis, 0);
                // The timeout task is posted on the UI handler with the flag's millisecond delay,
                // whatever the outcome of the load posted above.
                handler.postDelayed(timeoutTask, ((Integer) AdsComponents.instance.flags.get(ConfigKeys.engineLoadTimeoutMs)).intValue());
                return;
            }
            case 17:
            {
                byte[] src = (byte[]) argument;
                ParcelFileDescriptor.AutoCloseOutputStream destination = (ParcelFileDescriptor.AutoCloseOutputStream) target;
                DataOutputStream out = null;
                try {
                    out = new DataOutputStream(destination);
                    // Writes a 4-byte big-endian length before the bytes, so the reader must read
                    // the int first; for example, a 10-byte array becomes 14 bytes on the stream.
                    out.writeInt(src.length);
                    out.write(src);
                }
                catch (IOException ex) {
                    int level = AdLog.logLevel;
                    AdLog.warn("Error transporting the ad response", ex);
                    ClockHolder.instance.errorReporter.report("LargeParcelTeleporter.pipeData.1", ex);
                }
                finally {
                    // Once the wrapper exists, it is the one handed to closeQuietly, since closing
                    // a DataOutputStream closes the stream beneath it; otherwise the destination
                    // is handed over directly.
                    if (out == null) {
                        IoHelper.closeQuietly(destination);
                    }
                    else {
                        IoHelper.closeQuietly(out);
                    }
                }
                return;
            }
            case 18:
            {
                Context context = (Context) target;
                InitCallback callback = (InitCallback) argument;
                // The audio manager is stored in the static field before the callback runs, so it
                // is set by the time onInitialized is called.
                ViewHelper.audioManager = (AudioManager) context.getSystemService("audio");
                callback.onInitialized();
                return;
            }
            case 19:
            {
                // Under the session's lock, the overlay is handed to a background task only when
                // both field f and field d are set. f is then cleared and the web view's session
                // is set to null, so a second run does nothing.
                ResultRelay relay = new ResultRelay(5, (ResultTarget) target);
                com.google.android.gms.internal.ads.w3 session = (com.google.android.gms.internal.ads.w3) argument;
                synchronized (session) {
                    OverlaySession overlay = session.f;
                    if (overlay != null) {
                        EventMessage webView = session.d;
                        if (webView != null) {
                            BackgroundRunner runner = ClockHolder.instance.backgroundRunner;
                            BackgroundRunner.execute(new DispatchTask(27, overlay, relay));
                            session.f = null;
                            webView.attachSession(null);
                        }
                    }
                }
                return;
            }
            case 20:
                com.google.android.gms.internal.ads.z2.f.execute(new DispatchTask(21, (TaskScheduler) target, (Runnable) argument));
                return;
            case 21:
            {
                JSONObject event = (JSONObject) target;
                String json = event.toString();
                int length = json.length();
                // The builder is sized to the JSON length plus 31, the exact length of the fixed
                // prefix and the closing parenthesis; for example, a 20-character JSON gives
                // capacity 51.
                String message = TextJoiner.join(new StringBuilder(length + 31), "Calling AFMA_updateActiveView(", json, ")");
                int level = AdLog.logLevel;
                AdLog.info(message);
                ((EventMessage) argument).dispatchEvent("AFMA_updateActiveView", event);
                return;
            }
            case 22:
            {
                EventSubscriber subscriber = (EventSubscriber) target;
                Object event = argument;
                // A subscriber that throws does not break the caller; the error is reported once
                // and logged.
                try {
                    subscriber.deliver(event);
                }
                catch (Throwable throwable) {
                    ClockHolder.instance.errorReporter.reportOnce("EventEmitter.notify", throwable);
                    AdLog.error("Event emitter exception.", throwable);
                }
                return;
            }
            case 23:
                ((com.google.android.gms.internal.ads.o3) target).h((AdViewHost) argument);
                return;
            case 24:
            {
                SignalInfo signalInfo = (SignalInfo) target;
                Long startTime = (Long) argument;
                ClockHolder.instance.getClass();
                // Records elapsed realtime since the given start under the key cld_r, so the start
                // must also come from SystemClock.elapsedRealtime; for example, start 1000 and now
                // 1250 records 250.
                SignalRecorder.recordDuration(signalInfo, "cld_r", SystemClock.elapsedRealtime() - startTime);
                return;
            }
            case 25:
            {
                RemoteResultCallback callback = (RemoteResultCallback) argument;
                ResultSource source = (ResultSource) target;
                try {
                    callback.onResult(source.build());
                }
                catch (RemoteException ex) {
                    int level = AdLog.logLevel;
                    AdLog.warn("", ex);
                }
                return;
            }
            case 26:
                // Tracking happens only when both the config flag and the feature switch are on.
                if ((Boolean) AdsComponents.instance.flags.get(ConfigKeys.viewTrackingEnabled) && IoHelper.features.enabled) {
                    View view = (View) argument;
                    ((ViewTracker) target).track(view);
                }
                return;
            case 27:
            {
                // Each run registers a new receiver for connectivity changes on the given context,
                // tied to the target monitor.
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                IndexedReceiver receiver = new IndexedReceiver(5, (NetworkMonitor) target);
                ((Context) argument).registerReceiver(receiver, filter);
                return;
            }
            case 28:
            {
                AdEventRelay relay = (AdEventRelay) target;
                zze error = (zze) argument;
                relay.listener.onAdFailed(error);
                return;
            }
            default:
            {
                // Any id outside 0 to 28 lands here: the input is copied into the descriptor
                // through an auto-close stream, so closing that stream also closes the descriptor.
                ParcelFileDescriptor destination = (ParcelFileDescriptor) argument;
                InputStream input = (InputStream) target;
                // Copy failures are ignored; both streams are always closed.
                try (InputStream source = input;
                     OutputStream output = new ParcelFileDescriptor.AutoCloseOutputStream(destination)) {
                    IoHelper.copy(source, output, false);
                }
                catch (IOException ex) {
                }
                return;
            }
        }
    }

    @Override
    public String toString() {
        switch (this.taskId) {
            case 0: {
                DescriptionBuilder builder = new DescriptionBuilder(TaskRunnable2.class.getSimpleName());
                ResultCallback callback = (ResultCallback) this.argument;
                DescriptionEntry entry = new DescriptionEntry(10, false);
                ((DescriptionEntry) builder.tail).next = entry;
                builder.tail = entry;
                entry.value = callback;
                return builder.toString();
            }
            default: {
                return super.toString();
            }
        }
    }
}
