/*
 * Decodes GIF data that arrives as an InputStream by reading it fully into memory and passing the
 * bytes to a buffer-based GIF decoder. handles decides whether this decoder applies, and decode
 * does the work.
 */
package unnamed;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class StreamGifDecoder implements DataDecoder {
    public final ArrayList parsers;
    public final BufferGifDecoder byteArrayPool;
    public final ByteArrayCache arrayPool;

    public StreamGifDecoder(final ArrayList parsers, final BufferGifDecoder byteArrayPool, final ByteArrayCache arrayPool) {
        this.parsers = parsers;
        this.byteArrayPool = byteArrayPool;
        this.arrayPool = arrayPool;
    }

    @Override
    public final boolean handles(final Object o, final DecodeOptions options) {
        // Declines when the DISABLE_GIF option is set; otherwise the header parsers, using the
        // array pool, must report the stream as a GIF.
        return !(boolean)options.get(GifOptionKeys.DISABLE_GIF) && BackgroundExecutor.resolveType(this.parsers, (InputStream)o, this.arrayPool) == ImageHeaderParser.ImageType.GIF;
    }

    @Override
    public final DecodedResource decode(final Object o, final int n, final int n2, final DecodeOptions options) {
        final InputStream inputStream = (InputStream)o;
        // The stream is copied in 16 KB chunks until read returns -1, so memory use grows with the
        // size of the whole GIF.
        final ByteArrayOutputStream out = new ByteArrayOutputStream(16384);
        byte[] byteArray;
        try {
            final byte[] b = new byte[16384];
            while (true) {
                final int read = inputStream.read(b);
                if (read == -1) {
                    break;
                }
                out.write(b, 0, read);
            }
            out.flush();
            byteArray = out.toByteArray();
        }
        catch (IOException ex) {
            // Level 5 is Log.WARN; after a read error nothing is decoded and null is returned.
            if (Log.isLoggable("StreamGifDecoder", 5)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", (Throwable)ex);
            }
            byteArray = null;
        }
        Object b2 = null;
        if (byteArray != null) {
            b2 = this.byteArrayPool.decode(ByteBuffer.wrap(byteArray), n, n2, options);
        }
        return (DecodedResource)b2;
    }
}
