/*
 * Runnable that performs one of two jobs on the measurement service for a request. Action 0 calls
 * D repeatedly under a timed or counted limit, may run a post-batch step, and may start a
 * client-side upload. Any other action validates the request and calls j0, then k0.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzin;
import com.google.android.gms.measurement.internal.zzr;

public final class UploadTask implements Runnable {
    public final int action;
    public final zzr request;
    public final MeasurementHost host;

    public UploadTask(MeasurementHost host_, zzr request_, int action) {
        this.action = action;
        this.request = request_;
        this.host = host_;
    }

    @Override
    public final void run() {
        int action = this.action;
        final zzr request = this.request;
        MeasurementHost host_ = this.host;
        switch (action) {
            case 0: {
                final com.google.android.gms.measurement.internal.d service = host_.service;
                service.S();
                service.c1().f();
                service.i0();
                Preconditions.checkNotNull(request);
                String packageName = request.a;
                Preconditions.checkNotEmpty(packageName);
                // The TIMED_BATCHES flag picks the loop: the timed loop passes a cutoff and a null
                // id, and the counted loop passes 0 and request.a.
                boolean timedBatches = service.b0().D2((String)null, Flags.TIMED_BATCHES);
                if (timedBatches) {
                    service.u0().getClass();
                    long startTime = System.currentTimeMillis();
                    int batchLimit = service.b0().B2((String)null, Flags.TIMED_BATCH_LIMIT);
                    service.b0();
                    // The cutoff is now minus BATCH_WINDOW: at 1,000,000 ms with a 60,000 ms
                    // window it is 940,000.
                    long cutoff = startTime - (long) (Long) Flags.BATCH_WINDOW.get((String)null);

                    // All the work is in the condition: the loop stops at the first false from D
                    // or after batchLimit calls, e.g. three calls with a limit of 3.
                    for(int i = 0; i < batchLimit && service.D(cutoff, (String)null); ++i) {
                    }
                } else {
                    service.b0();
                    int batchLimit = (Integer)Flags.BATCH_LIMIT.get((String)null);

                    for(int i = 0; i < batchLimit && service.D(0L, packageName); ++i) {
                    }
                }

                if (service.b0().D2((String)null, Flags.POST_BATCH_STEP)) {
                    service.c1().f();
                    service.C();
                }

                ClientUploadManager uploadManager = service.j;
                zzin uploadState = zzin.a(request.E);
                // ensureReady runs before the eligibility check, whatever the upload state is.
                uploadManager.ensureReady();
                if (uploadState == zzin.CLIENT_UPLOAD_ELIGIBLE && !ClientUploadManager.isBlocked(packageName)) {
                    AppMetadataStore store = uploadManager.services.store;
                    com.google.android.gms.measurement.internal.d.P(store);
                    com.google.android.gms.internal.measurement.y app = store.findApp(packageName);
                    // An upload is started only for a stored app whose F() is true and whose
                    // G().s() is non-empty, and it is stamped with the current time.
                    if (app != null && app.F() && !app.G().s().isEmpty()) {
                        service.R().p.f(packageName, "[sgtm] Going background, trigger client side upload. appId");
                        service.u0().getClass();
                        service.m(System.currentTimeMillis(), packageName);
                    }
                }

                return;
            }

            // Any action other than 0 lands here.
            default: {
                final com.google.android.gms.measurement.internal.d service1 = host_.service;
                service1.S();
                service1.c1().f();
                service1.i0();
                Preconditions.checkNotEmpty(request.a);
                service1.j0(request);
                service1.k0(request);
                return;
            }
        }
    }
}
