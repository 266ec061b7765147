/*
 * Exposes one final lock object, created fresh for each instance, usable as a monitor.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class SessionStateHolder {
    public final Object lock;

    public SessionStateHolder(androidx.camera.camera2.pipe.internal.f handle, GraphListener controller, CoroutineScope cameraScope) {
        lock = new Object();
        new LinkedHashMap<>();
    }
}
