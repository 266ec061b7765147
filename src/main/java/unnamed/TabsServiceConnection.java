/*
 * Service connection callback for a tabs controller. When the service connects it records the
 * client and warms it up. If the controller has a pending launch chain, it opens that chain's URI
 * with a session from the chain's controller and then unbinds. A disconnect only clears the stored
 * client and session.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;

import java.lang.ref.WeakReference;

public final class TabsServiceConnection extends TabsConnectionBase {
    /**
     * Weak so this connection does not keep the controller alive; once the controller is
     * collected, both callbacks do nothing.
     */
    public final WeakReference connectionRef;

    public TabsServiceConnection(TabsController connectionCallback) {
            this.connectionRef = new WeakReference<Object>(connectionCallback);
        }

    @Override
    public final void onServiceConnected(ServiceClient client) {
        TabsController tbc = (TabsController)(this.connectionRef.get());
        if (tbc != null) {
            tbc.client = client;
            try {
                // A RemoteException from warmup is ignored, so the pending launch still runs.
                client.service.warmup(0L);
            } catch (RemoteException e) {
            }

            ChainBuilder chain = tbc.chain;
            if (chain != null) {
                TabsController controller = (TabsController) chain.controller;
                TabsClient currentClient = controller.client;
                TabsSession session;
                // Without a client the session is cleared and the launch goes ahead with a null
                // session; otherwise an existing session is reused, or a new one is created and
                // cached.
                if (currentClient == null) {
                    controller.session = null;
                    session = null;
                } else {
                    session = controller.session;
                    if (session == null) {
                        session = currentClient.createSession(null);
                        controller.session = session;
                    }
                }
                Builder builder = new Builder(session);
                Extras.applyExtras(builder, (Bundle)chain.extras);
                LaunchOptions launchOptions = builder.build();
                Intent intent = launchOptions.intent;
                Context context = (Context)chain.context;
                String packageName = Compat.resolvePackage((Context)context);
                intent.setPackage(packageName);
                Uri uri = (Uri)chain.uri;
                intent.setData(uri);
                context.startActivity(intent, launchOptions.extras);
                // chain.context must be an Activity, or this cast throws ClassCastException after
                // the activity has already been started.
                Context activity = (Activity) context;
                TabsServiceConnection connection = controller.connection;
                if (connection != null) {
                    // Unbinding after the launch also clears the controller's client, session and
                    // connection references.
                    activity.unbindService(connection);
                    controller.client = null;
                    controller.session = null;
                    controller.connection = null;
                }
            }
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        TabsController tbc = (TabsController)this.connectionRef.get();
        if (tbc != null) {
            tbc.client = null;
            tbc.session = null;
        }
    }
}
