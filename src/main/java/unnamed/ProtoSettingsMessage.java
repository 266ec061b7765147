/*
 * Message class with three int fields and two boolean fields. It registers a default instance with
 * ProtoMessageBase at class load and serves requests through dynamicMethod. Request 1 returns the
 * byte 1, 3 schema information, 4 a new instance, 5 a ProtoMethodDelegate, and 6 the default
 * instance.
 */
package unnamed;

public final class ProtoSettingsMessage extends ProtoMessageBase {
    private static final ProtoSettingsMessage DEFAULT_INSTANCE = new ProtoSettingsMessage();
    // Field names are resolved by name through the message schema.
    private int zzd;
    private int zze;
    private int zzf;
    private boolean zzg;
    private boolean zzh;

    static {
        ProtoMessageBase.registerDefaultInstance(ProtoSettingsMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Request 2 and any number outside 1 to 6 reach throw null, which throws
        // NullPointerException.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            throw null;
                        }
                        return ProtoSettingsMessage.DEFAULT_INSTANCE;
                    }
                    return new ProtoMethodDelegate(ProtoSettingsMessage.DEFAULT_INSTANCE);
                }
                return new ProtoSettingsMessage();
            }
            // Unlike the string entries, the third and fifth entries are verifier objects, and
            // they must stay in those positions of the schema array.
            Object[] objects = {"", "", PrimaryTypeVerifier.VERIFIER, "", SecondaryTypeVerifier.VERIFIER, "", ""};
            ProtoSettingsMessage defaultInstance = ProtoSettingsMessage.DEFAULT_INSTANCE;
            return new MessageSchemaInfo(defaultInstance,
                    "",
                    objects);
        }
        return (byte) 1;
    }
}
