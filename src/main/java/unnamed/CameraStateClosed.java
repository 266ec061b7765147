/*
 * Holds an immutable snapshot of a closed camera: its id, why it closed, retry data, timing, and
 * any exception or error code. Value equality and hashing cover all nine fields, so two closed
 * states with identical data compare equal.
 */
package unnamed;

import androidx.camera.camera2.pipe.compat.ClosedReason;

public final class CameraStateClosed extends CameraState {
    public final String cameraId;
    public final ClosedReason closedReason;
    public final Integer retryCount;
    public final Throwable exception;
    public final DurationNanos retryDuration;
    public final DurationNanos openDuration;
    public final DurationNanos activeDuration;
    public final DurationNanos closingDuration;
    public final CameraErrorCode errorCode;

    public CameraStateClosed(String cameraId, ClosedReason closedReason, Integer retryCount, DurationNanos retryDuration, Throwable exception, DurationNanos openDuration, DurationNanos activeDuration, DurationNanos closingDuration, CameraErrorCode errorCode) {
        // getClass throws NullPointerException for a null cameraId. closedReason is not checked
        // here, but hashCode dereferences it, so hashing fails if it is null.
        cameraId.getClass();
        this.cameraId = cameraId;
        this.closedReason = closedReason;
        this.retryCount = retryCount;
        this.retryDuration = retryDuration;
        this.exception = exception;
        this.openDuration = openDuration;
        this.activeDuration = activeDuration;
        this.closingDuration = closingDuration;
        this.errorCode = errorCode;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraStateClosed)) {
            return false;
        }
        CameraStateClosed cameraStateClosed = (CameraStateClosed) obj;
        // closedReason is compared by identity; every other field goes through
        // KotlinChecks.areEqual, which tolerates nulls.
        return KotlinChecks.areEqual(this.cameraId, cameraStateClosed.cameraId) && this.closedReason == cameraStateClosed.closedReason && KotlinChecks.areEqual(this.retryCount, cameraStateClosed.retryCount) && KotlinChecks.areEqual(this.retryDuration, cameraStateClosed.retryDuration) && KotlinChecks.areEqual(this.exception, cameraStateClosed.exception) && KotlinChecks.areEqual(this.openDuration, cameraStateClosed.openDuration) && KotlinChecks.areEqual(this.activeDuration, cameraStateClosed.activeDuration) && KotlinChecks.areEqual(this.closingDuration, cameraStateClosed.closingDuration) && KotlinChecks.areEqual(this.errorCode, cameraStateClosed.errorCode);
    }

    public final int hashCode() {
        // Each step adds one field and multiplies by 31. A null optional field adds 0, and
        // DurationNanos and CameraErrorCode contribute the hash of their raw value. With all
        // optional fields null, the result is (reasonHash + 31 * idHash) * 31^7, wrapping on int
        // overflow.
        int afterReason = (this.closedReason.hashCode() + (this.cameraId.hashCode() * 31)) * 31;
        Integer retryCount = this.retryCount;
        int afterRetryCount = (afterReason + (retryCount == null ? 0 : retryCount.hashCode())) * 31;
        DurationNanos retryDuration = this.retryDuration;
        int afterRetryDuration = (afterRetryCount + (retryDuration == null ? 0 : Long.hashCode(retryDuration.value))) * 31;
        Throwable exception = this.exception;
        int afterException = (afterRetryDuration + (exception == null ? 0 : exception.hashCode())) * 31;
        DurationNanos openDuration = this.openDuration;
        int afterOpenDuration = (afterException + (openDuration == null ? 0 : Long.hashCode(openDuration.value))) * 31;
        DurationNanos activeDuration = this.activeDuration;
        int afterActiveDuration = (afterOpenDuration + (activeDuration == null ? 0 : Long.hashCode(activeDuration.value))) * 31;
        DurationNanos closingDuration = this.closingDuration;
        int afterClosingDuration = (afterActiveDuration + (closingDuration == null ? 0 : Long.hashCode(closingDuration.value))) * 31;
        CameraErrorCode errorCode = this.errorCode;
        return afterClosingDuration + (errorCode != null ? Integer.hashCode(errorCode.value) : 0);
    }

    public final String toString() {
        // The camera id is passed through CameraIdFormat.format rather than printed raw; the label
        // names differ from the field names.
        return "CameraStateClosed(cameraId=" + CameraIdFormat.format(this.cameraId) + ", cameraClosedReason=" + this.closedReason + ", cameraRetryCount=" + this.retryCount + ", cameraRetryDurationNs=" + this.retryDuration + ", cameraException=" + this.exception + ", cameraOpenDurationNs=" + this.openDuration + ", cameraActiveDurationNs=" + this.activeDuration + ", cameraClosingDurationNs=" + this.closingDuration + ", cameraErrorCode=" + this.errorCode + ")";
    }
}
