package unnamed;

import android.database.sqlite.SQLiteProgram;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.nio.ByteBuffer;
import java.util.zip.Inflater;

// The kind selects the held resource: 0 an HTTP connection, 1 an SQLite program, 2 a byte buffer,
// anything else an inflater.
public class ResourceHolder implements Closeable {
    public final int kind;
    public final Object resource;

    /**
     * The default holder owns a raw-deflate inflater, which close releases with end.
     */
    public ResourceHolder() {
        this.kind = 3;
        // Inflates raw deflate data without a zlib header.
        this.resource = new Inflater(true);
    }

    /**
     * The resource must match the kind; any other pairing fails with ClassCastException on close
     * or on the typed methods.
     */
    public ResourceHolder(final int kind, final Object resource) {
        this.kind = kind;
        this.resource = resource;
    }

    @Override
    public final void close() {
        final int kind = this.kind;
        final Object resource = this.resource;
        switch (kind) {
            case 0:
                ((HttpURLConnection)resource).disconnect();
                return;
            case 1:
                ((SQLiteProgram)resource).close();
                return;
            // A byte buffer holds nothing to release, so closing it does nothing.
            case 2:
                break;
            default:
                ((Inflater)resource).end();
                break;
        }
    }

    private void reset() {
    }

    /**
     * Binds the given Double to the bind arg at `index` using [SQLiteProgram.bindDouble].
     */
    public void bindDouble2(final int index, final double value) {
        ((SQLiteProgram)this.resource).bindDouble(index, value);
    }

    /**
     * Binds the given Long to the bind arg at `index` using [SQLiteProgram.bindLong].
     */
    public void bindLong2(final int index, final long value) {
        ((SQLiteProgram)this.resource).bindLong(index, value);
    }

    /**
     * Binds `null` to the bind arg at `index` using [SQLiteProgram.bindNull].
     */
    public void bindNull2(final int index) {
        ((SQLiteProgram)this.resource).bindNull(index);
    }

    /**
     * Binds the given ByteArray to the bind arg at `index` using [SQLiteProgram.bindBlob].
     */
    public void bindBlob2(final int index, final byte[] value) {
        ((SQLiteProgram)this.resource).bindBlob(index, value);
    }

    /**
     * Binds the given String to the bind arg at `index` using [SQLiteProgram.bindString].
     */
    public void bindString2(final int index, final String value) {
        ((SQLiteProgram)this.resource).bindString(index, value);
    }

    // Returns null for a 2xx response, else a message with the URL, the status and the error body.
    public String getErrorMessage() {
        final HttpURLConnection httpURLConnection = (HttpURLConnection)this.resource;
        boolean succeeded;
        try {
            // Any 2xx status counts as success, since integer division maps, for example, 204 to
            // 2. An IOException here is treated as failure, and the message is still built.
            succeeded = httpURLConnection.getResponseCode() / 100 == 2;
        }
        catch (IOException ex) {
            succeeded = false;
        }
        catch (NullPointerException ex) {
            DebugLog.error("get error failed ", ex);
            return ex.getMessage();
        }
        if (succeeded) {
            return null;
        }
        try {
            // The status is fetched again for the message. An IOException or NullPointerException
            // from here on returns that exception's message instead.
            return "Unable to fetch " + httpURLConnection.getURL() + ". Failed with " + httpURLConnection.getResponseCode() + "\n" + readErrorStream(httpURLConnection);
        }
        catch (IOException | NullPointerException ex) {
            DebugLog.error("get error failed ", ex);
            return ex.getMessage();
        }
    }

    public static String readErrorStream(final HttpURLConnection httpURLConnection) throws IOException {
        // If the connection has no error stream, the reader constructor throws
        // NullPointerException, which getErrorMessage catches.
        final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getErrorStream()));
        final StringBuilder sb = new StringBuilder();
        try {
            while (true) {
                final String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                sb.append(line);
                // Every line, including the last, ends with a newline, because readLine strips the
                // original terminators.
                sb.append('\n');
            }
        }
        finally {
            try {
                bufferedReader.close();
            }
            catch (Exception ex) {
                // Failures while closing are ignored.
            }
        }
        return sb.toString();
    }

    // Copies as many bytes as fit into the given buffer; -1 once the held buffer is exhausted.
    public int read(final ByteBuffer byteBuffer) {
        final ByteBuffer source = (ByteBuffer)this.resource;
        // Returns -1 only when the source is empty and the target has room. An empty target gives
        // 0 instead.
        if (source.remaining() == 0 && byteBuffer.remaining() > 0) {
            return -1;
        }
        // For example, 10 bytes of room with 4 bytes left copies 4, and the next call returns -1.
        final int n = Math.min(byteBuffer.remaining(), source.remaining());
        final byte[] array = new byte[n];
        source.get(array);
        byteBuffer.put(array);
        return n;
    }

    public long getPosition() {
        // This is the position of the private duplicate as advanced by read, not the caller's
        // buffer.
        return ((ByteBuffer)this.resource).position();
    }

    public ResourceHolder(final ByteBuffer byteBuffer) {
        this.kind = 2;
        // The duplicate shares content but keeps its own position and limit, so reads never move
        // the caller's buffer.
        this.resource = byteBuffer.duplicate();
    }
}
