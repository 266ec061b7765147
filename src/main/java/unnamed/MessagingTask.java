/*
 * Runs one of two jobs against a FirebaseMessaging instance, picked by the taskType passed in with
 * it. Type 0 calls g(0L) only when f.d() and h(d()) both hold and the k flag is clear. Any other
 * type first, on Android 10 and later, brings a stored proxy_retention flag in line with f(),
 * sending the new value over RPC and letting ProxyRetentionListener handle the result, then calls
 * e() when f() is true.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;

public final class MessagingTask implements Runnable {

    public final int taskType;
    public final FirebaseMessaging messaging;

    public MessagingTask(FirebaseMessaging firebaseMessaging, int type) {
        this.taskType = type;
        this.messaging = firebaseMessaging;
    }

    @Override
    public final void run() {
        FirebaseMessaging firebaseMessaging;

        int type = this.taskType;
        firebaseMessaging = this.messaging;
        switch (type) {

            case 0:
                if (firebaseMessaging.f.d() && firebaseMessaging.h(firebaseMessaging.d())) {
                    // Checking k and calling g inside one lock on the instance keeps another
                    // thread from changing k between the two.
                    synchronized (firebaseMessaging) {
                        if (!firebaseMessaging.k) {
                            firebaseMessaging.g(0L);
                        }
                    }
                    return;
                }
                return;

            default:
                Context context = firebaseMessaging.b;
                VectorValEvaluator.ensureNotNull(context);
                RpcHolder rpcHolder = firebaseMessaging.c;
                boolean proxyRetention = firebaseMessaging.f();
                // Below API 29 the preference sync is skipped; the f() and e() step after it still
                // runs.
                if (Build.VERSION.SDK_INT >= 29) {
                    SharedPreferences preferences = ScopeUtils.getPreferences(context);
                    if (!preferences.contains("proxy_retention") || preferences.getBoolean("proxy_retention", false) != proxyRetention) {
                        CloudRpc cloudRpc = (CloudRpc) rpcHolder.rpc;
                        PendingTask task;
                        // Only when the metadata version code reaches 241100000 is the request
                        // sent; otherwise an already failed task carrying SERVICE_NOT_AVAILABLE is
                        // built, and it still reaches the listener.
                        if (cloudRpc.metadata.getVersionCode() >= 241100000) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("proxy_retention", proxyRetention);
                            MessengerClient client = MessengerClient.getInstance(cloudRpc.context);
                            int requestId;
                            synchronized (client) {
                                // Taking and bumping the id under the client's lock gives each
                                // request its own id even when several threads send at once.
                                requestId = client.nextRequestId++;
                            }
                            task = client.send(new RpcRequest(requestId, 4, bundle, 0));
                        } else {
                            task = TaskUtils.failed(new IOException("SERVICE_NOT_AVAILABLE"));
                        }
                        SwitchingExecutor switchingExecutor = new SwitchingExecutor(1);
                        task.addListener(switchingExecutor, new ProxyRetentionListener(context, proxyRetention));
                    }
                }
                if (firebaseMessaging.f()) {
                    firebaseMessaging.e();
                    return;
                }
                return;
        }
    }
}
