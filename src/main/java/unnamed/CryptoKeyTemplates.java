/*
 * Builds shared key bindings once, when the class loads: it links a MAC key spec to two different
 * output types and adds a descriptor for the Tink AES-CMAC key type URL.
 */
package unnamed;

public abstract class CryptoKeyTemplates {
    public static final KeyTypeBinding aesGcmKeyTemplate;
    public static final KeyTypeBinding aesCtrKeyTemplate;
    public static final KeyTypeDescriptor aesCmacKeyTemplate;

    static {
        aesGcmKeyTemplate = new KeyTypeBinding(MacKeySpec.class, MacKeyOutput.class, OutputConverter.INSTANCE);
        aesCtrKeyTemplate = new KeyTypeBinding(MacKeySpec.class, MacKeyData.class, DataConverter.INSTANCE);
        com.google.android.gms.internal.ads.f7.D();
        aesCmacKeyTemplate = new KeyTypeDescriptor(3, MacKeyData.class, "type.googleapis.com/google.crypto.tink.AesCmacKey");
    }
}
