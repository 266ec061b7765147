/*
 * The contract for storing one value in a file: decode, encode, and a default when no data exists.
 */
package unnamed;

import androidx.datastore.core.CorruptionException;

import java.io.FileInputStream;
import java.io.IOException;

public interface Serializer {

    Object getDefaultValue();

    /**
     * Unreadable contents are reported as a CorruptionException.
     */
    Object readFrom(FileInputStream inputStream) throws CorruptionException;

    void writeTo(Object obj, OutputStreamWrapper outputStream) throws IOException;
}
