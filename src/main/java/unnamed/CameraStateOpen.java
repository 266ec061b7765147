/*
 * Camera state for an open camera that carries its device handle; equality, hash and text are all
 * derived from that handle alone.
 */
package unnamed;

public final class CameraStateOpen extends CameraState {
    public final CameraDeviceHandle cameraDevice;

    public CameraStateOpen(CameraDeviceHandle cameraDeviceHandle) {
        this.cameraDevice = cameraDeviceHandle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof CameraStateOpen)) {
                return false;
            }
            if (!this.cameraDevice.equals(((CameraStateOpen) obj).cameraDevice)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Matches equals: two open states with equal handles get the same hash.
        return this.cameraDevice.hashCode();
    }

    @Override
    public final String toString() {
        return "CameraStateOpen(cameraDevice=" + this.cameraDevice + ")";
    }
}
