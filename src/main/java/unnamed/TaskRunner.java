/*
 * One Runnable class carries many unrelated deferred jobs, chosen by taskId; run switches on it.
 * arg1, arg2 and arg3 hold that job's inputs untyped, and run casts them back. Each case therefore
 * depends on the constructor having stored them in the matching slots. The typed constructors fix
 * taskId themselves and sometimes store arguments in a different order from their parameters. Any
 * taskId outside 0 to 23 falls to the default job.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.ads.mediation.mintegral.MintegralMediationAdapter;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.tiktok.appevents.TTAppEventLogger;

import dev.pegasus.stickers.StickerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.recyclerView.CollageLayout;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.collage.FragmentCollageLayout;

public final class TaskRunner implements Runnable {
    public final Object arg1, arg2, arg3;
    // Selects which of the tasks sharing this class run() performs.
    public final int taskId;
    /**
     * The caller must order the arguments the way run's case for taskId casts them; a wrong order
     * shows up only as a ClassCastException when run executes.
     */
    public TaskRunner(int taskId, Object arg1, Object arg2, Object arg3) {
        this.taskId=taskId;
        this.arg1=arg1; this.arg2=arg2; this.arg3=arg3;
    }
    /**
     * The EventTimes argument is not stored; cases 1 and 2 derive times from the player when the
     * task actually runs.
     */
    public TaskRunner(PlayerEventRelay arg1, EventTimes eventTimesArg, Player arg2, Object arg3, int taskId) {
        this.taskId=taskId;
        this.arg1=arg1;
        this.arg2=arg2;
        this.arg3=arg3;
    }
    /**
     * The list goes into arg3 and the fragment into arg1, which is the layout case 13 reads.
     */
    public TaskRunner(List list, FragmentCollageLayout fragmentCollageLayout, RecyclerView recyclerview) {
        this.taskId=13;
        this.arg3 = list;
        this.arg1 = fragmentCollageLayout;
        this.arg2 = recyclerview;
    }
    /**
     * The adapter is not stored; case 14 reaches init through the static
     * MintegralMediationAdapter.d.
     */
    public TaskRunner(MintegralMediationAdapter adapter, Map map, Context context, InitCallback callback) {
        this.taskId=14;
        this.arg1 = map;
        this.arg2 = context;
        this.arg3 = callback;
    }
    /**
     * Stores the inputs for case 9: a queue, the settings to apply and the completer to settle.
     */
    public TaskRunner(EffectRenderQueue queue, RenderSettings settings, androidx.concurrent.futures.b completer) {
        this.taskId=9;
        Map map = Collections.emptyMap();
        this.arg1 = queue;
        this.arg2 = settings;
        this.arg3 = completer;
    }
    /**
     * Same slot layout as the EffectRenderQueue constructor, but for case 8.
     */
    public TaskRunner(GlRenderQueue queue, RenderSettings settings, androidx.concurrent.futures.b completer) {
        this.taskId=8;
        Map map = Collections.emptyMap();
        this.arg1 = queue;
        this.arg2 = settings;
        this.arg3 = completer;
    }
    @Override
    public void run() {
        switch(this.taskId) {
            case 0:
                Throwable throwable = (Throwable) this.arg1;
                ResultDelivery delivery = (ResultDelivery) this.arg2;
                List list = (List) this.arg3;
                // Exactly one callback fires: onError when a throwable was given, otherwise
                // onResult with the list.
                if(throwable != null) {
                    delivery.callback.onError(throwable);
                } else {
                    delivery.callback.onResult(list);
                }
                break;
            case 1:
                PlayerEventRelay relay = (PlayerEventRelay) this.arg1;
                Player player = (Player) this.arg2;
                PlaybackEvent playbackEvent = (PlaybackEvent) this.arg3;
                // Event times come from the player at the moment run executes, not when the task
                // was created.
                relay.report(EventTimes.forPlayer(player), playbackEvent);
                break;
            case 2:
                PlayerEventRelay relay2 = (PlayerEventRelay) this.arg1;
                Player player2 = (Player) this.arg2;
                AnalyticsSource analyticsSource = (AnalyticsSource) this.arg3;
                relay2.reportSource(EventTimes.forPlayer(player2), analyticsSource);
                break;
            case 3:
                try {
                    ArrayList arrayList = (ArrayList) this.arg1;
                    ValueObserver valueObserver = (ValueObserver) this.arg2;
                    String key = (String) this.arg3;
                    Object found = null;
                    int count = arrayList.size();
                    // Linear scan that stops at the first config whose id equals key.
                    for (int i = 0; i < count; i++) {
                        Object item = arrayList.get(i);
                        if (ObjectsEquality.equal(((CameraConfig) item).getId(), key)) {
                            found = item;
                            break;
                        }
                    }
                    CameraConfig cameraConfig = (CameraConfig) found;
                    // No matching config, or a config without live data, ends the task with
                    // nothing removed.
                    if (cameraConfig == null) {
                        break;
                    }
                    BitmapLiveData liveData = cameraConfig.getLiveData();
                    if (liveData == null) {
                        break;
                    }
                    liveData.removeObserver(valueObserver);
                    break;
                } catch (IllegalArgumentException ignored) {
                }
                break;
            case 4:
                PersonalizationLogger logger = (PersonalizationLogger) this.arg1;
                String s = (String) this.arg2;
                ConfigSnapshot config = (ConfigSnapshot) this.arg3;
                PersonalizationState personalizationState = logger.state;
                AnalyticsSink analytics = (AnalyticsSink) ((LazyProvider) personalizationState.analyticsProvider).get();
                // Logging needs four things: an analytics sink, non-empty metadata and config
                // values, an entry for this key, and a non-empty choiceId; if any is missing,
                // nothing is logged.
                if (analytics != null) {
                    JSONObject users = config.personalizationMetadata;
                    if (users.length() >= 1) {
                        JSONObject latestArmValues = config.configValues;
                        if (latestArmValues.length() >= 1) {
                            JSONObject armJson = users.optJSONObject(s);
                            if (armJson != null) {
                                String choiceId = armJson.optString("choiceId");
                                if (!choiceId.isEmpty()) {
                                    Map loggedChoices = (Map) personalizationState.loggedChoices;
                                    // Checking and recording the choice under the map's lock means
                                    // concurrent runs for the same key and choice log only once.
                                    // For example, a first run for key k with choice c1 logs, a
                                    // repeat of it breaks here, and a later c2 logs again.
                                    synchronized (loggedChoices) {
                                        if (choiceId.equals(((Map) personalizationState.loggedChoices).get(s))) {
                                            break;
                                        } else {
                                            ((Map) personalizationState.loggedChoices).put(s, choiceId);
                                        }
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putString("arm_key", s);
                                    bundle.putString("arm_value", latestArmValues.optString(s));
                                    bundle.putString("personalization_id", armJson.optString("personalizationId"));
                                    // A missing armIndex is sent as -1.
                                    bundle.putInt("arm_index", armJson.optInt("armIndex", -1));
                                    bundle.putString("group", armJson.optString("group"));
                                    AppMeasurementWrapper appMeasurementWrapper = (AppMeasurementWrapper) analytics;
                                    // Two events go out: the assignment details, then _fpc
                                    // carrying the choiceId as _fpid.
                                    appMeasurementWrapper.logInternalEvent("fp", "personalization_assignment", bundle);
                                    Bundle bundle2 = new Bundle();
                                    bundle2.putString("_fpid", choiceId);
                                    appMeasurementWrapper.logInternalEvent("fp", "_fpc", bundle2);
                                    break;
                                }
                            }
                        }
                    }
                }
                break;
            case 5:
                ViewGroup viewGroup = (ViewGroup) this.arg1;
                View view = (View) this.arg2;
                androidx.fragment.app.c operation = (androidx.fragment.app.c) this.arg3;
                viewGroup.getClass();
                // The view transition is ended before the operation is passed on.
                viewGroup.endViewTransition(view);
                operation.c.a.c(operation);
                break;
            case 6:
                androidx.fragment.app.a0 firstState = (androidx.fragment.app.a0) this.arg1;
                androidx.fragment.app.a0 secondState = (androidx.fragment.app.a0) this.arg2;
                androidx.fragment.app.g transitionInfo = (androidx.fragment.app.g) this.arg3;
                Fragment fragment = firstState.c;
                Fragment fragment2 = secondState.c;
                boolean useSecond = transitionInfo.o;
                TransitionSupport transitionSupport = Transitions.IMPL;
                if(useSecond) {
                    fragment2.getEnterTransitionCallback();
                } else {
                    fragment.getEnterTransitionCallback();
                }
                break;
            case 7:
                GlRenderQueue queue = (GlRenderQueue) this.arg1;
                Runnable runnable = (Runnable) this.arg2;
                Runnable runnable2 = (Runnable) this.arg3;
                // The queue's active flag is read when the task runs, and only one of the two
                // runnables executes.
                if (queue.active)
                {
                    runnable.run();
                } else
                {
                    runnable2.run();
                }
                break;
            case 8:
                GlRenderQueue queue2 = (GlRenderQueue) this.arg1;
                RenderSettings settings = (RenderSettings) this.arg2;
                Map map = Collections.emptyMap();
                androidx.concurrent.futures.b completer = (androidx.concurrent.futures.b) this.arg3;
                try {
                    // Only a RuntimeException is routed to the completer; on success it is
                    // completed with null, and an Error escapes run and leaves the completer
                    // unsettled.
                    queue2.renderer.apply(settings);
                    completer.a(null);
                } catch (RuntimeException e) {
                    completer.c(e);
                }
                break;
            case 9:
                EffectRenderQueue queue3 = (EffectRenderQueue) this.arg1;
                RenderSettings settings2 = (RenderSettings) this.arg2;
                Map map2 = Collections.emptyMap();
                androidx.concurrent.futures.b completer2 = (androidx.concurrent.futures.b) this.arg3;
                try {
                    // Same flow as case 8, for the effect queue's renderer.
                    queue3.renderer.apply(settings2);
                    completer2.a(null);
                } catch (RuntimeException e2) {
                    completer2.c(e2);
                }
                break;
            case 10:
                EffectRenderQueue queue4 = (EffectRenderQueue) this.arg1;
                Runnable runnable3 = (Runnable) this.arg2;
                Runnable runnable4 = (Runnable) this.arg3;
                if (queue4.active)
                {
                    runnable3.run();
                }
                else
                {
                    runnable4.run();
                }
                break;
            case 11:
                EmojiLoadTask loadTask = (EmojiLoadTask) this.arg1;
                CameraXFactory cameraXFactory = (CameraXFactory) this.arg2;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.arg3;
                try {
                    FontConfig libraryEmojiCompat = ParametersBase.createConfig(loadTask.context);
                    if (libraryEmojiCompat == null) {
                        // The missing-provider case is thrown so that the catch below handles it
                        // like any other failure.
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontLoader metadataRepoLoader = (FontLoader) libraryEmojiCompat.loader;
                    // The loader's executor is set under its lock before load is called.
                    synchronized (metadataRepoLoader.lock) {
                        metadataRepoLoader.executor = threadPoolExecutor;
                    }
                    libraryEmojiCompat.loader.load(new LoadCallback(cameraXFactory, threadPoolExecutor));
                } catch (Throwable t) {
                    // Any failure is reported to the factory, and the pool is shut down.
                    cameraXFactory.fail(t);
                    threadPoolExecutor.shutdown();
                }
                break;
            case 12:
                FirebaseMessagingService messagingService = (FirebaseMessagingService) this.arg1;
                Intent intent = (Intent) this.arg2;
                ResultSource resultSource = (ResultSource) this.arg3;
                try {
                    messagingService.b(intent);
                } finally {
                    // The result source is completed even if handling the intent throws, and that
                    // exception still leaves run.
                    resultSource.complete(null);
                }
                break;
            case 13:
                List list2 = (List) this.arg3;
                FragmentCollageLayout fragmentCollageLayout = (FragmentCollageLayout) this.arg1;
                DrawableManager drawableManager = fragmentCollageLayout.sharedViewModel;
                RecyclerView recyclerView = (RecyclerView) this.arg2;
                // Find the position of the currently selected frame
                int indexOf = -1;
                Iterator it = list2.iterator();
                int counter = 0;
                // The loop stops at the first layout whose frameId equals the selected
                // collageFrameId. For example, with frame ids [7, 9, 12] and 9 selected, indexOf
                // is 1.
                while(it.hasNext() && indexOf==-1) {
                    if (((CollageLayout) it.next()).frameId == (drawableManager.getState()).collageFrameId) {
                        indexOf = counter;
                    }
                    counter++;
                }
                int collageFrameId = drawableManager.getState().collageFrameId;
                int frameCount = drawableManager.getState().size;
                Log.e("Magic", FileNameUtils.appendNumbers(indexOf, collageFrameId, "indexOf: ", " - collageFrameId: ", " - size: ").append(frameCount).toString());
                // A missing frame, an out-of-range index or an empty list is only logged;
                // otherwise the index goes to recyclerView.g0 when a view exists.
                if (indexOf == -1 || indexOf >= list2.size() || list2.isEmpty()) {
                    Log.e("Magic", "updateList: not a valid");
                } else if(recyclerView != null) {
                    recyclerView.g0(indexOf);
                }
                break;
            case 14:
                Map map3 = (Map) this.arg1;
                Context context = (Context) this.arg2;
                InitCallback cb = (InitCallback) this.arg3;
                // Context and callback are wrapped in Keyframes(11, ...) before being handed to
                // init.
                MintegralMediationAdapter.d.init(map3, context, new Keyframes(11, context, cb));
                break;
            case 15:
                SessionManager.b((SessionManager) this.arg1,(Context)this.arg2,(PerfSession)this.arg3);
                break;
            case 16:
                StickerView stickerview = (StickerView) this.arg1;
                StickerItem firstSticker = (StickerItem) this.arg2;
                StickerItem secondSticker = (StickerItem) this.arg3;
                int unused = StickerView.D;
                stickerview.b(firstSticker, secondSticker);
                break;
            case 17:
                ((VariantHolder) this.arg1).linkOutputEdge((SurfaceProviderHolder) this.arg2, (Map.Entry)this.arg3);
                break;
            case 18:
                SurfacePreview preview = (SurfacePreview) this.arg1;
                CaptureResult2 request = (CaptureResult2) this.arg2;
                Disposable listener = (Disposable) this.arg3;
                PreviewSurfaceCallback surfaceCallback = preview.callback;
                // Any earlier request is cancelled before the new one is looked at.
                surfaceCallback.cancelPrevious();
                // skipRequest works once: it is cleared, the request is declined, and its
                // completer is completed with null.
                if (surfaceCallback.skipRequest) {
                    surfaceCallback.skipRequest = false;
                    request.decline();
                    request.completer.a(null);
                } else {
                    surfaceCallback.request = request;
                    surfaceCallback.listener = listener;
                    Size resolution = request.resolution;
                    surfaceCallback.targetSize = resolution;
                    // Marking the surface as not yet provided lets tryProvideSurface decide afresh
                    // for this request.
                    surfaceCallback.provided = false;
                    if (!surfaceCallback.tryProvideSurface()) {
                        LogUtil.debug("SurfaceViewImpl", "Wait for new Surface creation.");
                        // When no surface can be provided now, the holder is fixed to the
                        // requested width and height, and the request waits for the new surface.
                        surfaceCallback.owner.surfaceView.getHolder().setFixedSize(resolution.getWidth(), resolution.getHeight());
                    }
                }
                break;
            case 19:
                TTAppEventLogger.f((String)this.arg1, (JSONObject) this.arg2, (JSONObject)this.arg3);
                break;
            case 20:
                MetricTransport transport = (MetricTransport) this.arg1;
                GaugeData gaugeData = (GaugeData) this.arg2;
                ApplicationProcessState processState = (ApplicationProcessState) this.arg3;
                // Cases 20 to 22 share one pattern: a new MetricRecord builder, prepared before
                // the record is changed, gets one metric and is enqueued with the process state.
                MetricRecordBuilder builder = MetricRecord.newBuilder();
                builder.prepare();
                ((MetricRecord) builder.instance).setGaugeMetric(gaugeData);
                transport.enqueue(builder, processState);
                break;
            case 21:
                MetricTransport transport2 = (MetricTransport) this.arg1;
                TraceData traceData = (TraceData) this.arg2;
                ApplicationProcessState processState2 = (ApplicationProcessState) this.arg3;
                MetricRecordBuilder builder2 = MetricRecord.newBuilder();
                builder2.prepare();
                ((MetricRecord) builder2.instance).setTraceMetric(traceData);
                transport2.enqueue(builder2, processState2);
                break;
            case 22:
                MetricTransport transport3 = (MetricTransport) this.arg1;
                NetworkData networkData = (NetworkData) this.arg2;
                ApplicationProcessState processState3 = (ApplicationProcessState) this.arg3;
                transport3.getClass();
                MetricRecordBuilder builder3 = MetricRecord.newBuilder();
                builder3.prepare();
                ((MetricRecord) builder3.instance).setNetworkMetric(networkData);
                transport3.enqueue(builder3, processState3);
                break;
            case 23:
                com.mbridge.msdk.config.manager.a.a((com.mbridge.msdk.config.manager.a) this.arg1, (Context) this.arg2, (String) this.arg3);
                break;
            default:
                // Reached by every taskId not matched above.
                com.mbridge.msdk.config.dynamic.binddata.wrapper.a.c((com.mbridge.msdk.config.dynamic.binddata.wrapper.d) this.arg1,
                        (String) this.arg2, this.arg3);
        }
    }
}
