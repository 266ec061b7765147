/*
 * Runs one of three jobs against a shared MeasurementConstants owner, chosen by the mode given at
 * construction. Mode 0 hands off to the owner's execute method. Mode 1 starts client
 * initialization at most once, guarded by a flag bit and a lock. Any other mode builds a request
 * from the owner's params, sends it through a remote API call or a key-based fetch, and then
 * attaches a fallback listener to the result.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.Feature;
import com.google.android.gms.internal.measurement.zzmk;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ActionRunnable implements Runnable {
   public final int mode;
   public final MeasurementConstants owner;

   public ActionRunnable(MeasurementConstants owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final void run() {
      MeasurementConstants owner = this.owner;
      // Every mode value other than 0 and 1 falls to the request-sending branch, so a mode of 2
      // and a mode of 7 behave the same.
      switch(this.mode) {
      case 0:
         owner.execute();
         return;
      case 1: {
         ClientInitializer initializer = owner.measurement.i;
         boolean force = owner.forceInit;
         InitListener listener = InitListener.INSTANCE;
         ClientConfig config = (ClientConfig)initializer.configSupplier.get();
         // With no supplied config and no force flag, initialization is skipped. Forcing with a
         // null config falls back to DefaultConfig further down.
         if(config == null && !force) {
            ResultStatus ignored = ResultStatus.IGNORED;
         } else {
            // register the listener only once
            if((initializer.flags & 0x40) == 0) {
               CopyOnWriteArrayList listeners = initializer.listeners;
               synchronized(listeners) {
                  int flags = initializer.flags;
                  // The flags are re-read under the listeners lock, so two threads that both saw
                  // bit 0x40 clear cannot both add the listener.
                  if((flags & 0x40) == 0) {
                     listeners.add(listener);
                     initializer.flags = flags | 0x40;
                  }
               }
            }

            // This is a double check. The unlocked null test avoids taking the lock once a future
            // exists, and the re-check inside the lock makes sure only one future is created and
            // stored.
            if(initializer.initFuture == null) {
               Object lock = initializer.lock;
               synchronized(lock) {
                  if(initializer.initFuture == null) {
                     if(config == null) {
                        config = DefaultConfig.INSTANCE;
                     }

                     Context context = initializer.context;
                     ListenableResult future;
                     // Before the user unlocks the device, the work is deferred: an empty task is
                     // submitted to run after unlock, and InitTransform then runs the
                     // initialization on the executor. Once the device is unlocked, InitCall is
                     // submitted directly to the client.
                     if(!AndroidUtils.isUserUnlocked(context)) {
                        EmptyTask task = EmptyTask.INSTANCE;
                        LazySupplier executorSupplier = initializer.executorSupplier;
                        Executor executor = (Executor)executorSupplier.get();
                        future = FutureUtils.transform(AndroidUtils.submitAfterUserUnlock(context, Executors.callable(task, null), executor), new InitTransform(initializer, config), (Executor)executorSupplier.get());
                        initializer.initFuture = future;
                     } else {
                        future = ((MeasurementClient)initializer.clientSupplier.get()).submit(new InitCall(initializer, config));
                        initializer.initFuture = future;
                     }

                     // The completion listener is attached to whichever future was just created
                     // and stored, and it runs on an executor from the same supplier.
                     future.addListener(new DispatchRunnable(8, future), (Executor)initializer.executorSupplier.get());
                  }
               }
            }
         }
         return;
      }
      default: {
         ModelParams params = owner.buildParams();
         String key = (String)params.key;
         com.google.android.gms.internal.measurement.a1 measurement = owner.measurement;
         LazySupplier clientSupplier = measurement.d;
         // The flags are taken once as a snapshot, so enabled and includeToken stay consistent for
         // the whole run.
         FeatureFlags flags = measurement.g.snapshot();
         boolean includeToken = flags.includeToken;
         com.google.common.util.concurrent.b result;
         // When enabled, a request may carry a key, a token, or both. A null or empty key is
         // accepted only if the token is included. For example, an empty key with includeToken
         // false returns early and sends nothing.
         if(flags.enabled) {
            if((key == null || key.isEmpty()) && !includeToken) {
               ResultStatus ignored = ResultStatus.IGNORED;
               return;
            }

            MessageBuilder builder = com.google.android.gms.internal.measurement.d1.s();
            // The payload's two ints are copied into an inner message, which is then set on the
            // outer builder. Each mutation of a builder's instance is preceded by copyOnWrite.
            IntPair pair = (IntPair)params.payload;
            int first = pair.first;
            MessageBuilder innerBuilder = com.google.android.gms.internal.measurement.c1.r();
            innerBuilder.copyOnWrite();
            ((com.google.android.gms.internal.measurement.c1)innerBuilder.instance).s(first);
            int second = pair.second;
            innerBuilder.copyOnWrite();
            ((com.google.android.gms.internal.measurement.c1)innerBuilder.instance).t(second);
            com.google.android.gms.internal.measurement.c1 inner = (com.google.android.gms.internal.measurement.c1)innerBuilder.build();
            builder.copyOnWrite();
            ((com.google.android.gms.internal.measurement.d1)builder.instance).u(inner);
            // The key is set only when it is non-empty, which matches the early-return rule above.
            if(key != null && !key.isEmpty()) {
               builder.copyOnWrite();
               ((com.google.android.gms.internal.measurement.d1)builder.instance).t(key);
            }

            if(includeToken) {
               String token = owner.token;
               builder.copyOnWrite();
               ((com.google.android.gms.internal.measurement.d1)builder.instance).v(token);
            }

            MeasurementClient client = (MeasurementClient)clientSupplier.get();
            com.google.android.gms.internal.measurement.d1 request = (com.google.android.gms.internal.measurement.d1)builder.build();
            ApiClient api = client.api;
            ApiCallBuilder callBuilder = ApiCallBuilder.newBuilder();
            callBuilder.call = new RemoteCallTask(16, request);
            // The call requires Features.REQUIRED and has autoResolve turned off. Its task is
            // continued with TaskContinuation and converted to a future by wrap.
            callBuilder.features = new Feature[]{Features.REQUIRED};
            callBuilder.autoResolve = false;
            result = MeasurementClient.wrap(api.execute(0, callBuilder.build()).continueWith(com.google.common.util.concurrent.c.a(), new TaskContinuation(19, api, request)));
         } else {
            // With the flag disabled, only the key path exists, so a missing key ends the run
            // without sending anything.
            if(key == null || key.isEmpty()) {
               ResultStatus ignored = ResultStatus.IGNORED;
               return;
            }

            MeasurementClient client = (MeasurementClient)clientSupplier.get();
            // These getClass calls act as null checks: a null client throws NullPointerException
            // here.
            client.getClass();
            key.getClass();
            result = MeasurementClient.wrap(client.api.fetch(key));
         }

         FallbackHandler handler = new FallbackHandler(0, owner);
         SerialExecutor executor = measurement.a();
         int defaults = FutureDefaults.flags;
         // The fallback is built from the result, the zzmk class and a FallbackHandler bound to
         // the owner. It is then registered as a listener on the result and runs through the
         // measurement's serial executor.
         FallbackFuture fallback = new FallbackFuture(result, zzmk.class, handler);
         result.addListener(fallback, com.google.common.util.concurrent.c.d(executor, fallback));
         return;
      }
      }
   }
}
