/*
 * Pairs encrypt and decrypt over whole byte arrays, each returning the transformed bytes.
 */
package unnamed;

public interface CipherCodec {
    byte[] decrypt(byte[] data);

    byte[] encrypt(byte[] data);
}
