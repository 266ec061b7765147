/*
 * Wraps a SourceInputStream so that, after mark(), no read, skip or available() call goes past the
 * marked read limit, and reset() lifts that cap. clampToLimit trims each request before it reaches
 * the wrapped stream. consumeLimit then subtracts what was actually read or skipped, so the two
 * must run in that order around every underlying call.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;

public final class LimitedInputStream extends FilterInputStream {
    // Integer.MIN_VALUE means no limit is set.
    public int limit = Integer.MIN_VALUE;

    public LimitedInputStream(SourceInputStream source) {
        super(source);
    }

    // Returns -1 once the limit is used up, otherwise the request capped at the limit.
    public final long clampToLimit(long requested) {
        int n = this.limit;
        if (n == 0) {
            return -1L;
        }
        int n2 = Integer.MIN_VALUE;
        if (n != n2) {
            if (requested > (long)n) {
                return n;
            }
        }
        return requested;
    }

    /**
     * Counts down only while a limit is set; a -1 from an end-of-stream read leaves the limit
     * untouched.
     */
    public final void consumeLimit(long amount) {
        int n = this.limit;
        int n2 = Integer.MIN_VALUE;
        if (n != n2) {
            if (amount != -1L) {
                this.limit = (int)(n - amount);
            }
        }
    }

    @Override
    public final int available() throws IOException {
        int n = this.limit;
        if (n == Integer.MIN_VALUE) {
            return super.available();
        }
        return Math.min(n, super.available());
    }

    @Override
    public final synchronized void mark(int readLimit) {
        super.mark(readLimit);
        // From here at most readLimit bytes can be read before reset(), so mark(3) followed by
        // read(buf, 0, 10) returns at most 3 bytes, and later reads return -1.
        this.limit = readLimit;
    }

    @Override
    public final int read() throws IOException {
        if (this.clampToLimit(1L) == -1L) {
            return -1;
        }
        int b = super.read();
        this.consumeLimit(1L);
        return b;
    }

    @Override
    public final synchronized void reset() throws IOException {
        super.reset();
        this.limit = Integer.MIN_VALUE;
    }

    @Override
    public final long skip(long byteCount) throws IOException {
        long allowed = this.clampToLimit(byteCount);
        if (allowed == -1L) {
            return 0L;
        }
        long skipped = super.skip(allowed);
        this.consumeLimit(skipped);
        return skipped;
    }

    @Override
    public final int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        // Example: with limit 4 and byteCount 10 the wrapped stream is asked for 4 bytes; if it
        // returns 2, the limit drops to 2.
        byteCount = (int)this.clampToLimit(byteCount);
        if (byteCount == -1) {
            return -1;
        }
        int read = super.read(buffer, byteOffset, byteCount);
        this.consumeLimit(read);
        return read;
    }
}
