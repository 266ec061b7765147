/*
 * Runnable that fills an AtomicReference for a caller, choosing its work by mode. Modes 0 and 1
 * read a text or number setting for the current app id under the reference's lock and notify a
 * waiter. Mode 2 and any other mode build app info on the uploader and submit a ResultTask
 * carrying the reference, a payload and the code 16 or 17.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzls;
import com.google.android.gms.measurement.internal.zzoo;
import com.google.android.gms.measurement.internal.zzr;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceTask implements Runnable {
    public final int mode;
    public final com.google.android.gms.measurement.internal.b service;
    public final AtomicReference reference;

    /**
     * Both branches store the same fields and reject a null service, while the four-argument
     * constructor below skips that check.
     */
    public ReferenceTask(com.google.android.gms.measurement.internal.b service, AtomicReference atomicReference, int i) {
        this.mode = i;
        switch (i) {
            case 1:
                this.reference = atomicReference;
                Objects.requireNonNull(service);
                this.service = service;
                return;
            default:
                this.reference = atomicReference;
                Objects.requireNonNull(service);
                this.service = service;
                return;
        }
    }

    public ReferenceTask(com.google.android.gms.measurement.internal.b service, AtomicReference atomicReference, int i, boolean unused) {
        this.mode = i;
        this.service = service;
        this.reference = atomicReference;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // The set happens while holding the reference's monitor, which notify requires;
                // putting notify in finally wakes one waiting thread even when the read throws and
                // the reference stays unchanged.
                synchronized (this.reference) {
                    try {
                        ConfigHolder config = (ConfigHolder) this.service.b;
                        this.reference.set(config.settings.readValue(config.idProvider().currentAppId(), Flags.referenceText));
                    } finally {
                        this.reference.notify();
                    }
                }
                return;
            case 1:
                synchronized (this.reference) {
                    try {
                        ConfigHolder config2 = (ConfigHolder) this.service.b;
                        this.reference.set(config2.settings.readNumber(config2.idProvider().currentAppId(), Flags.referenceNumber));
                    } finally {
                        this.reference.notify();
                    }
                }
                return;
            case 2:
                ServiceComponent component = this.service;
                Metrics metrics = ((ConfigHolder) component.b).metrics;
                ConfigHolder.ensureInitialized(metrics);
                Bundle bundle = metrics.bundles.get();
                UploadOwner uploader = ((ConfigHolder) component.b).uploader();
                AtomicReference reference = this.reference;
                uploader.verifyThread();
                uploader.verifyInitialized();
                zzr appInfo = uploader.buildAppInfo(false);
                // Unlike modes 0 and 1, this path neither sets nor notifies the reference itself;
                // the reference goes to the ResultTask along with the app info.
                uploader.submit(new ResultTask(uploader, reference, appInfo, bundle, 16, false));
                return;
            // Mode 3 or any other value lands here and submits the SGTM client type with code 17.
            default:
                UploadOwner uploader2 = ((ConfigHolder) this.service.b).uploader();
                zzoo clientType = zzoo.a(zzls.SGTM_CLIENT);
                AtomicReference reference2 = this.reference;
                uploader2.verifyThread();
                uploader2.verifyInitialized();
                zzr appInfo2 = uploader2.buildAppInfo(false);
                uploader2.submit(new ResultTask(uploader2, reference2, appInfo2, clientType, 17, false));
                return;
        }
    }
}
