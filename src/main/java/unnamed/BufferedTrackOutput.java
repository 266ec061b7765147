/*
 * A sample sink that ignores format and metadata calls and throws away sample bytes, whether they
 * come from an input reader or a parsable buffer.
 */
package unnamed;

import java.io.IOException;

// Reads incoming sample data into a scratch buffer and discards it.
public final class BufferedTrackOutput implements SampleSink {
    public final byte[] buffer = new byte[4096];

    @Override
    public void format(TrackFormat format) {
        // Do nothing
    }

    @Override
    public int readSampleData(SampleInput input, int length, boolean allowEndOfInput) throws IOException {
        // At most 4096 bytes are taken per call, so a request for 10000 returns at most 4096 and
        // the caller must loop.
        int bytesRead = input.read(0, Math.min(buffer.length, length), buffer);
        if (bytesRead == -1) {
            if (allowEndOfInput) {
                return -1;
            } else {
                // 0 is returned if Errors.fail comes back.
                Errors.fail();
                return 0;
            }
        }
        return bytesRead;
    }

    @Override
    public void consumeSampleData(ParsableBuffer data, int length, int part) {
        data.skipBytes(length);
    }

    @Override
    public void sampleMetadata(long sampleTimeUs, int sampleFlags, int size, int offset, SampleMetadata sampleMetadata) {
        // Do nothing.
    }
}
