/*
 * Bundles many callback interfaces into one object whose single target field holds whatever each
 * use needs, such as ad listeners, a measurement service, a billing activity, a coded writer or a
 * scheduler provider. The tag set by the constructor picks the branch inside the shared methods
 * accept, onSuccess and onFailure. The other methods assume a fixed target type and cast it
 * directly. Callers must therefore pair the tag, the target and the method they call, or the cast
 * fails with a ClassCastException.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.ads.internal.client.zzt;
import com.google.android.gms.internal.ads.zzcct;
import com.google.android.gms.internal.ads.zzfqc;
import com.google.android.gms.internal.play_billing.zzfv;

import java.util.Objects;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DispatchingCallback implements EventLogCallback, ListenerAction, ResultCallback, RequestBuilder, InstanceProvider, CompletionCallback, FieldWriter, ValueProvider
{
    /**
     * Picks the branch in accept, onSuccess and onFailure; the remaining methods ignore it.
     */
    public final int tag;
    /**
     * Left null by the no-argument constructor; methods cast it to the type they expect.
     */
    public Object target;
    
    public DispatchingCallback(final int tag, final Object target) {
        this.tag = tag;
        this.target = target;
    }
    
    /**
     * Tag 0 ties this callback to one pending FutureResult so that onSuccess and onFailure can
     * remove it from x2.l; the x2 argument is only null-checked.
     */
    public DispatchingCallback(final com.google.android.gms.internal.ads.x2 x2, final FutureResult target) {
        this.tag = 0;
        this.target = target;
        Objects.requireNonNull(x2);
    }
    
    /**
     * Tag 11; this object registers itself as the writer's messageWriter before any write happens.
     */
    public DispatchingCallback(final CodedWriter target) {
        this.tag = 11;
        this.target = target;
        target.messageWriter = this;
    }
    
    public DispatchingCallback() {
        this.tag = 8;
    }
    
    @Override
    public final void onEvent(final String appId, final Bundle bundle, final String eventName) {
        final com.google.android.gms.measurement.internal.d service = (com.google.android.gms.measurement.internal.d)this.target;
        // TextUtils.isEmpty also covers null, so a missing app id drops the event, logging a
        // warning that names it when config is available.
        if (TextUtils.isEmpty((CharSequence)appId)) {
            final ConfigHolder holder = service.l;
            if (holder != null) {
                final EventLog log = holder.log;
                ConfigHolder.checkInitialized(log);
                log.warning.log(eventName, "AppId not known when logging event");
            }
            return;
        }
        // Otherwise the event is handed to the service's executor as a DeferredAction tagged 19,
        // not processed on this call.
        service.c1().execute(new DeferredAction(this, appId, eventName, bundle, 19));
    }
    
    @Override
    public final Response2 buildRequest(final RequestArgs requestArgs) {
        return ((RequestHandler)this.target).buildRequest(requestArgs);
    }
    
    @Override
    public final void accept(final Object o) {
        switch (this.tag) {
            default: {
                final AdStatusListener listener = (AdStatusListener)o;
                final int c0 = com.google.android.gms.internal.ads.lb.c0;
                // Default branch: the target's f field is reported to the listener.
                listener.onStatus(((com.google.android.gms.internal.ads.pb)this.target).f);
                return;
            }
            // Tag 10 unpacks a ValuePair target into the two arguments of logDebug.
            case 10: {
                final AdEventLogger adEventLogger = (AdEventLogger)o;
                final ValuePair pair = (ValuePair)this.target;
                adEventLogger.logDebug((zzfqc)pair.first, pair.second);
                return;
            }
            case 4: {
                ((AdInfoListener)o).onAdInfo((zzcct)this.target);
                return;
            }
            case 3: {
                ((AdEventListener)o).onEvent((zzt)this.target);
                return;
            }
        }
    }
    
    @Override
    public final Object provide() {
        final int k = AdsStatics.marker;
        return (com.google.android.gms.internal.ads.d)this.target;
    }
    
    private void ignoreError(final Throwable t) {
    }
    
    @Override
    public final void onResult(final Object o) {
        final ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2)this.target;
        final ActivityResult result = (ActivityResult)o;
        final Intent data = result.b;
        final int resultCode = result.a;
        Bundle extras;
        // A result with no data intent yields null extras, which are only replaced by a fresh
        // Bundle on the error path below.
        if (data == null) {
            extras = null;
        }
        else {
            extras = data.getExtras();
        }
        // -1 is Activity.RESULT_OK; any other code, including cancel (0), is logged and recorded
        // in the extras with error reason 134 and a details string.
        if (resultCode != -1) {
            if (extras == null) {
                extras = new Bundle();
            }
            com.google.android.gms.internal.play_billing.a.i("ProxyBillingActivityV2", new StringBuilder("Launch external link flow finished with resultCode: ").append(resultCode).toString());
            extras.putInt("INTERNAL_LOG_ERROR_REASON", 134);
            extras.putString("INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS", new StringBuilder("Launch external link flow finished with error resultCode: ").append(resultCode).toString());
        }
        // The code sent to the receiver is derived from the returned intent, separately from the
        // activity result code.
        final int a_3 = com.google.android.gms.internal.play_billing.a.e(data, "ProxyBillingActivityV2").a_3;
        final ResultReceiver e = proxyBillingActivityV2.E;
        // Without a receiver the outcome is only logged; the activity still finishes below.
        if (e != null) {
            e.send(a_3, extras);
        }
        else {
            com.google.android.gms.internal.play_billing.a.i("ProxyBillingActivityV2", "Launch external link flow result receiver is null");
        }
        if (a_3 != 0) {
            com.google.android.gms.internal.play_billing.a.i("ProxyBillingActivityV2", new StringBuilder("Launch external link flow finished with billing responseCode: ").append(a_3).toString());
        }
        // Reached on every path, so the proxy activity always closes once the flow returns.
        proxyBillingActivityV2.finish();
    }
    
    @Override
    public final void onSuccess(final Object o) {
        switch (this.tag) {
            default: {
                ((Completion)this.target).target.complete();
                return;
            }
            case 0: {
                // Tag 0 removes the finished FutureResult from the shared x2.l collection;
                // onFailure does the same, so the entry goes away on either outcome.
                com.google.android.gms.internal.ads.x2.l.remove((FutureResult)this.target);
                return;
            }
        }
    }
    
    @Override
    public final void onFailure(final Throwable t) {
        switch (this.tag) {
            default: {
                // Failures are ignored for every tag except 0.
                return;
            }
            case 0: {
                com.google.android.gms.internal.ads.x2.l.remove((FutureResult)this.target);
                return;
            }
        }
    }

    public final void logPtardAction() {
        final ConfigFlag flag = Keys.PTARD_REPORT;
        // Sends the report only when the flag is on; the ptard field is sent as an empty string.
        if ((Boolean)FlagRegistry.INSTANCE.store.get(flag)) {
            final Report report = ((ReporterFactory)((ExecutorHolder)this.target).reporter).create();
            report.put("action", "ptard");
            report.put("ptard", "");
            report.send();
        }
    }

    public final void onAudioSinkError(final Exception entry) {
        SharedUtils.logErrorWithThrowable("MediaCodecAudioRenderer", "Audio sink error", entry);
        final PreferenceStore d0 = ((com.google.android.gms.internal.ads.vb)this.target).D0;
        // The error reaches listeners only when the store has a handler; the PostedAction then
        // runs on that handler's thread.
        final Handler handler = (Handler)d0.handler;
        if (handler != null) {
            handler.post(new PostedAction(d0, entry, 5));
        }
    }

    @Override
    public final Object get() {
        // The inner provider must yield a SchedulerHolder.
        final SchedulerHolder holder = (SchedulerHolder)((ValueProvider)this.target).get();
        final TimeoutTask task = TimeoutTask.INSTANCE;
        final com.google.common.util.concurrent.d futureTask = new com.google.common.util.concurrent.d(task);
        // The TimeoutTask wrapper fires after 10000 ms; the returned ScheduledTimeout holds both
        // the task and its ScheduledFuture.
        final ScheduledFuture future = holder.scheduler.schedule(futureTask, 10000L, TimeUnit.MILLISECONDS);
        return new ScheduledTimeout(futureTask, future);
    }

    public final void onPreconnectError(final RemoteException perror) {
        ((ExecutorHolder)this.target).reset();
        final ConfigFlag flag = Keys.PRECONNECT_ERROR_REPORT;
        if ((Boolean)FlagRegistry.INSTANCE.store.get(flag)) {
            ClockHolder.instance.errorReporter.report("Preconnect Remote", perror);
        }
    }

    /**
     * Writes message o as a length-delimited field: the tag with wire type 2, then its serialized
     * size as a varint, then the body, which the schema writes back through this callback.
     */
    public final void writeMessage(final int n, final Object o, final MessageSchema schema) throws zzfv {
        ((CodedWriter)this.target).writeTag(n, 2);
        ((CodedWriter)this.target).writeVarint(((SerializableMessage)o).getSerializedSize(schema));
        schema.writeTo((SerializableMessage)o, this);
    }
}
