/*
 * One class plays many listener roles: the int type, fixed at construction, decides what the
 * single untyped delegate field holds, and each interface method casts delegate to the class it
 * expects for its role. The one-int constructor fills delegate per type, while the other
 * constructors take a delegate directly, wrap a referent weakly, or build a content wrapper.
 * Callers must pair each method with an instance built for that role, since calling it on another
 * gives a ClassCastException. Static members add two lazily created shared instances, an ad signal
 * request and a Bundle-to-JSON converter.
 */
package unnamed;

import android.content.ClipDescription;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionBarContextView;
import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.camera2.compat.quirk.SmallDisplaySizeQuirk;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import kotlin.Result;

import org.json.JSONException;
import org.json.JSONObject;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.recyclerView.Font;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.NavigationHelper;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseFragmentOld;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.collage.FragmentCollageLayout;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.collage.FragmentCollageText;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit.FragmentEditEffects;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit.FragmentEditText;

public final class DelegatingListener implements Listener, ClickListener, Dismissable, EngineProvider, ItemListener, ViewStateListener, AdViewCallbacks, AdLoadListener, StateObserver, PAGInterstitialAdInteractionListener, CloseListener, RewardListener {

    /**
     * Untyped so one field can serve every role; after the (int, boolean) constructor it stays
     * null, which is the state setDelegateOnce requires before assigning it.
     */
    public Object delegate;

    /**
     * Selects the role of this instance; clearFlag and showEffectsFragment treat 13 as their only
     * special case, and get treats 8 as its only special case.
     */
    public final int type;

    /**
     * Builds the delegate from the type alone: for example type 22 gets DebounceTimer(500L, 1),
     * type 25 an empty ArrayList as scanned by findHandler, and any unlisted type such as 0 or 1 a
     * ConcurrentHashMap, the map that bindConnectionWithExecutor and unbindConnection keep
     * connections in.
     */
    public DelegatingListener(int type)
    {
        this.type = type;

        switch (type)
        {
            case 6:
            {
                this.delegate = new SerialQueue(1);

                break;
            }

            case 7:
            {
                final TaskScheduler scheduler = TaskScheduler.INSTANCE;

                this.delegate = new FocusAction(scheduler);

                break;
            }

            case 9:
            {
                // Types 9 and 21 store whatever the shared QuirkManager returns for the given
                // quirk class.
                this.delegate = (SmallDisplaySizeQuirk) QuirkManager.getInstance().get(SmallDisplaySizeQuirk.class);

                break;
            }

            case 21:
            {
                this.delegate = (ExtraCroppingQuirk) QuirkManager.getInstance().get(ExtraCroppingQuirk.class);

                break;
            }

            case 22:
            {
                this.delegate = new DebounceTimer(500L, 1);

                break;
            }

            case 25:
            {
                this.delegate = new ArrayList<>();

                break;
            }

            default:
            {
                this.delegate = new ConcurrentHashMap<>();

                break;
            }
        }
    }

    public static final RootTelemetryConfiguration ROOT_TELEMETRY_CONFIG = new RootTelemetryConfiguration(0, 0, 0, false, false);
    /**
     * Created lazily by getInstance with no delegate.
     */
    public static DelegatingListener instance;
    public static final Object LOCK = new Object();
    /**
     * Volatile so the unlocked read in getVolatileInstance sees a fully built object; creation is
     * guarded by LOCK.
     */
    public static volatile DelegatingListener volatileInstance;

    /**
     * The registry is initialized with the context before either flag is read. Signal generation
     * moves to the background executor only when both the AdSwitches switch and the client flag
     * are true; if either is false it runs at once on the calling thread through a SignalContext
     * built from the config's request, and the listener is passed along in both paths.
     */
    public static void requestAd(final Context context, final AdRequestConfig config, final SignalResultListener listener) {
        AdFlagRegistry.initialize(context);
        if ((Boolean) AdSwitches.BACKGROUND_SIGNALS.get()) {
            if ((Boolean) AdClientConfig.INSTANCE.flags.getValue(AdFlagRegistry.BACKGROUND_SIGNALS_FLAG)) {
                AdExecutors.BACKGROUND.execute(new AdLoadTask(4, context, config, listener));
                return;
            }
        }
        new SignalContext(0, context, config.request).generate(listener);
    }

