/*
 * Immutable value pair of a camera state type and an optional error, with value-based equality,
 * hashing and a readable string. Two snapshots are equal when their types are equal and their
 * errors are either both null or equal.
 */
package unnamed;

import androidx.camera.core.CameraState$Type;

public final class CameraStateSnapshot {
    public final CameraState$Type type;
    public final ErrorCode2 error;

    public CameraStateSnapshot(CameraState$Type cameraState$Type, ErrorCode2 errorCode2) {
        this.type = cameraState$Type;
        this.error = errorCode2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CameraStateSnapshot) {
            CameraStateSnapshot other = (CameraStateSnapshot) obj;
            // The type must be non-null, since a null type throws NullPointerException here and in
            // hashCode.
            if (!this.type.equals(other.type)) {
                return false;
            }
            ErrorCode2 errorCode2 = this.error;
            ErrorCode2 otherError = other.error;
            if (errorCode2 == null) {
                if (otherError == null) {
                    return true;
                }
            } else if (errorCode2.equals(otherError)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the type hash with 1000003, then XORs in the error hash. A null error contributes
        // 0, so equal snapshots always produce equal hashes.
        int hashCode = (this.type.hashCode() ^ 1000003) * 1000003;
        ErrorCode2 errorCode2 = this.error;
        int errorHash;
        if (errorCode2 == null) {
            errorHash = 0;
        } else {
            errorHash = errorCode2.hashCode();
        }
        return errorHash ^ hashCode;
    }

    @Override
    public final String toString() {
        return "CameraState{type=" + this.type + ", error=" + this.error + "}";
    }
}
