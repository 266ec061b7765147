/*
 * Output sink that pairs a caller-supplied MessageDigest with its own OutputBuffer, created per
 * instance and returned by getOutputBuffer.
 */
package unnamed;

import java.security.MessageDigest;

public final class DigestKeyWriter implements OutputSink {
    public final MessageDigest digest;
    public final OutputBuffer outputBuffer = new OutputBuffer();

    public DigestKeyWriter(MessageDigest messageDigest) {
        this.digest = messageDigest;
    }

    @Override
    public final OutputBuffer getOutputBuffer() {
        return this.outputBuffer;
    }
}