    /**
     * Both the synchronized modifier and the inner block lock the class object, so at most one
     * instance is ever created. It comes from the (int, boolean) constructor, so it has type 0 and
     * a null delegate, ready for setDelegateOnce.
     */
    public static synchronized DelegatingListener getInstance() {
        DelegatingListener result;
        synchronized (DelegatingListener.class) {
            DelegatingListener current;
            current = DelegatingListener.instance;
            if (current == null) {
                current = new DelegatingListener(0, false);
                DelegatingListener.instance = current;
            }
            result = current;
        }
        return result;
    }

    /**
     * Double-checked locking: the first unlocked check skips LOCK once the instance exists, and
     * the second check inside the lock keeps two racing threads from both creating one. The
     * instance has type 1, so its delegate is a ConcurrentHashMap.
     */
    public static DelegatingListener getVolatileInstance() {
        if (DelegatingListener.volatileInstance == null) {
            final Object lock = DelegatingListener.LOCK;
            synchronized (lock) {
                if (DelegatingListener.volatileInstance == null) {
                    DelegatingListener.volatileInstance = new DelegatingListener(1);
                }
            }
        }
        DelegatingListener result = DelegatingListener.volatileInstance;
        Checks.checkNotNull(result);
        return result;
    }

    /**
     * Builds an object holding "name" with eventName and "parameters" with one entry per Bundle
     * key; for example key "id" = 5 with name "open" gives name "open" and parameters {"id":5}. An
     * empty bundle gives an empty parameters object, and a JSONException goes to the caller.
     */
    public static String bundleToJson(Bundle bundle, String eventName) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject2 = new JSONObject();
        for (String key : bundle.keySet()) {
            jsonObject2.put(key, bundle.get(key));
        }
        jsonObject.put("name", eventName);
        jsonObject.put("parameters", jsonObject2);
        return jsonObject.toString();
    }

    /**
     * Assigns the reference only while the target's delegate is null; a second call goes to
     * Exceptions.throwIllegalState instead of overwriting the first reference.
     */
    public static void setDelegateOnce(final DelegatingListener target, final ItemListener reference) {
        if ((ItemListener) target.delegate != null) {
            Exceptions.throwIllegalState();
        }
        else {
            target.delegate = reference;
        }
    }

    /**
     * A connection recorded in the map is unbound through its stored value, and the finally block
     * removes the entry even when unbindService throws. ExcludedConnection instances and unknown
     * connections are unbound directly. In both paths IllegalArgumentException,
     * IllegalStateException and NoSuchElementException are swallowed, so unbinding an already
     * unbound connection ends quietly.
     */
    public void unbindConnection(Context context, ServiceConnection serviceConnection) {
        ConcurrentHashMap<ServiceConnection, ServiceConnection> concurrentHashMap = (ConcurrentHashMap) this.delegate;
        if (!(serviceConnection instanceof ExcludedConnection) && concurrentHashMap.containsKey(serviceConnection)) {
            try {
                try {
                    context.unbindService(concurrentHashMap.get(serviceConnection));
                } finally {
                    concurrentHashMap.remove(serviceConnection);
                }
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused) {
            }
        } else {
            try {
                context.unbindService(serviceConnection);
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused) {
            }
        }
    }

    /**
     * Maps a finished TaskState onto the PendingContinuation: an exception resumes it with a
     * Result.Failure, a canceled state without exception cancels it, and otherwise it resumes with
     * the task's result. The exception check comes first, so a state that is both canceled and
     * failed resumes with the failure.
     */
    @Override
    public void cancelScheduled(TaskState state) {
        Exception error = state.getException();
        if (error == null) {
            if (state.canceled) {
                ((PendingContinuation) this.delegate).cancel(null);
            } else {
                ((PendingContinuation) this.delegate).resumeWith(state.getResult());
            }
        } else {
            ((PendingContinuation) this.delegate).resumeWith(new Result.Failure(error));
        }
    }

    /**
     * Returns false without binding when the target package has the stopped flag; a package that
     * cannot be found is ignored and binding goes on. A connection that is not an
     * ExcludedConnection is put in the map before binding so unbindConnection can find it later,
     * and it is removed again if bindService throws or returns false. With API 29 or higher and a
     * non-null executor the executor overload of bindService is used, otherwise the flags
     * overload.
     */
    public boolean bindConnectionWithExecutor(Context context, String name, Intent intent, ServiceConnection serviceConnection, int i, Executor executor) {
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.delegate;
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                // 0x200000 marks a package in the stopped state
                if ((PackageInfoProvider.get(context).getApplicationInfo(0, packageName).flags & 2097152) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        boolean z = true;
        if (!(serviceConnection instanceof ExcludedConnection)) {
            // Keys map to themselves, so previous differs from serviceConnection only when an
            // equal but distinct object was stored first; that case is only logged and binding
            // still goes ahead.
            ServiceConnection previous = (ServiceConnection) concurrentHashMap.putIfAbsent(serviceConnection, serviceConnection);
            if (previous != null && serviceConnection != previous) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, name, intent.getAction()));
            }
            try {
                if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                    z = context.bindService(intent, i, executor, serviceConnection);
                } else {
                    z = context.bindService(intent, serviceConnection, i);
                }
            } catch (Throwable th) {
                // The registration is undone before rethrowing so a failed bind leaves no entry
                // for unbindConnection to find.
                concurrentHashMap.remove(serviceConnection, serviceConnection);
                throw th;
            }
            if (!z) {
                concurrentHashMap.remove(serviceConnection, serviceConnection);
                return false;
            }
        } else if (Build.VERSION.SDK_INT < 29 || executor == null) {
            return context.bindService(intent, serviceConnection, i);
        } else {
            return context.bindService(intent, i, executor, serviceConnection);
        }
        return z;
    }

    /**
     * Type 13 holds a FragmentCollageText and every other type a FragmentEditEffects; either way
     * the fragment's isBusy flag is reset to false.
     */
    @Override
    public void clearFlag() {
        switch (type) {
            default:
            {
                final FragmentEditEffects editEffects = (FragmentEditEffects)this.delegate;

                editEffects.isBusy = false;

                return;
            }

            case 13:
            {
                final FragmentCollageText collageText = (FragmentCollageText) this.delegate;

                collageText.isBusy = false;

                return;
            }
        }
    }

    /**
     * An item identical to the delegate's field c returns false with nothing changed. Any other
     * item must be a Filter2; its item id is written to field y and the call is forwarded to e,
     * returning e's answer, or false when e is null.
     */
    @Override
    public boolean onItemSelected(Item item) {
        androidx.appcompat.widget.b toolbar = (androidx.appcompat.widget.b) this.delegate;
        if (item != toolbar.c) {
            toolbar.y = ((Filter2) item).item.itemId;
            if (toolbar.e != null) {
                return toolbar.e.onItemSelected(item);
            }
            return false;
        }
        return false;
    }

    /**
     * Pulls requests from the TaskQueue until one yields a result. A request that is not ready
     * tries its callback, falls back to its source when the callback gives neither a next request
     * nor an error, and rethrows any error. IOExceptions are gathered, with later ones added as
     * suppressed to the first, and the loop goes on only while canRetry(null) allows it.
     */
    @Override
    public InputResult next() {
        try {
            IOException suppressedException = null;
            // Cancellation of the queue's call is checked before each attempt; once it is set the
            // loop ends in IoErrors.throwIo("Canceled").
            while (!((TaskQueue) this.delegate).call.canceled) {
                try {
                    PendingRequest request = ((TaskQueue) this.delegate).nextRequest();
                    if (!request.isReady()) {
                        TaskResult result = request.getCallback();
                        if (result.next == null && result.error == null) {
                            result = request.getSource();
                        }
                        PendingRequest nextRequest = result.next;
                        Throwable th = result.error;
                        if (th != null) {
                            throw th;
                        }
                        // A follow-up request goes to the front of deferred, and continue skips
                        // getResult so that request is fetched on the next pass.
                        if (nextRequest != null) {
                            ((TaskQueue) this.delegate).deferred.addFirst(nextRequest);
                            continue;
                        }
                    }
                    // Reached by a ready request or by one whose callback and source gave no next
                    // request and no error.
                    return request.getResult();
                } catch (IOException e2) {
                    if (suppressedException == null) {
                        suppressedException = e2;
                    } else {
                        ErrorUtils.addSuppressed(suppressedException, e2);
                    }
                    if (!((TaskQueue) this.delegate).canRetry(null)) {
                        throw suppressedException;
                    }
                }
            }
            IoErrors.throwIo("Canceled");
            return null;
        } catch (Throwable thrown) {
            // rethrow lets checked throwables, such as an error taken from a TaskResult, leave
            // next without a throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Replaces the delegate with the receiver that logEvent reads; a null receiver makes logEvent
     * drop every event. The debug message is written only when the tag is loggable at level 3, the
     * DEBUG level.
     */
    @Override
    public void setReceiver(BreadcrumbReceiver breadcrumbReceiver) {
        this.delegate = breadcrumbReceiver;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    /**
     * Does nothing once the fragment is no longer added. Otherwise the ad container is emptied
     * before the new view goes in, so repeated calls never stack ads, and the layout builder's
     * container, when present, is painted opaque white (-1).
     */
    @Override
    public void attachView(NativeAdView2 adView, ViewGroup.LayoutParams params) {

        final FragmentCollageLayout fragment = (FragmentCollageLayout)this.delegate;

        if (!fragment.isAdded()) {
            return;
        }

        ((CollageToolbarHolder)fragment.binding).adContainer.removeAllViews();

        ((CollageToolbarHolder)fragment.binding).adContainer.addView(adView, params);

        final View container = ((CollageLayoutBuilder)fragment.layoutBuilder.getValue()).container;

        if (container != null) {
            container.setBackgroundColor(-1);
        }
    }

    /**
     * A Filter2 item first has close(false) called on its parent's root; every item is then
     * forwarded to the delegate's e when e is set.
     */
    @Override
    public void onItemChanged(Item item, boolean isSelected) {
        if (item instanceof Filter2) {
            ((Filter2) item).parent.getRoot().close(false);
        }
        Listener listener = ((androidx.appcompat.widget.b) this.delegate).e;
        if (listener != null) {
            listener.onItemChanged(item, isSelected);
        }
    }

    @Override
    public TaskQueue getQueue() {
        return (TaskQueue) this.delegate;
    }

    /**
     * Scans every sticker item and sets selectedIndex to the position whose sticker equals the
     * clicked one; the loop does not stop at a match, so with duplicates the last one wins, and
     * with no match selectedIndex keeps its old value. The move buttons then follow the selected
     * item's Keyframes, and refreshControls runs in every case.
     */
    @Override
    public void onStickerClicked(StickerInterface stickerInterface) {
        FragmentEditText fragment = (FragmentEditText)this.delegate;
        String fragmentName = fragment.getScreenName();
        ParametersBase.checkParameter(fragmentName, "listener", "onStickerClicked", "called");
        ArrayList arrayList = fragment.stickerItems;
        Iterator iterator = arrayList.iterator();
        int i = 0;
        while (true) {
            if (iterator.hasNext())
            {
                StickerItem item = (StickerItem) iterator.next();
                int next = i + 1;
                // i only turns negative after wrapping past Integer.MAX_VALUE, in which case
                // CollectionChecks.throwIndexOverflow is called.
                if (i < 0) {
                    CollectionChecks.throwIndexOverflow();
                    throw null;
                }

                if (ObjectsEquality.equal(item.sticker, (TextSticker) stickerInterface)) {
                    fragment.selectedIndex = i;
                }

                i = next;
            }
            else
            {
                break;
            }
        }

        FragmentEditTextBinding binding = (FragmentEditTextBinding)fragment.binding;

        if (!arrayList.isEmpty()) {
            try {
                // The range check keeps a stale selectedIndex, such as -1 or one past a shrunk
                // list, from indexing the list.
                if (fragment.selectedIndex != -1 && fragment.selectedIndex < arrayList.size() && !arrayList.isEmpty()) {
                    binding.moveUpButton.setEnabled(((Keyframes) ((StickerItem)arrayList.get(fragment.selectedIndex)).controller.delegate).canMoveUp());
                    binding.moveDownButton.setEnabled(((Keyframes) ((StickerItem)arrayList.get(fragment.selectedIndex)).controller.delegate).canMoveDown());
                }
            } catch (IndexOutOfBoundsException e) {
                Analytics.logError("fragmentEditText: stickerListener: onStickerClicked: Index out of Bound!", e);
                HashCombiner.reportException(e, fragment.getScreenName(), "stickerListener", "onStickerClicked");
            }
        }
        fragment.refreshControls();
    }

    /**
     * Calls NavigationHelper.popBackStack with the fragment and its own destination id:
     * fragmentCollageText for type 13, fragmentEditEffects for every other type.
     */
    @Override
    public void showEffectsFragment() {
        switch (type) {
            default:
            {
                final FragmentEditEffects editEffects = (FragmentEditEffects) this.delegate;

                NavigationHelper.popBackStack(editEffects, R.id.fragmentEditEffects);
                return;
            }

            case 13:
            {
                final FragmentCollageText collageText = (FragmentCollageText) this.delegate;

                NavigationHelper.popBackStack(collageText, R.id.fragmentCollageText);
                return;
            }
        }
    }

    /**
     * Type 8 reads through the ItemListener in delegate, which must already be set, for example by
     * setDelegateOnce, or Exceptions.throwIllegalState is called. Every other type takes the value
     * of a Subscription delegate and passes it through ResourceUtils.checkProvided before
     * returning it.
     */
    @Override
    public Object get() {
        switch (type) {
            default:
            {
                final ContextValue value = (ContextValue) ((Subscription) this.delegate).value;

                ResourceUtils.checkProvided(value);

                return value;
            }

            case 8:
            {
                final ItemListener reference = (ItemListener) this.delegate;

                final Object value;

                if (reference != null) {
                    value = reference.get();
                }
                else {
                    Exceptions.throwIllegalState();
                    value = null;
                }

                return value;
            }
        }
    }

    /**
     * Turns the event into a breadcrumb string prefixed with "$A$:", with origin used as the event
     * name, and submits it to the analytics common worker stamped with the time since
     * analytics.startTime; for example an event 1500 ms after startTime is submitted with 1500. A
     * null receiver drops the event, and a JSONException only logs a warning.
     */
    @Override
    public void logEvent(Bundle event, String origin) {
        BreadcrumbReceiver receiver = (BreadcrumbReceiver) this.delegate;
        if (receiver != null) {
            try {
                String bundleToJson = DelegatingListener.bundleToJson(event, origin);
                StringBuilder sb = new StringBuilder("$A$:");
                sb.append(bundleToJson);
                String breadcrumb = sb.toString();
                AnalyticsImpl analytics = receiver.analytics;
                long currentTimeMillis = System.currentTimeMillis() - analytics.startTime;
                analytics.workers.common.submit(new BreadcrumbTask(analytics, currentTimeMillis, breadcrumb));
            } catch (JSONException unused) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    /**
     * Returns a new com.bumptech.glide.load.engine.a on every call, built from the BufferPool's
     * source and options; nothing is cached.
     */
    @Override
    public Object createEngine() {
        BufferPool pool = (BufferPool) this.delegate;
        return new com.bumptech.glide.load.engine.a((EngineSource) pool.source, (EngineOptions) pool.options);
    }

    /**
     * Only passes the screen name and callback name to ParametersBase.checkParameter; no sticker
     * state changes.
     */
    @Override
    public void onStickerDragFinished(StickerInterface stickerInterface) {
        FragmentEditText fragment = (FragmentEditText)this.delegate;
        ParametersBase.checkParameter(fragment.getScreenName(), "listener", "onStickerDragFinished", "called");
    }

    /**
     * Writes obj through a JsonSerializer configured from the JsonConfig delegate into an
     * in-memory StringWriter and returns the text written. An IOException is swallowed, so a
     * failed write returns whatever partial text was produced instead of throwing.
     */
    public String toJsonString(Object obj) {
        StringWriter stringWriter = new StringWriter();
        try {
            JsonSerializer cacheWriterInternal = new JsonSerializer(stringWriter, ((JsonConfig) this.delegate).namingStrategy, ((JsonConfig) this.delegate).serializeNulls, ((JsonConfig) this.delegate).htmlSafe, ((JsonConfig) this.delegate).indent);
            cacheWriterInternal.write(obj);
            cacheWriterInternal.finish();
            cacheWriterInternal.writer.flush();
        } catch (IOException unused) {
        }
        return stringWriter.toString();
    }

    /**
     * Returns the handler of the first entry whose type is cls or a supertype of it, so list order
     * decides between overlapping entries: an Object entry placed first would match every class.
     * Returns null when nothing matches, and holds this instance's lock during the scan.
     */
    public ServiceHandler findHandler(Class<?> cls) {
        synchronized (this) {
            int size = ((ArrayList) delegate).size();
            for (int i = 0; i < size; i++) {
                ServiceEntry entry = (ServiceEntry) ((ArrayList) delegate).get(i);
                if (entry.type.isAssignableFrom(cls)) {
                    return entry.handler;
                }
            }
            return null;
        }
    }

    /**
     * Like the drag callback, it only passes the screen name and callback name to
     * ParametersBase.checkParameter.
     */
    @Override
    public void onStickerTouchedDown(StickerInterface stickerInterface, boolean z, boolean z2) {
        FragmentEditText fragment = (FragmentEditText)this.delegate;
        ParametersBase.checkParameter(fragment.getScreenName(), "listener", "onStickerTouchedDown", "called");
    }

    /**
     * The click is forwarded to the holder's callback and dropped when no callback is set.
     */
    @Override
    public void onAdClicked() {

        final AdCallback callback = ((AdViewHolder)this.delegate).callback;

        if (callback == null) {
            return;
        }

        callback.onClick();
    }

    /**
     * Forwarded as onAdClosed, or dropped when no callback is set.
     */
    @Override
    public void onAdDismissed() {

        final AdCallback callback = ((AdViewHolder)this.delegate).callback;

        if (callback == null) {
            return;
        }

        callback.onAdClosed();
    }

    /**
     * One show event reports both opened and then impression to the same callback, and nothing
     * when the callback is null.
     */
    @Override
    public void onAdShowed() {

        final AdCallback callback = ((AdViewHolder)this.delegate).callback;

        if (callback != null) {
            callback.onAdOpened();
            ((AdViewHolder) this.delegate).callback.onAdImpression();
        }
    }

    /**
     * Errors whose photo item has no template name, or one not starting with
     * "pegasus_image_template_", are ignored. A matching template marks templateSelected in the
     * shared state before NavigationHelper.navigate is called from fragmentCollageLayout with
     * Transform(6), so the state is set before navigation happens.
     */
    @Override
    public void onAdError(AdLoadError error) {

        final String id = error.getPhotoItem().templateName;

        if (id == null) {
            return;
        }

        final BaseFragmentOld fragment = (FragmentCollageLayout)this.delegate;

        if (!StringMatcher.startsWith(id, "pegasus_image_template_", false)) {
            return;
        }

        fragment.sharedViewModel.getState().templateSelected = true;

        NavigationHelper.navigate(fragment, R.id.fragmentCollageLayout, new Transform(6));
    }

    /**
     * Appends a new StickerItem and selects it, then copies the sticker, its text, the typeface of
     * the first font in Fonts.getFonts(0) and the draw_pen_color_2 color onto that item. The
     * sticker controls become visible in every case.
     */
    @Override
    public void onStickerAdded(StickerInterface stickerInterface) {
        FragmentEditText delegate = (FragmentEditText) this.delegate;
        String screenName = delegate.getScreenName();
        ParametersBase.checkParameter(screenName, "listener", "onStickerAdded", "called");

        TextSticker sticker = (TextSticker) stickerInterface;

        delegate.stickerItems.add(new StickerItem(delegate.getScreenName(), new Cancellable3(16, (Object) delegate)));
        // The new item sits at size - 1; for example after the first add to an empty list it is
        // index 0.
        int index = delegate.stickerItems.size() - 1;

        delegate.selectedIndex = index;

        if (index != -1 && index < delegate.stickerItems.size() && !delegate.stickerItems.isEmpty()) {
            ((StickerItem) delegate.stickerItems.get(delegate.selectedIndex)).sticker = sticker;

            StickerEditor editor = delegate.getStickerEditor();
            StickerItem item = (StickerItem) delegate.stickerItems.get(delegate.selectedIndex);
            String text = sticker.text;

            item.text = text;

            StickerEditor fontEditor = delegate.getStickerEditor();
            StickerItem fontItem = (StickerItem) delegate.stickerItems.get(delegate.selectedIndex);
            delegate.fonts.getValue();
            fontEditor.setFont(fontItem, ((Font) Fonts.getFonts(0).get(0)).typeface);

            StickerEditor editor2 = delegate.getStickerEditor();
            StickerItem item2 = (StickerItem) delegate.stickerItems.get(delegate.selectedIndex);

            item2.colorRes = R.color.draw_pen_color_2;
        }
        ((FragmentEditTextBinding) delegate.binding).stickerControls.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the ad placeholder with GONE, so it takes no layout space, and only while the fragment
     * is still added.
     */
    @Override
    public void detach() {
        FragmentCollageLayout delegate = (FragmentCollageLayout)this.delegate;
        if (!delegate.isAdded()) {
            return;
        }
        ((CollageToolbarHolder) delegate.binding).adPlaceholder.setVisibility(View.GONE);
    }

    /**
     * Opens the text editor through showTextEditor with 0 and the tapped sticker's current text,
     * so editing starts from that text.
     */
    @Override
    public void onStickerDoubleTapped(StickerInterface stickerInterface) {
        FragmentEditText fragment = (FragmentEditText)this.delegate;
        String fragmentName = fragment.getScreenName();
        ParametersBase.checkParameter(fragmentName, "listener", "onStickerDoubleTapped", "called");
        fragment.showTextEditor(0, ((TextSticker) stickerInterface).text);
    }

    /**
     * Removes the item at selectedIndex when the list is non-empty and its size exceeds that
     * index, not by looking up the deleted sticker, so selectedIndex must point at the sticker
     * being deleted. Both move buttons are then disabled, and the sticker controls hide once the
     * list is empty.
     */
    @Override
    public void onStickerDeleted(final StickerInterface stickerInterface) {
        FragmentEditText delegate = (FragmentEditText) this.delegate;
        String screenName = delegate.getScreenName();
        ParametersBase.checkParameter(screenName, "listener", "onStickerDeleted", "called");
        if (!delegate.stickerItems.isEmpty() && delegate.stickerItems.size() > delegate.selectedIndex) {
            delegate.stickerItems.remove(delegate.selectedIndex);
        }
        FragmentEditTextBinding binding = (FragmentEditTextBinding) delegate.binding;
        binding.moveUpButton.setEnabled(false);
        binding.moveDownButton.setEnabled(false);
        if (delegate.stickerItems.isEmpty()) {
            ((FragmentEditTextBinding) delegate.binding).stickerControls.setVisibility(View.GONE);
        }
    }

    /**
     * While the action mode view is shown with margin layout params, it works out how much of the
     * type-2 insets the sub-decor did not consume, uses the left and right remainder as margins,
     * and pads the view with the raw insets minus those margins. When the holder is not in overlay
     * mode and the top inset is positive, the top passed on is 0. Only a changed top inset leads
     * to replaceInsets; otherwise the original insets go on to ViewInsetsUtils unchanged.
     */
    @Override
    public WindowInsets2 onApplyWindowInsets(View view, WindowInsets2 insets) {
        WindowInsets2 original = insets;
        int originalTop = insets.getInsetTop();
        InsetsHolder holder = (InsetsHolder)this.delegate;
        int newTop = insets.getInsetTop();
        boolean updateSpec = false;
        if ((holder.actionModeView != null) && ((holder.actionModeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams))) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.actionModeView.getLayoutParams();
            if (holder.actionModeView.isShown()) {
                // Both rects are created together on first use and then reused on each later call.
                if (holder.insetsRect == null) {
                    holder.insetsRect = new Rect();
                    holder.localInsetsRect = new Rect();
                }
                Rect rect = holder.insetsRect;
                Rect rect2 = holder.localInsetsRect;
                rect.set(insets.getInsetLeft(), insets.getInsetTop(), insets.getInsetRight(), insets.getInsetBottom());
                InsetValues systemInsets = insets.impl.getInsets(2);
                ViewGroup viewGroup = holder.subDecor;
                if (Build.VERSION.SDK_INT >= 29) {
                    InsetsCompat.computeFitSystemWindows(rect, rect2, viewGroup);
                } else {
                    // Before API 29 the hidden View method is looked up once and called by reflection
                    if (!FitSystemWindowsState.lookupDone) {
                        // The flag is set before the lookup, so a failed lookup is never retried
                        // and computeMethod stays null, which skips the call below.
                        FitSystemWindowsState.lookupDone = true;
                        try {
                            FitSystemWindowsState.computeMethod = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
                            if (!FitSystemWindowsState.computeMethod.isAccessible()) {
                                FitSystemWindowsState.computeMethod.setAccessible(true);
                            }
                        } catch (NoSuchMethodException unused) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
                        }
                    }
                    Method method = FitSystemWindowsState.computeMethod;
                    if (method != null) {
                        try {
                            method.invoke(viewGroup, rect, rect2);
                        } catch (Exception e) {
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
                        }
                    }
                }
                int left = rect2.left;
                int top = rect2.top;
                int right = rect2.right;
                int bottom = rect2.bottom;
                // Each side keeps only what the sub-decor did not take, floored at 0; for example
                // system left 40 with local left 40 gives margin 0, while local left 0 gives
                // margin 40.
                InsetValues remaining = InsetValues.of(Math.max(0, systemInsets.left - left), Math.max(0, systemInsets.top - top), Math.max(0, systemInsets.right - right), Math.max(0, systemInsets.bottom - bottom));
                int rightInset = remaining.right;
                int leftInset = remaining.left;
                if (layoutParams.leftMargin != leftInset || layoutParams.rightMargin != rightInset) {
                    layoutParams.leftMargin = leftInset;
                    layoutParams.rightMargin = rightInset;
                    updateSpec = true;
                }
                ActionBarContextView actionBarContextView = holder.actionModeView;
                // Padding is the raw inset minus the margin just set, so raw left 40 with margin
                // 40 gives padding 0 and the inset is not counted twice.
                int paddingLeft = rect.left - leftInset;
                int paddingTop = rect.top;
                int paddingRight = rect.right - rightInset;
                actionBarContextView.u = paddingLeft;
                actionBarContextView.v = paddingTop;
                actionBarContextView.w = paddingRight;
                actionBarContextView.k();
                boolean z = holder.overlayMode;
                boolean z2 = rect.top > 0;
                if (!z && z2) {
                    newTop = 0;
                }
            }
            // Layout params are set again only when a margin changed, which avoids a needless
            // layout request.
            if (updateSpec) {
                holder.actionModeView.setLayoutParams(layoutParams);
            }
        }
        return ViewInsetsUtils.onApplyWindowInsets(view, originalTop != newTop ? insets.replaceInsets(insets.getInsetLeft(), newTop, insets.getInsetRight(), insets.getInsetBottom()) : original);
    }

    /**
     * Persistent registrations are never removed. Others are removed from the registry's list
     * while holding the lock of that list object itself.
     */
    public void removeListener(final Registration registration) {

        if (registration.persistent) {
            return;
        }

        final ListenerRegistry listenerRegistry = (ListenerRegistry) this.delegate;
        final Object lock = listenerRegistry.listeners;

        synchronized ((ArrayList) lock)
        {
            ((ArrayList)listenerRegistry.listeners).remove(registration);
        }
    }

    /**
     * Sets only the type and leaves delegate null; the boolean is ignored.
     */
    public DelegatingListener(int i, boolean z)
    {
        this.type = i;
    }

    /**
     * Stores the caller's delegate as given; the type must match the methods that will be called
     * on the instance.
     */
    public DelegatingListener(final int type, final Object delegate)
    {
        this.type = type;
        this.delegate = delegate;
    }

    /**
     * Type 29 holds its referent through a WeakReference, so this listener does not keep the
     * referent alive.
     */
    public DelegatingListener(final Object referent)
    {
        this.type = 29;

        this.delegate = new WeakReference<>(referent);
    }

    /**
     * Type 19 wraps the URIs and description in a LinkedContentInfo on API 25 or higher, and in
     * OutputSink(14, ...) below that.
     */
    public DelegatingListener(final Uri original, final ClipDescription clipDescription, final Uri linkUri)
    {
        this.type = 19;

        if (Build.VERSION.SDK_INT >= 25) {
            this.delegate = new LinkedContentInfo(original, clipDescription, linkUri);
        }
        else {
            this.delegate = new OutputSink(14, original, clipDescription, linkUri);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown as it is; the RuntimeException
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
