/*
 * Forwards each result of a stream request to the receiver of the ParcelOwner given at
 * construction. Descriptors arrive as a StreamWithMetadata wrapping an AutoCloseInputStream, so
 * closing that stream also closes the descriptor. Info results go to receiveError instead.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.ads.internal.util.zzaz;
import com.google.android.gms.ads.internal.util.zzba;
import com.google.android.gms.internal.ads.zzcbv;

public final class ParcelStreamCallback extends ParcelStreamCallbackBase {
    public final ParcelOwner service;

    public ParcelStreamCallback(ParcelOwner serviceConnection) {
        this.service = serviceConnection;
    }

    @Override
    public final void onParcelFileDescriptorWithMeta(ParcelFileDescriptor fileDescriptor, zzcbv metadata) {
        this.service.receiver.receive(new StreamWithMetadata(new ParcelFileDescriptor.AutoCloseInputStream(fileDescriptor), metadata));
    }

    @Override
    public final void onParcelFileDescriptor(ParcelFileDescriptor fileDescriptor) {
        ParcelOwner inputStreamSupplier = this.service;
        // With no metadata of its own, the stream carries the owner's defaultMetadata.
        inputStreamSupplier.receiver.receive(new StreamWithMetadata(new ParcelFileDescriptor.AutoCloseInputStream(fileDescriptor), inputStreamSupplier.defaultMetadata));
    }

    @Override
    public final void onGetInfo(zzba info) {
        this.service.receiver.receiveError(new zzaz(info.a, info.b));
    }
}
