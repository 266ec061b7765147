/*
 * Runs one of several unrelated deferred actions, picked by the kind code fixed at construction,
 * against a payload whose type depends on that code. run() casts the payload to the type its
 * branch expects, so a kind paired with a payload of another type ends in a ClassCastException.
 * The branches share no state beyond the payload. Some forward player events, some bring up or
 * drive measurement upload parts on their worker, some report background futures, one drives the
 * consent form flow, and one ticks a countdown under its lock.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.internal.ads.zzjn;
import com.google.android.gms.internal.consent_sdk.zzg;
import com.google.android.gms.measurement.internal.zzr;
import com.google.android.ump.ConsentInformation;

import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.ExecutionException;

public final class DispatchRunnable implements Runnable {
  /**
   * Selects the branch of run(); 0 to 15 have their own cases, and any other value falls to the
   * overlay branch at the end.
   */
  public final int kind;

  /**
   * Object the chosen branch casts and acts on; its expected type differs per kind.
   */
  public final Object payload;

  /**
   * Always builds a kind-0 task; the int argument is ignored.
   */
  public DispatchRunnable(com.google.android.gms.internal.ads.mb source, int unused) {
    this.kind = 0;
    this.payload = source;
  }

  @Override
  public final void run() {
    int i = this.kind;

    switch (i) {
      case 0:
        {
          PlayerEventDispatcher dispatcher = ((com.google.android.gms.internal.ads.mb) this.payload).s;

          dispatcher.sendEvent(dispatcher.currentEventTime(), 1034, new EventCallback(11));

          return;
        }
      case 1:
        {
          ExternalMessage d = (ExternalMessage) this.payload;
          try {
            synchronized (d) {}
            try {
              // The message is marked processed in the finally block, so it is marked even when
              // the handler throws; only zzjn is caught and logged here, and other exceptions
              // propagate out of run().
              d.target.handleMessage(d.windowIndex, d.payload);
            } finally {
              d.markProcessed(true);
            }
          } catch (zzjn e2) {
            SharedUtils.logErrorWithThrowable("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e2);
            CoroutineIntrinsics.handleThrowable(e2);
          }

          return;
        }
      case 2:
        {
          ServiceConnectionHandler params = (ServiceConnectionHandler) this.payload;

          UploadOwner uploadOwner = params.owner;
          ConfigHolder configHolder = (ConfigHolder) uploadOwner.app;
          Context context = configHolder.context;
          // Names the measurement service by class name inside this app's own package, taken from
          // the holder's context.
          uploadOwner.connectTo(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));

          return;
        }
      case 3:
        {
          PendingCallback params = (PendingCallback) this.payload;

          ServiceConnectionHandler params2 = (ServiceConnectionHandler) params.handler;
          UploadOwner uploadOwner = params2.owner;
          ConfigHolder configHolder = (ConfigHolder) uploadOwner.app;
          TaskScheduler scheduler = configHolder.scheduler;
          ConfigHolder.checkActive(scheduler);
          // checkActive guards the scheduler before the OwnerTask is posted onto it, so the
          // owner's work runs later on that scheduler rather than here.
          scheduler.post(new OwnerTask(uploadOwner, 0));

          return;
        }
      case 4:
        {
          PlayerEventDispatcher dispatcher = (PlayerEventDispatcher) this.payload;

          // The release event is sent before the listeners are released, so they still receive it.
          dispatcher.sendEvent(dispatcher.currentEventTime(), 1028, new ReleaseCallback(14));
          dispatcher.listeners.release();

          return;
        }
      case 5:
        {
          BackgroundTransition params = (BackgroundTransition) this.payload;
          SessionManager sessionManager = (SessionManager) params.tracker.session;
          // The worker-thread check comes before any change to the persisted flag and the session
          // below.
          sessionManager.assertOnWorker();
          ConfigHolder configHolder = (ConfigHolder) sessionManager.app;
          ServiceLogger logger = configHolder.logger;
          Context context = configHolder.context;
          ConfigHolder.checkActive(logger);
          logger.infoLog.log("Application going to the background");
          PersistedState persistedState = configHolder.persistedState;
          ConfigHolder.checkInitialized(persistedState);
          // Backgrounded state is recorded both in the persisted flag and in the session's own
          // field.
          persistedState.backgroundedFlag.set(true);
          sessionManager.assertOnWorker();
          sessionManager.backgrounded = true;
          FlagProvider flags = configHolder.flags;
          // Only when isService() is false is the session timer updated with the elapsed time and
          // its pending check run at once.
          if (!flags.isService()) {
            long elapsed = params.elapsedMillis;
            SessionTimer timer = sessionManager.timer;
            timer.update(elapsed, false, false);
            ((ScheduledCheck) timer.pendingTask).execute();
          }
          long timestamp = params.timestampMillis;
          ConfigHolder.checkActive(logger);
          logger.verboseLog.logValue(timestamp, "Application backgrounded at: timestamp_millis");
          com.google.android.gms.measurement.internal.b measurement = configHolder.measurement;
          ConfigHolder.checkComponent(measurement);
          measurement.f();
          ConfigHolder measurementHost = (ConfigHolder) measurement.b;
          measurement.u2();
          UploadOwner owner = measurementHost.uploadOwner();
          owner.assertOnWorker();
          owner.assertInitialized();
          // Skipped when a remote service older than version 242600 is connected.
          appInfoUpload: {
            if (owner.hasRemoteService()) {
              PlatformUtils platformUtils = ((ConfigHolder) owner.app).platformUtils;
              ConfigHolder.checkInitialized(platformUtils);
              if (platformUtils.serviceVersion() < 242600) {
                break appInfoUpload;
              }
            }
            UploadOwner connectedOwner = measurementHost.uploadOwner();
            connectedOwner.assertOnWorker();
            connectedOwner.assertInitialized();
            zzr appInfo = connectedOwner.buildAppInfo(true);
            connectedOwner.runWhenConnected(new ConnectedTask(6, connectedOwner, appInfo, false));
          }
          // Batch upload is scheduled only when SGTM_BATCH_UPLOAD is on; the delay is 1000 ms when
          // the app's package matches the flag's package setting, otherwise the UPLOAD_MIN_LATENCY
          // flag value for this package.
          if (flags.isEnabled(null, Flags.SGTM_BATCH_UPLOAD)) {
            PlatformUtils platformUtils = configHolder.platformUtils;
            ConfigHolder.checkInitialized(platformUtils);

            long latency;
            if (platformUtils.matchesPackage(context.getPackageName(), flags.packageSetting)) {
              latency = 1000L;
            } else {
              latency = flags.getLong(context.getPackageName(), Flags.UPLOAD_MIN_LATENCY);
            }
            ConfigHolder.checkActive(logger);
            logger.debugLog.logValue(latency, "[sgtm] Scheduling batch upload with minimum latency in millis");
            ConfigHolder.checkNotNull(configHolder.uploadScheduler);
            configHolder.uploadScheduler.schedule(latency);
          }

          return;
        }
      case 6:
        {
          com.google.android.gms.measurement.internal.d e = (com.google.android.gms.measurement.internal.d) this.payload;
          // Setup must run on the worker; each part is created, initialized, then stored on the
          // controller in this order, and the flag source is attached before preferences are
          // built.
          e.c1().assertOnWorker();
          e.k = new UploadStateTracker(e);

          final UploadDatabase database = new UploadDatabase(e);
          database.initialize();
          e.c = database;

          ConfigSource source = e.a;
          final FlagProvider h = e.b0();
          ViewHelper.checkNotNull(source);
          h.source = source;

          final UploadPreferences preferences = new UploadPreferences(e);
          preferences.initialize();
          e.i = preferences;

          final ClientContext gq = new ClientContext(e);
          gq.initialize();
          e.f = gq;

          UploadHelper helper = new UploadHelper(e, 1);
          helper.initialize();
          e.h = helper;

          final UploadValidator validator = new UploadValidator(e);
          validator.initialize();
          e.e = validator;

          e.d = new UploadDispatcher(e);

          // When e.r and e.s differ, both values are logged as an error, but setup still continues
          // to the set on e.m below.
          if (e.r != e.s) {
            e.R().errorLog.logValues(e.r, e.s, "Not all upload components initialized");
          }

          e.m.set(true);

          e.R().debugLog.log("UploadController is now fully initialized");
          e.c1().assertOnWorker();

          UploadDatabase db6 = e.c;
          com.google.android.gms.measurement.internal.d.P(db6);

          // Expired rows are pruned right after setup, before the trigger-uri cleanup.
          db6.pruneExpired();
          UploadDatabase db7 = e.c;
          com.google.android.gms.measurement.internal.d.P(db7);
          db7.assertOnWorker();
          db7.assertInitialized();
          if (db7.isAvailable()) {
            FlagKey maxAge = Flags.TRIGGER_URI_MAX_AGE;
            // A resolved max age of 0 turns the trigger-uri cleanup off.
            if (((Long) maxAge.resolve(null)).longValue() != 0L) {
              SQLiteDatabase sqlDatabase = db7.database();
              ConfigHolder configHolder = (ConfigHolder) db7.app;

              configHolder.clock.getClass();

              // Deletes rows whose timestamp is further than the max age from now in either
              // direction, since abs() is used; e.g. max age 1000 and now 5000: rows at 3000 or
              // 7000 (gap 2000) are deleted, one at 4500 is kept.
              int rowsDeleted = sqlDatabase.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)",
                  new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(maxAge.resolve(null))});

              if (rowsDeleted > 0) {
                ServiceLogger logger = configHolder.logger;
                ConfigHolder.checkActive(logger);
                logger.debugLog.logValue(rowsDeleted, "Deleted stale trigger uris. rowsDeleted");
              }
            }
          }

          // The timestamp preference is seeded with the current time only while it is still 0, so
          // an earlier value is kept.
          if (e.i.timestamp.get() == 0L) {
            LongPreference timestampPreference = e.i.timestamp;
            e.u0().getClass();
            timestampPreference.set(System.currentTimeMillis());
          }

          e.J();

          return;
        }
      case 7:
        {
          // Rethrows the future's cause wrapped in an unchecked exception, so it surfaces on
          // whichever thread runs this task.
          Throwable cause = ((ExecutionException) this.payload).getCause();
          throw new RuntimeException(cause);
        }
      case 8:
        {
          FlagListenerFuture future = (FlagListenerFuture) this.payload;
          
          try
          {
            com.google.common.util.concurrent.c.b(future);
          }
          catch (Exception exception)
          {
            // Any exception from c.b is logged as a warning and swallowed.
            Log.w("PhFlagUpdateRegistry", "Failed to register flag update listener which may lead to stale flags.", exception);
          }

          return;
        }
      case 9:
        {
          com.google.android.gms.internal.ads.sb target = (com.google.android.gms.internal.ads.sb) this.payload;

          target.c();

          return;
        }
      case 10:
        {
          StorageInfoFuture future = (StorageInfoFuture) this.payload;
          
          try
          {
            com.google.common.util.concurrent.c.b(future);
          }
          catch (Exception exception)
          {
            // Level 3 is Log.DEBUG, so the exception is logged only when debug logging is on for
            // this tag and otherwise dropped.
            if (Log.isLoggable("StorageInfoHandler", 3)) {
              Log.d("StorageInfoHandler", "Failed to get storage info from GMS", exception);
            }
          }
          
          return;
        }
      case 11:
        {
          TaskDispatcher dispatcher = (TaskDispatcher) this.payload;

          ConsentInfo consentManager = (ConsentInfo) dispatcher.consentInfo;
          ConsentController controller = (ConsentController) dispatcher.controller;
          
          // Form availability is read from formRef; a null reference takes the else branch, which
          // only hides the loading view.
          Log.d("TAG_MyTag", "Consent successfully initialized \n Is Consent Form Available: " + (consentManager.formHolder.formRef.get() != null));

          if (consentManager.formHolder.formRef.get() != null) {
            ConsentInfo consentManager2 = (ConsentInfo) controller.consentInfo;

            Integer num;
            if (consentManager2 != null) {
              boolean ready;
              synchronized (consentManager2.lock) {
                ready = consentManager2.ready;
              }
              // Stored consent_status is read only after ready is seen under the lock; before that
              // it counts as 0, logged as UNKNOWN. A null ConsentInfo leaves num null and logs no
              // status.
              num = !ready ? 0 : consentManager2.store.preferences.getInt("consent_status", 0);
            } else {
              num = null;
            }

            if (num != null && num.intValue() == 2) {
              Log.d("TAG_MyTag", "consentStatus: REQUIRED");
            } else if (num != null && num.intValue() == 1) {
              Log.d("TAG_MyTag", "consentStatus: NOT_REQUIRED");
            } else if (num != null && num.intValue() == 3) {
              Log.d("TAG_MyTag", "consentStatus: OBTAINED");
            } else if (num != null && num.intValue() == 0) {
              Log.d("TAG_MyTag", "consentStatus: UNKNOWN");
            }

            ConsentInfo consentManager3 = (ConsentInfo) controller.consentInfo;

            ConsentInformation.PrivacyOptionsRequirementStatus status = null;
            if (consentManager3 != null) {
              status = consentManager3.getPrivacyOptionsStatus();
            }
            // Any enum constant other than the three listed goes to unreachable().
            if (status == null) {
              Log.d("TAG_MyTag", "Consent Information is null");
            } else {
              switch (status) {
                case REQUIRED:
                  Log.d("TAG_MyTag", "privacyOptionsRequirementStatus: REQUIRED");
                  break;
                case NOT_REQUIRED:
                  Log.d("TAG_MyTag", "privacyOptionsRequirementStatus: NOT_REQUIRED");
                  break;
                case UNKNOWN:
                  Log.d("TAG_MyTag", "privacyOptionsRequirementStatus: UNKNOWN");
                  break;
                default:
                  CoroutineIntrinsics.unreachable();
                  return;
              }
            }

            // formRequired becomes 1 only for a ready ConsentInfo whose stored status is 2
            // (REQUIRED); e.g. status 3 (OBTAINED) keeps it 0 and takes the hide-loading branch.
            int formRequired = 0;
            ConsentInfo consentManager4 = (ConsentInfo) controller.consentInfo;
            if (consentManager4 != null) {
              boolean ready;
              synchronized (consentManager4.lock) {
                ready = consentManager4.ready;
              }
              if ((!ready ? 0 : consentManager4.store.preferences.getInt("consent_status", 0)) == 2) {
                formRequired = 1;
              }
            }

            if (formRequired == 1) {
              androidx.fragment.app.m mActivity = (androidx.fragment.app.m) controller.activity;
              ConsentFormListener onPresented = new ConsentFormListener(controller);
              ConsentFormListener onPresentationError = new ConsentFormListener(controller);

              ConsentComponents dependencies = ConsentComponents.from(mActivity);
              
              ((Queue) ((RequestLog) ((LazyRef) dependencies.requestLog).get()).timestamps.get()).add(System.currentTimeMillis());
              
              FormLoader loader = (FormLoader) ((LazyRef) dependencies.formLoader).get();
              loader.getClass();

              Handler mainHandler = MainThread.handler;
              
              // Off the main looper, ArgumentChecker.fail is called and the method returns without
              // building a form.
              if (Looper.myLooper() != Looper.getMainLooper()) {
                ArgumentChecker.fail("Method must be call on main thread.");
                return;
              }

              FormRequest request = (FormRequest) loader.pendingForm.get();

              if (request == null) {
                // With no pending form request, the error listener gets code 3 and nothing is
                // loaded.
                onPresentationError.onError(new zzg(3, "No available form can be built.").d());
              } else {
                ConsentComponents formComponents = (ConsentComponents) ((ComponentsHolder) loader.components.get()).components;
                ValueModule baseModule = (ValueModule) formComponents.module;
                LazyRef moduleRef = LazyRef.of(new ModuleFactory(2, baseModule));
                ValueModule requestModule = new ValueModule(19, request);
                // The delegate is created empty and passed into FormFactory before its target
                // exists; it is filled with loaderRef below, which itself depends on that factory,
                // closing the loop.
                DelegateProvider delegate = new DelegateProvider(20);
                ValueModule appModule = (ValueModule) formComponents.module;
                LazyRef handlerRef = (LazyRef) formComponents.handler;
                FormCache cache = (FormCache) formComponents.cache;
                LazyRef executorRef = (LazyRef) formComponents.executor;
                FormFactory factory = new FormFactory(appModule, moduleRef, handlerRef, cache, delegate, executorRef);
                FactoryProvider factoryProvider = new FactoryProvider(12, moduleRef, factory);
                LazyRef networkRef = (LazyRef) formComponents.network;
                LazyRef requestLogRef = (LazyRef) formComponents.requestLog;
                LazyRef loaderRef = LazyRef.of(new LoaderFactory(appModule, networkRef, moduleRef, executorRef, requestModule, factoryProvider, requestLogRef, 4));

                // The delegate may be set only once; if it already holds a target, failAlreadySet
                // is called and the method returns.
                if (delegate.delegate != null) {
                  BoundsValidator.failAlreadySet();
                  return;
                }
                delegate.delegate = loaderRef;

                FormPresenter presenter = (FormPresenter) delegate.get();
                presenter.getClass();
                presenter.load(onPresented, onPresentationError);
              }
            } else {
              // With formRequired 0, the loading view, if any, is hidden and its Keyframes
              // resumed.
              if (formRequired != 0) {
                CoroutineIntrinsics.unreachable();
                return;
              }
              Keyframes waitingDialog = (Keyframes) controller.loadingView;
              if (waitingDialog != null) {
                controller.hideLoading();
                waitingDialog.resume();
              }
            }

            ConsentInfo consentManager5 = (ConsentInfo) controller.consentInfo;
            if (consentManager5 != null) {
              consentManager5.getPrivacyOptionsStatus();
            }
          } else {
            Log.d("TAG_MyTag", "Consent form is not available");
            Keyframes waitingDialog = (Keyframes) controller.loadingView;
            if (waitingDialog != null) {
              controller.hideLoading();
              waitingDialog.resume();
            }
          }

          return;
        }
      case 12:
        {
          DelayedUploadTask params12 = (DelayedUploadTask) this.payload;

          ConfigHolder configHolder = (ConfigHolder) params12.app;
          
          ConfigHolder.checkNotNull(configHolder.uploadScheduler);
          // Schedules the upload with the UPLOAD_DELAY flag value, resolved with a null argument.
          configHolder.uploadScheduler.schedule((Long) Flags.UPLOAD_DELAY.resolve(null));

          return;
        }
      case 13:
        {
          com.google.android.gms.internal.ads.ub v = (com.google.android.gms.internal.ads.ub) this.payload;
          
          // Only when V has reached 300000 is N0 set and V reset to 0; smaller values leave both
          // unchanged.
          if (v.V >= 300000L) {
            ((com.google.android.gms.internal.ads.vb) v.l.b).N0 = true;
            v.V = 0L;
          }
          
          return;
        }
      case 14:
        {
          final ConfigHolder configHolder11 = (ConfigHolder) this.payload;
          PlatformUtils platformUtils = configHolder11.platformUtils;
          com.google.android.gms.measurement.internal.b measurement = configHolder11.measurement;
          ConfigHolder.checkInitialized(platformUtils);
          platformUtils.assertOnWorker();
          // Only eligibility state 1 proceeds: any existing observer is stopped, then a new
          // TriggerTask runs on a fresh thread of its own; otherwise only a warning is logged.
          if (platformUtils.eligibilityState() == 1L) {
            ConfigHolder.checkComponent(measurement);
            measurement.f();
            TriggerObserver observer = measurement.n;

            if (observer != null) {
              observer.stop();
            }
            ConfigHolder.checkComponent(measurement);
            TriggerTask task = new TriggerTask(measurement, 3);
            Thread t = new Thread(task);
            t.start();
          } else {
            ServiceLogger logger = configHolder11.logger;
            ConfigHolder.checkActive(logger);
            logger.warningLog.log("registerTrigger called but app not eligible");
          }

          return;
        }
      case 15:
        {
          CountdownTask countdown = (CountdownTask) this.payload;
          Object lock = countdown.lock;

          synchronized (lock) {
            // Cancelled countdowns are left untouched. Each run takes one off remaining: e.g.
            // going from 1 to 0 calls finish(), and a later run going from 0 to -1 stores an
            // IllegalStateException as failure instead; the nested synchronized on the same lock
            // is reentrant.
            if (!countdown.cancelled) {
              long remaining = countdown.remaining += -1L;
              if (remaining <= 0L) {
                if (remaining < 0L) {
                  IllegalStateException illegalStateException = new IllegalStateException();
                  synchronized (lock) {
                    countdown.failure = illegalStateException;
                  }
                } else {
                  countdown.finish();
                }
              }
            }
          }
          
          return;
        }
      default:
        {
          // Every pending overlay callback gets result 4 and is removed through the iterator,
          // which avoids a ConcurrentModificationException while walking the values; the map is
          // empty afterwards.
          Iterator it = ((OverlayClient) this.payload).overlays.values().iterator();
          while (it.hasNext()) {
            OverlayCallback next = (OverlayCallback) it.next();
            next.onResult(4);
            it.remove();
          }

          Log.d("HsdpClientImpl", "HSDP overlays: empty");

          return;
        }
    }
  }

  /**
   * General constructor: kind selects the branch of run(), and payload must have the type that
   * branch casts to.
   */
  public DispatchRunnable(int payloadId, Object payload) {
    this.kind = payloadId;
    this.payload = payload;
  }

  /**
   * Always builds a kind-6 task for the controller; the token is not stored.
   */
  public DispatchRunnable(com.google.android.gms.measurement.internal.d controller, InitToken token) {
    this.kind = 6;
    this.payload = controller;
  }
}
