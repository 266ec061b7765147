/*
 * Holds a slice of an 8192-byte array, readable from pos up to limit, as one node of a circular
 * doubly linked list of segments. push and pop splice nodes in and out, sharedCopy hands out views
 * over the same array, and writeTo moves bytes from one segment into another, compacting the
 * target when needed.
 */
package unnamed;

public final class ByteSegment {
    public final byte[] data;
    public ByteSegment next;
    /**
     * False for views made by the four-argument constructor; writeTo refuses to write into such a
     * segment.
     */
    public final boolean owner;
    public ByteSegment prev;
    public int pos;
    public int limit;
    public boolean shared;

    public ByteSegment() {
        this.data = new byte[8192];
        this.owner = true;
        this.shared = false;
    }

    public final ByteSegment pop() {
        ByteSegment result = this.next;
        // A segment linked only to itself yields null, which tells the caller the list is now
        // empty.
        if (result == this) {
            result = null;
        }
        ByteSegment previous = this.prev;
        previous.getClass();
        previous.next = this.next;
        ByteSegment following = this.next;
        following.getClass();
        following.prev = this.prev;
        this.next = null;
        this.prev = null;
        return result;
    }

    public final void push(ByteSegment segment) {
        segment.getClass();
        segment.prev = this;
        segment.next = this.next;
        ByteSegment following = this.next;
        following.getClass();
        following.prev = segment;
        this.next = segment;
    }

    public final ByteSegment sharedCopy() {
        // Marking the original as shared stops writeTo from compacting an array that the copy
        // still reads.
        this.shared = true;
        return new ByteSegment(this.data, this.pos, this.limit, true);
    }

    public final void writeTo(ByteSegment sink, int byteCount) {
        sink.getClass();
        byte[] sinkData = sink.data;
        boolean isOwner = sink.owner;
        if (!isOwner) {
            ArgumentChecker.fail("only owner can write");
            return;
        }
        int sinkLimit = sink.limit;
        if (sinkLimit + byteCount > 8192) {
            if (sink.shared) {
                AudioConfigNoop.raise();
                return;
            }
            int sinkPos = sink.pos;
            // Example: sink pos 100, limit 8000, 200 bytes to write. 8200 exceeds 8192 but 8100
            // fits, so the 7900 unread bytes move to index 0 and the new bytes land at 7900.
            if ((sinkLimit + byteCount) - sinkPos > 8192) {
                AudioConfigNoop.raise();
                return;
            }
            ArrayUtils.copyRange(sinkData, 0, sinkPos, sinkData, sinkLimit);
            sink.limit -= sink.pos;
            sinkLimit = sink.limit;
            sink.pos = 0;
        }
        ArrayUtils.copyRange(this.data, sinkLimit, this.pos, sinkData, this.pos + byteCount);
        sink.limit += byteCount;
        this.pos = byteCount + this.pos;
    }

    public ByteSegment(byte[] data, int pos, int limit, boolean shared) {
        data.getClass();
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = false;
    }
}
