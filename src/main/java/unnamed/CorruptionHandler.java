package unnamed;

import androidx.datastore.core.CorruptionException;

/**
 * Interface defining the contract for handling DataStore corruption events.
 *
 * Implementations supply the value that is used when DataStore corruption is detected.
 */
public interface CorruptionHandler {

    /**
     * Handles a DataStore corruption event and provides a fallback value.
     *
     * @param ex The {@link CorruptionException} encountered during the read operation.
     * @return The fallback value to be used in place of the corrupted data.
     */
    public Object handleCorruption(CorruptionException ex);
}
