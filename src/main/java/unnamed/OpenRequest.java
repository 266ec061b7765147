/*
 * Value object holding the parameters of a camera open request: a virtual camera, shared camera
 * ids, a graph listener and a foreground observer. equals compares the camera, listener and
 * observer by identity and the id list by List.equals. hashCode combines the same four fields plus
 * a fixed false prewarm flag, so equal requests hash alike. toString prints isPrewarm=false as a
 * constant.
 */
package unnamed;

import java.util.List;

public final class OpenRequest extends RequestBase {
    public final GraphListener graphListener;
    public final ForegroundObserver foregroundObserver;
    public final VirtualCamera virtualCamera;

    /**
     * Compared with List.equals, so two distinct lists holding the same ids in the same order
     * count as equal.
     */
    public final List sharedCameraIds;

    public OpenRequest(VirtualCamera virtualCamera, List sharedCameraIds, GraphListener graphListener, ForegroundObserver foregroundObserver) {
        this.virtualCamera = virtualCamera;
        this.sharedCameraIds = sharedCameraIds;
        this.graphListener = graphListener;
        this.foregroundObserver = foregroundObserver;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof OpenRequest) {
            OpenRequest openRequest = (OpenRequest) obj;
            if (this.virtualCamera != openRequest.virtualCamera) {
                return false;
            }
            if (this.sharedCameraIds.equals(openRequest.sharedCameraIds)) {
                if (this.graphListener != openRequest.graphListener) {
                    return false;
                }
                return this.foregroundObserver == openRequest.foregroundObserver;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // hashCode dereferences every field, so all four must be non-null. The first three hashes
        // form a base-31 polynomial before mixBoolean, and the observer's hash is added to the
        // result rather than multiplied in.
        int hash = this.virtualCamera.hashCode();
        int hash2 = this.sharedCameraIds.hashCode();
        int hash3 = this.graphListener.hashCode();
        // the constant false is the isPrewarm flag
        int combined = HashCodeHelper.mixBoolean(((hash * 31 + hash2) * 31 + hash3) * 31, 31, false);
        int hash4 = this.foregroundObserver.hashCode();
        return combined + hash4;
    }

    @Override
    public final String toString() {
        String virtualCamera = String.valueOf(this.virtualCamera);
        String sharedCameraIds = String.valueOf(this.sharedCameraIds);
        String graphListener = String.valueOf(this.graphListener);
        String foregroundObserver = String.valueOf(this.foregroundObserver);
        StringBuilder sb = new StringBuilder("RequestOpen(virtualCamera=");
        sb.append(virtualCamera);
        sb.append(", sharedCameraIds=");
        sb.append(sharedCameraIds);
        sb.append(", graphListener=");
        sb.append(graphListener);
        sb.append(", isPrewarm=false, isForegroundObserver=");
        sb.append(foregroundObserver);
        sb.append(")");
        return sb.toString();
    }
}
