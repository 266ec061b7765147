/*
 * Message class that registers a shared default instance when the class loads. A single integer
 * dispatch then returns either a marker byte, message info, a new instance, a builder or that
 * default instance, depending on the code.
 */
package unnamed;

public final class ProtoHolder extends GeneratedMessageBase {
    private static final ProtoHolder DEFAULT_INSTANCE;
    private int state_;
    private int version_;
    private SettingsProto settings_;

    @Override
    public final Object dispatchMethod(int i) {
        // Codes shift down by one: 1 gives byte 1, 3 gives message info, 4 a new instance, 5 a
        // builder and 6 the default instance.
        int i2 = i - 1;
        if (i2 == 0) {
            return Byte.valueOf((byte) 1);
        }
        if (i2 == 2) {
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", StateVerifier.INSTANCE, ""});
        }
        if (i2 != 3) {
            if (i2 == 4) {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                // Any other code, including 2, throws a NullPointerException.
                throw null;
            }
            return DEFAULT_INSTANCE;
        }
        return new ProtoHolder();
    }

    static {
        ProtoHolder protoHolder = new ProtoHolder();
        DEFAULT_INSTANCE = protoHolder;
        GeneratedMessageBase.registerDefaultInstance(ProtoHolder.class, protoHolder);
    }
}
