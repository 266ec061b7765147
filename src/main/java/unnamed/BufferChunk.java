/*
 * An ImagePlane over a ByteBuffer and a count, whose reported type depends on the constructor
 * used. The (int, ByteBuffer) constructor sets kind 0 and getType gives 1. The (ByteBuffer, int)
 * constructor sets kind 1 and getType gives 2. getCount and getBuffer return the same fields for
 * both kinds.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class BufferChunk implements ImagePlane {
    public final int count;
    public final int kind;
    public final ByteBuffer buffer;

    @Override
    public final int getCount() {
        switch (this.kind) {
            case 0: {
                int n = this.count;
                return n;
            }
        }
        return this.count;
    }

    @Override
    public final int getType() {
        switch (this.kind) {
            case 0: {
                return 1;
            }
        }
        return 2;
    }

    @Override
    public final ByteBuffer getBuffer() {
        switch (this.kind) {
            case 0: {
                return this.buffer;
            }
        }
        return this.buffer;
    }

    public BufferChunk(int n, ByteBuffer byteBuffer) {
        this.kind = 0;
        this.count = n;
        this.buffer = byteBuffer;
    }

    public BufferChunk(ByteBuffer byteBuffer, int n) {
        this.kind = 1;
        this.buffer = byteBuffer;
        this.count = n;
    }
}
