/*
 * Maps an incoming value to a PendingFuture by mode: mode 0 passes the stored future and an
 * ErrorRecoveryTask to a6.a0, mode 1 rejects a null value, and other modes return the stored
 * future unchanged.
 */
package unnamed;

import com.google.android.gms.internal.ads.a6;
import com.google.android.gms.internal.ads.z2;
import com.google.android.gms.internal.ads.zzeqf;

public final class ValueTransformer2 implements ValueMapper {
    public final int mode;
    public final PendingFuture future;

    public ValueTransformer2(int i, PendingFuture db) {
        this.mode = i;
        this.future = db;
    }

    @Override
    public final PendingFuture transform(Object obj) {
        int i = this.mode;
        final PendingFuture db = this.future;
        switch (i) {
            case 0:
                return a6.a0(db, new ErrorRecoveryTask(2, this, obj), z2.h);
            case 1:
                // A non-null value is only checked, never used.
                return obj == null ? a6.v(new zzeqf(1, "Retrieve required value in native ad response failed.")) : db;
            default:
                return db;
        }
    }
}
