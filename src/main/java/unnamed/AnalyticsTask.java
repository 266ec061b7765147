/*
 * Runnable that carries a timestamp and a mode and applies one of two analytics-state changes when
 * run. Mode 0 stores the timestamp in persisted state as the session timeout duration and logs it.
 * Any other mode resets analytics data. It logs the reset, restarts the session manager's
 * engagement timer and resets the tracker. It records the timestamp as the reset time and clears
 * pending ids, send and sync times and consent values in persisted state. It then clears the local
 * store, sends freshly built metadata through the upload owner and cancels the session timeout
 * task.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.google.android.gms.measurement.internal.zzr;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class AnalyticsTask implements Runnable {
    public final int mode;
    public final long timestamp;
    public final com.google.android.gms.measurement.internal.b service;

    /**
     * Both branches assign the same fields, but only modes other than 1 null-check service. A null
     * service therefore fails at construction for those modes, while a mode-1 task with a null
     * service fails only when run() dereferences it.
     */
    public AnalyticsTask(com.google.android.gms.measurement.internal.b service, long timestamp, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.timestamp = timestamp;
                this.service = service;
                return;
            default:
                this.timestamp = timestamp;
                this.service = service;
                Objects.requireNonNull(service);
                return;
        }
    }

    @Override
    public final void run() {
        int mode = this.mode;
        long timestamp = this.timestamp;
        com.google.android.gms.measurement.internal.b service = this.service;
        switch (mode) {
            case 0:
                ConfigHolder configHolder = (ConfigHolder) service.b;
                PersistedState state = configHolder.state;
                // Each state, logger and component below is passed to a ConfigHolder check helper
                // before its first use.
                ConfigHolder.checkState(state);
                state.sessionTimeout.set(timestamp);
                ServiceLogger serviceLogger = configHolder.logger;
                ConfigHolder.checkLogger(serviceLogger);
                serviceLogger.verbose.logWithArg(timestamp, "Session timeout duration set");
                return;
            default:
                service.f();
                service.u2();
                ConfigHolder configHolder2 = (ConfigHolder) service.b;
                ServiceLogger serviceLogger2 = configHolder2.logger;
                ConfigHolder.checkLogger(serviceLogger2);
                serviceLogger2.verbose.log("Resetting analytics data (FE)");
                SessionManager sessionManager = configHolder2.sessionManager;
                ConfigHolder.checkComponent(sessionManager);
                sessionManager.f();
                EngagementTimer timer = sessionManager.timer;
                ((DelayedTask) timer.task).cancel();
                ((ConfigHolder) ((SessionManager) timer.owner).b).clock.getClass();
                // Start and last times get the same elapsed-realtime reading after the pending
                // task is cancelled, so engagement measured afterwards counts from this reset. The
                // getClass call just before throws if the owner's clock is null.
                timer.lastTime = timer.startTime = SystemClock.elapsedRealtime();
                configHolder2.getTracker().reset();
                // inactive is the negation of isActive(). It is written to persisted state only
                // when the config is not enabled, and it is stored into service.t at the end.
                boolean inactive = configHolder2.isActive() ^ true;
                PersistedState state2 = configHolder2.state;
                ConfigHolder.checkState(state2);
                state2.resetTime.set(timestamp);
                ConfigHolder configHolder3 = (ConfigHolder) state2.b;
                PersistedState state3 = configHolder3.state;
                ConfigHolder.checkState(state3);
                // TextUtils.isEmpty treats null as empty, so pendingId is cleared only when the
                // value read through state2's owner holds at least one character.
                if (!TextUtils.isEmpty(state3.pendingId.get())) {
                    state2.pendingId.set((String) null);
                }
                state2.lastSentTime.set(0);
                state2.lastSyncTime.set(0);
                if (!configHolder3.config.isEnabled()) {
                    state2.setEnabledFlag(inactive);
                }
                state2.pendingConsent.set((String) null);
                state2.consentTime.set(0);
                state2.pendingFlag.set((Boolean) null);
                UploadOwner uploadOwner = configHolder2.getUploadOwner();
                uploadOwner.f();
                uploadOwner.u2();
                // The metadata is built before prepareReset and the local-store clear, and it is
                // then handed to the ServiceCall queued through runOnService.
                zzr metadata = uploadOwner.buildMetadata(false);
                uploadOwner.prepareReset();
                ((ConfigHolder) uploadOwner.b).getLocalStore().clear();
                uploadOwner.runOnService(new ServiceCall(uploadOwner, metadata, 0));
                ConfigHolder.checkComponent(sessionManager);
                sessionManager.timeoutTask.cancel();
                service.t = inactive;
                // fetchValue gets a new, empty AtomicReference whose contents are not read here.
                configHolder2.getUploadOwner().fetchValue(new AtomicReference());
                return;
        }
    }
}
