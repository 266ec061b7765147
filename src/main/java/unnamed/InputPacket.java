/*
 * Immutable value pairing a capture request with its captured image, compared and hashed by both
 * fields.
 */
package unnamed;

public final class InputPacket {
    public final CaptureRequestInfo processingRequest;
    public final CapturedImage imageProxy;

    public InputPacket(CaptureRequestInfo processingRequest, CapturedImage imageProxy) {
        // processingRequest must be non-null; imageProxy is stored as given.
        if (processingRequest == null) {
            BoundsValidator.failNull("Null processingRequest");
            throw null;
        }
        this.processingRequest = processingRequest;
        this.imageProxy = imageProxy;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;

        if (!(o instanceof InputPacket)) return false;
        InputPacket other = (InputPacket)o;
        return this.processingRequest.equals(other.processingRequest) && this.imageProxy.equals(other.imageProxy);
    }

    @Override
    public final int hashCode() {
        // Field hashes are mixed by multiply-and-xor; 0xF4243 equals 1000003, the same factor used
        // as the multiplier.
        return (((this.processingRequest.hashCode() ^ 0xF4243) * 1000003) ^ this.imageProxy
                .hashCode());
    }

    @Override
    public final String toString() {
        return "InputPacket{processingRequest=" + this.processingRequest + ", imageProxy=" + this.imageProxy + "}";
    }
}
