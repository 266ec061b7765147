/*
 * Declares a single byte-array transformation step driven by a mode value.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;

public interface CipherOperation {
    /**
     * Returns the processed bytes for the given mode and input; callers must handle every listed
     * cryptographic exception.
     */
    byte[] process(int operateMode, byte[] data) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, ShortBufferException;
}
