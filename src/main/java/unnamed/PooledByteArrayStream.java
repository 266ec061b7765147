/*
 * A ByteArrayOutputStream with two modes fixed at construction. Built with a BufferPool (mode 1),
 * it borrows its backing array from the pool, grows by swapping in larger pooled arrays, hands the
 * array back on close or finalize, and synchronizes writes. Built with a CharsetHolder (mode 0),
 * it behaves as a plain stream, except that toString decodes with the holder's charset after
 * dropping one trailing carriage return.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public final class PooledByteArrayStream extends ByteArrayOutputStream {
    @Override
    public final void close() throws IOException {
        switch (this.mode) {
        case 1:
            BufferPool bufferPool = (BufferPool) this.pool;
            bufferPool.returnBuf(this.buf);
            // Cleared so this stream no longer refers to an array that now belongs to the pool.
            this.buf = null;
            super.close();
            return;
        default:
            super.close();
            return;
        }
    }

    @Override
    public final void finalize() throws Throwable {
        switch (this.mode) {
        case 1:
            BufferPool bufferPool = (BufferPool) this.pool;
            bufferPool.returnBuf(this.buf);
            return;
        default:
            super.finalize();
            return;
        }
    }

    @Override
    public final String toString() {
        switch (this.mode) {
        case 0:
            int count = this.count;
            if (count > 0) {
                byte[] bArr = this.buf;
                int i = count - 1;
                // Only one trailing carriage return (byte 13) is dropped. For "ab\r" the count
                // goes from 3 to 2 and "ab" is decoded, while "ab\r\r" keeps one of them.
                if (bArr[i] == 13) {
                    count = i;
                }
            }
            try {
                return new String(this.buf, 0, count, ((CharsetHolder) this.pool).charset.name());
            } catch (UnsupportedEncodingException e) {
                // If the charset name is rejected, the exception goes to the handler and null is
                // returned.
                ArgumentChecker.handleException(e);
                return null;
            }
        default:
            return super.toString();
        }
    }

    @Override
    public final void write(int i) {
        switch (this.mode) {
        case 1:
            synchronized (this) {
                // Growing first leaves the superclass enough room, so it does not need to grow the
                // array itself outside the pool.
                this.ensureCapacity(1);
                super.write(i);
            }
            return;
        default:
            super.write(i);
        }
    }

    @Override
    public final void write(byte[] bArr, int i, int i2) {
        switch (this.mode) {
        case 1:
            synchronized (this) {
                this.ensureCapacity(i2);
                super.write(bArr, i, i2);
            }
            return;
        default:
            super.write(bArr, i, i2);
        }
    }

    public PooledByteArrayStream(BufferPool bufferPool, int i) {
        this.mode = 1;
        this.pool = bufferPool;
        // Asks the pool for at least 256 bytes, so a request of 100 gets 256.
        this.buf = bufferPool.getBuf(Math.max(i, 256));
    }

    public PooledByteArrayStream(CharsetHolder charsetHolder, int i) {
        // In mode 0 the superclass allocates an array of size i, and the CharsetHolder is kept
        // only for its charset.
        super(i);
        this.mode = 0;
        this.pool = charsetHolder;
    }

    /**
     * Takes the number of extra bytes about to be written, not a total capacity. Valid only in
     * mode 1, because pool is cast to BufferPool.
     */
    public void ensureCapacity(int i) {
        int i2 = this.count;
        if (i2 + i <= this.buf.length) {
            return;
        }
        BufferPool bufferPool = (BufferPool) this.pool;
        // Asks for twice the needed size. With count 300 in a 512-byte array, writing 300 more
        // needs 600, so 1200 bytes are requested, the 300 used bytes are copied over and the old
        // array is returned to the pool.
        byte[] bArr = bufferPool.getBuf((i2 + i) + (i2 + i));
        System.arraycopy(this.buf, 0, bArr, 0, this.count);
        bufferPool.returnBuf(this.buf);
        this.buf = bArr;
    }

    public final int mode;
    public final Object pool;
}
