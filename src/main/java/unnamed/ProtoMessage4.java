/*
 * Generated message type that registers a shared default instance when the class loads and answers
 * framework requests through dynamicMethod.
 */
package unnamed;

public final class ProtoMessage4 extends GeneratedMessageBase {
    private static final ProtoMessage4 DEFAULT_INSTANCE = new ProtoMessage4();
    private int zzd;
    private Object zzf;
    private int zzg;
    private int zzh;
    private int zzi;
    private int zze = 0;

    static {
        GeneratedMessageBase.registerDefaultInstance(ProtoMessage4.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Dispatches on i - 1: 0 gives the byte 1, 2 the message info built from the default
        // instance and nested message classes, 3 a new instance, 4 a ProtoMethodDelegate, 5 the
        // default instance; other values throw NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ThemeKeys.firstKey, "", ThemeKeys.secondKey, ProtoSettingsMessage.class, ProtoFieldMessage.class, ProtoConfigMessage.class, ProtoOneofMessage.class, ProtoMapMessage.class});
            case 3:
                return new ProtoMessage4();
            case 4:
                return new ProtoMethodDelegate(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
