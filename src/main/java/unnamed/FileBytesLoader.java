/*
 * Reads the whole sourceFile into memory on the first call and caches the bytes. Every call
 * returns a fresh copy of the cache, so callers cannot alter it. The file is read into chunks of
 * growing size that zziei joins into one array. An IOException leaves the cache null, so the next
 * call tries the file again. The constructor stores owner, primaryFile and backupFile, but
 * readBytes does not use them.
 */
package unnamed;

import com.google.android.gms.internal.ads.zziei;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public final class FileBytesLoader {

    public byte[] cachedBytes;

    public final com.google.android.gms.internal.ads.h1 owner;

    public final byte[] readBytes() {
        byte[] bytes = this.cachedBytes;
        if (bytes == null) {
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(this.sourceFile);
                zziei empty = zziei.b;
                ArrayList<zziei> chunks = new ArrayList<>();
                int bufferSize = 256;
                // Each pass fills one buffer either completely or up to end of file. Buffer sizes
                // double from 256 up to a cap of 8192: 256, 512, 1024, 2048, 4096, 8192, 8192 and
                // so on.
                while (true) {
                    byte[] buffer = new byte[bufferSize];
                    int filled;
                    int read;
                    for (filled = 0; filled < bufferSize; filled += read) {
                        // read may return fewer bytes than requested, so the inner loop keeps
                        // reading into the space that remains.
                        read = fileInputStream.read(buffer, filled, bufferSize - filled);
                        if (read == -1) {
                            break;
                        }
                    }
                    zziei chunk;
                    // A pass that reads nothing means end of file. That ends the loop and joins
                    // all chunks; an empty file joins an empty chunk list.
                    if (filled == 0) {
                        chunk = null;
                    } else {
                        chunk = zziei.z(0, filled, buffer);
                    }
                    if (chunk == null) {
                        bytes = zziei.B(chunks).d();
                        break;
                    }
                    chunks.add(chunk);
                    bufferSize = Math.min(bufferSize + bufferSize, 8192);
                }
            } catch (IOException e) {
                // The cache stays null on failure, so a later call reads the file again instead of
                // returning a stale failure.
                bytes = null;
            } finally {
                IoUtils.closeQuietly(fileInputStream);
            }
            this.cachedBytes = bytes;
        }
        if (bytes == null) {
            return null;
        }
        return Arrays.copyOf(bytes, bytes.length);
    }

    public FileBytesLoader(com.google.android.gms.internal.ads.h1 owner, File primaryFile, File sourceFile, File backupFile) {
        this.owner = owner;
        this.primaryFile = primaryFile;
        this.backupFile = backupFile;
        this.sourceFile = sourceFile;
    }

    public final File primaryFile;

    public final File backupFile;

    public final File sourceFile;
}
