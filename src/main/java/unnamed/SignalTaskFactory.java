/*
 * Builds one task result per kind, reading the constructor's payload according to kind. The
 * payload can be an ad-ID permission check, a copied string set, a settings flag, an ID string, a
 * config object, a Bundle or a plain string. For any other kind it becomes a Bundle chained
 * through a6 helpers with a configured delay and executor. getCode() gives a fixed number for each
 * kind, and createTask() turns the payload into a result object handed to a6.h.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.ads.a6;
import com.google.android.gms.internal.ads.z2;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class SignalTaskFactory implements TaskFactory {

    public SignalTaskFactory(int kind, Object o) {
        this.kind = kind;
        this.payload = o;
    }

    public final Object payload;

    public final int kind;

    @Override
    final public int getCode() {
        // Kinds 0 to 6 map to their own codes and every other kind shares 49; these are the same
        // kinds that fall through to the executor path in createTask().
        switch(kind) {
            case (0):
                return 2;
            case (1):
                return 8;
            case (2):
                return 58;
            case (3):
                return 15;
            case (4):
                return 25;
            case (5):
                return 30;
            case (6):
                return 31;
        }
        return 49;
    }

    @Override
    final public PendingFuture createTask() {
        boolean androidAdIdPermission = false;
        int kind = this.kind;
        Object payload = this.payload;
        switch(kind) {
            case(1):
                Set values = (Set) payload;
            {
                ArrayList list = new ArrayList();

                for(Object item : values) {
                    String value = (String) item;
                    list.add(value);
                }
                return a6.h(new ListResult(0, list));
            }
            case(2):
                boolean enabled = ((ClientSettings) payload).enabled;
                return a6.h(new BooleanResult(enabled, 1));
            case(3):
                IdInfo idInfo = (IdInfo) payload;
                // A missing IdInfo and an id that StringChecks.isEmpty accepts both yield a
                // StringResult holding null.
                if (idInfo == null) return a6.h(new StringResult((String)null, 2));
                String id = idInfo.id;
                if (StringChecks.isEmpty(id)) {
                    return a6.h(new StringResult((String)null, 2));
                } else return a6.h(new StringResult(id, 2));
            case(4):
                ConfigInfo configInfo = (ConfigInfo) payload;
                return a6.h(new ObjectResult(0, configInfo));
            case(5):
                Bundle bundle = (Bundle) payload;
                return a6.h(new BundleResult(2, bundle));
            case(6):
                return a6.h(new StringResult((String)payload, 4));
            case (0):
                // A return of 0 from the permission check counts as granted; any other value
                // leaves the flag false.
                if (PermissionHelper.checkPermission((Context) payload, "com.google.android.gms.permission.AD_ID") == 0) androidAdIdPermission = true;
                return a6.h(new BooleanResult(androidAdIdPermission, 0));
        }

        ResultFuture dataFuture = a6.h(new Bundle());
        ConfigKey timeoutKey = ConfigKeys.TIMEOUT_KEY;
        // For any kind outside 0 to 6 the payload must be a ScheduledExecutorService. The delay is
        // read from the shared settings under TIMEOUT_KEY and passed on as milliseconds.
        Long delay = (Long) SettingsRegistry.instance.settings.get(timeoutKey);
        ScheduledExecutorService executor = (ScheduledExecutorService) payload;
        ResultFuture timeoutCheckedInput = a6.X(dataFuture, delay, TimeUnit.MILLISECONDS, executor);
        PendingFuture final_future = a6.d0(
            timeoutCheckedInput,
            ResultMapper.INSTANCE,
            z2.a);
        return final_future;

    }
}
