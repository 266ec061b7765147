/*
 * Holds one optional executor and treats it as a value in equality, hash and text. The text form
 * shows the other executor, handler and scope slots as null.
 */
package unnamed;

import java.util.concurrent.Executor;

// Only the camera executor is configurable; every other component is always null.
public final class ThreadConfig {
    public final Executor cameraExecutor;

    public ThreadConfig(androidx.camera.core.impl.utils.executor.b executor, int i) {
        // Flag value 8 drops the executor: i = 8 stores null even when an executor is passed, and
        // i = 0 keeps it.
        this.cameraExecutor = (i & 8) != 0 ? null : executor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ThreadConfig)) {
                return false;
            }
            ThreadConfig threadConfig = (ThreadConfig) obj;
            if (!ObjectsEquality.areEqual(this.cameraExecutor, threadConfig.cameraExecutor)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 29791 is 31 cubed, which matches a 31-based hash in which the null slots contribute 0; a
        // null executor hashes to 0.
        return (this.cameraExecutor == null ? 0 : this.cameraExecutor.hashCode()) * 29791;
    }

    @Override
    public final String toString() {
        return "ThreadConfig(defaultLightweightExecutor=null, defaultBackgroundExecutor=null, defaultBlockingExecutor=null, defaultCameraExecutor=" + this.cameraExecutor + ", defaultCameraHandler=null, defaultCameraHandlerFn=null, testOnlyScope=null)";
    }
}
