/*
 * Binder callback that hands upload batches from a service to threads waiting on a shared
 * AtomicReference. handleTransaction accepts only code 2: it reads the batch parcelable, checks
 * that no data remains, and calls onUploadBatches.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.measurement.internal.zzoq;

import java.util.concurrent.atomic.AtomicReference;

public final class UploadBatchesCallbackStub extends InterfaceStub implements UploadCallbackInterface {
    
    public final AtomicReference reference;
    public final UploadOwner owner;
    private static final int TRANSACTION_onUploadBatches = 2;
    
    @Override
    public final void onUploadBatches(zzoq batchData) {
        AtomicReference reference = this.reference;
        // Logging, set and notifyAll all run under the reference's monitor, which notifyAll
        // requires. A thread waiting on the same object finds the batch when it wakes.
        synchronized (reference) {
            ConfigHolder holder = (ConfigHolder) owner.holder;
            ServiceLogger logger = holder.logger;
            
            ConfigHolder.checkNotNull(logger);
            logger.events.logCount(batchData.a.size(), "[sgtm] Got upload batches from service. count");
            reference.set(batchData);
            reference.notifyAll();
        }
    }
    
    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply) {
        if (code == TRANSACTION_onUploadBatches) {
            zzoq batchData = (zzoq) ParcelUtil.readParcelable(data, zzoq.CREATOR);
            ParcelUtil.enforceNoDataAvail(data);
            onUploadBatches(batchData);
            return true;
        }
        // Other codes return false without reading the parcel.
        return false;
    }
    
    public UploadBatchesCallbackStub(UploadOwner owner, AtomicReference reference) {
        super("com.google.android.gms.measurement.internal.IUploadBatchesCallback");

        this.reference = reference;
        this.owner = owner;
    }
}
