/*
 * Creates RSA signature verifiers from RsaPublicKeyData. It tries a Conscrypt provider first and
 * falls back to a JceRsaVerifier built on the platform RSA key factory. A static two-way map links
 * the zzibq and HashType values for SHA-256, SHA-384 and SHA-512. The fallback uses it to find the
 * zzibq hash for the key's hash type.
 */
package unnamed;

import android.os.Build;

import com.google.android.gms.internal.ads.zzibq;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

public abstract class RsaPkcs1Util implements SignatureVerifier {
    public static final byte[] EMPTY_BYTES = new byte[0];
    public static final byte[] ZERO_BYTE = new byte[]{0};
    /**
     * Built from two unmodifiable maps, one for each direction, and filled once when the class
     * loads.
     */
    public static final EnumBiMap HASH_ALGORITHM_MAP;

    static {
        HashMap<zzibq, HashType> hashToType = new HashMap<>();
        HashMap<HashType, zzibq> typeToHash = new HashMap<>();
        zzibq hash = zzibq.SHA256;
        HashType type = HashType.SHA256;
        hashToType.put(hash, type);
        typeToHash.put(type, hash);
        hash = zzibq.SHA384;
        type = HashType.SHA384;
        hashToType.put(hash, type);
        typeToHash.put(type, hash);
        hash = zzibq.SHA512;
        type = HashType.SHA512;
        hashToType.put(hash, type);
        typeToHash.put(type, hash);
        HASH_ALGORITHM_MAP = new EnumBiMap(Collections.unmodifiableMap(hashToType), Collections.unmodifiableMap(typeToHash));
    }

    public static SignatureVerifier createVerifier(RsaPublicKeyData publicKey) throws GeneralSecurityException {
        try {
            int platformValue = PlatformInfo.value;
            if (Objects.equals(System.getProperty("java.vendor"), "The Android Project")) {
                (!Objects.equals(System.getProperty("java.vendor"), "The Android Project") ? null
                        : Integer.valueOf(Build.VERSION.SDK_INT)).getClass();
            }
            Provider provider = ConscryptProviders.get();
            // A missing provider becomes a NoSuchProviderException, so it takes the same fallback
            // path in the catch below as a failure inside ConscryptVerifiers.create.
            if (provider == null) {
                throw new NoSuchProviderException("RSA-PKCS1.5 using Conscrypt is not supported.");
            }
            return ConscryptVerifiers.create(publicKey, provider);
        } catch (NoSuchProviderException e) {
            // Fall back to the platform key factory when Conscrypt is unavailable
            RsaParams params = publicKey.params;
            RSAPublicKey key = (RSAPublicKey) ((KeyFactory) CryptoEngines.keyFactory.engine.getInstance("RSA"))
                    .generatePublic(new RSAPublicKeySpec(publicKey.modulus, params.publicExponent));
            zzibq hash = (zzibq) HASH_ALGORITHM_MAP.reverseLookup(params.hashType);
            return new JceRsaVerifier(key, hash, publicKey.outputPrefix.toBytes(), params.variant != RsaVariant.LEGACY ? EMPTY_BYTES : ZERO_BYTE);
        }
    }
}
