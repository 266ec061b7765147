/*
 * Adapts one delegate object to four callback interfaces, and each callback casts that delegate to
 * the type it needs. An instance therefore serves only the callback that matches what it was built
 * with. The image callback keeps up to three recent frames whose focus, exposure and white balance
 * have settled in the owner's shared buffer, and closes every other frame it acquires.
 */
package unnamed;

import android.util.Log;

import androidx.camera.core.impl.CameraCaptureMetaData$AeState;
import androidx.camera.core.impl.CameraCaptureMetaData$AfState;
import androidx.camera.core.impl.CameraCaptureMetaData$AwbState;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;

public final class CameraImageListener implements CancellationHandler, ExecutableWork, ListenerDispatcher, com.mbridge.msdk.config.component.info.provider.listener.a
{
    /**
     * Its type depends on which callback the instance serves; a mismatched pairing fails with
     * ClassCastException at the cast.
     */
    public final Object delegate;

    public CameraImageListener(final Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onCancelled(final CancellationEvent event) {
        ((ScheduledFuture)this.delegate).cancel(false);
    }

    @Override
    public final void a(final Map map) {
        com.mbridge.msdk.config.component.info.provider.a.a((com.mbridge.msdk.config.component.info.provider.a)this.delegate, map);
    }

    @Override
    public final Object execute() {
        final Subscription subscription = (Subscription) this.delegate;
        // Every job the store returns for the filter is scheduled for upload with the arguments 1
        // and false; the work has no result, hence null.
        final Iterator iterator = ((Iterable) ((JobStore)subscription.jobStore).findJobs(new AudioConfigNoop(9))).iterator();
        while (iterator.hasNext()) {
            ((VariantHolder)subscription.variantHolder).scheduleUpload((PriorityJob)iterator.next(), 1, false);
        }
        return null;
    }

    @Override
    public final void onImageAvailable(final ImageSource source) {
        final ImageBufferOwner owner = (ImageBufferOwner)this.delegate;
        try {
            // An IllegalStateException anywhere in this block is caught below and only logged,
            // leaving the buffer unchanged.
            final ImageProxy image = source.acquireLatestImage();
            if (image != null) {
                final ImageRingBuffer buffer = owner.buffer;
                // Fails fast with a NullPointerException if the owner has no buffer.
                buffer.getClass();
                final ImageMetadata imageInfo = image.getImageInfo();
                CaptureResultStates states;
                // Metadata of any other type yields no states, so the image is closed below.
                if (imageInfo instanceof CameraCaptureMetadata) {
                    states = ((CameraCaptureMetadata)imageInfo).result;
                }
                else {
                    states = null;
                }
                // Only images with settled focus, exposure and white balance are kept.
                if (states != null && (states.getAfState() == CameraCaptureMetaData$AfState.LOCKED_FOCUSED || states.getAfState() == CameraCaptureMetaData$AfState.PASSIVE_FOCUSED) && (states.getAeState() == CameraCaptureMetaData$AeState.CONVERGED && states.getAwbState() == CameraCaptureMetaData$AwbState.CONVERGED)) {
                    ImageProxy oldest = null;
                    synchronized (buffer.lock) {
                        // When three images are already held, the oldest is taken out before the
                        // new one goes to the front, keeping the buffer at three.
                        if (((ArrayDeque)buffer.images).size() >= 3) {
                            oldest = (ImageProxy) buffer.removeOldest();
                        }
                        ((ArrayDeque)buffer.images).addFirst(image);
                    }
                    if (oldest != null) {
                        // The evicted image is closed outside the lock, so the buffer is never
                        // held while closing.
                        oldest.close();
                    }
                    // Returning here keeps the stored image open; the buffer now owns it.
                    return;
                }
                // Rejected frames are closed at once to release them.
                image.close();
            }
        }
        catch (final IllegalStateException ex) {
            if (CoroutineMarker.isLoggable()) {
                Log.e("CXCP", "Failed to acquire latest image");
            }
        }
    }
}
