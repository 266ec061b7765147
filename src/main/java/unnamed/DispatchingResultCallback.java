/*
 * Passes a callback result to one of two controllers, chosen by a stored integer. Type 0 casts the
 * target to a CaptureSessionController and the payload to a CaptureStageHolder. Every other value
 * casts them to a PreviewSurfaceController and a Size. The payload must match the target's class,
 * or the casts throw ClassCastException.
 */
package unnamed;

import android.util.Size;

import androidx.camera.core.f;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public final class DispatchingResultCallback
implements ResultCallback {
    /**
     * Only 0 is special, so any other value, negative ones included, takes the preview path.
     */
    public final int type;
    public final f target;
    public final Object payload;

    public DispatchingResultCallback(f target, Object payload, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onResult(CallbackEvent callbackEvent) {
        int kind = this.type;
        Object value = this.payload;
        f owner = this.target;
        // Type 0 rebuilds the capture pipeline; any other type rebuilds the preview surface.
        switch (kind) {
            default: {
                PreviewSurfaceController previewSurfaceController = (PreviewSurfaceController)owner;
                Size size = (Size)value;
                // Throws NullPointerException for a null event; the event is otherwise unused.
                callbackEvent.getClass();
                previewSurfaceController.E(ArrayUtils.m(previewSurfaceController.H(size).c()));
                previewSurfaceController.r();
                return;
            }
            case 0: 
        }
        CaptureSessionController captureSessionController = (CaptureSessionController)owner;
        CaptureStageHolder captureStageHolder = (CaptureStageHolder)value;
        // When d() returns null the capture branch is skipped entirely.
        if (captureSessionController.d() != null) {
            ToastUtils.f();
            // The old handle and task are released and their fields nulled, so a repeated callback
            // does not release them twice.
            CloseableHandle closeableHandle = captureSessionController.z;
            if (closeableHandle != null) {
                closeableHandle.b();
                captureSessionController.z = null;
            }
            CancelableTask cancelableTask = captureSessionController.y;
            if (cancelableTask != null) {
                cancelableTask.a();
                captureSessionController.y = null;
            }
            captureStageHolder.c();
            captureSessionController.f();
            CaptureParams captureParams = (CaptureParams)captureSessionController.i;
            CaptureKey captureKey = captureSessionController.j;
            captureKey.getClass();
            LockedCaptureStages lockedCaptureStages = captureSessionController.G(captureParams, captureKey);
            // Stored before one stage is taken, so x holds the new set.
            captureSessionController.x = lockedCaptureStages;
            CaptureStage stage = lockedCaptureStages.c();
            ArrayList<CaptureStage> stages = new ArrayList<>(1);
            // A null stage throws here instead of entering the read-only one-element list.
            Objects.requireNonNull(stage);
            stages.add(stage);
            captureSessionController.E(Collections.unmodifiableList(stages));
            captureSessionController.r();
        }
    }
}
