/*
 * Message class following the protobuf-lite pattern. A static block registers one default instance
 * with GeneratedMessageBase, and dynamicMethod answers requests for that instance, new instances,
 * a builder and the schema.
 */
package unnamed;

public final class SessionProtoMessage extends GeneratedMessageBase {
    public SessionProtoMessage() {
        super();
    }

    private static final SessionProtoMessage DEFAULT_INSTANCE;

    static {
        // Registration runs at class load, so the default instance exists before any dynamicMethod
        // call refers to it.
        DEFAULT_INSTANCE = new SessionProtoMessage();
        GeneratedMessageBase.registerDefaultInstance(SessionProtoMessage.class, DEFAULT_INSTANCE);
    }

    private int bitField;
    private SettingsMessage settings;

    @Override
    public final Object dynamicMethod(int arg) {
        // arg 1 returns byte 1, 3 the schema, 4 a fresh message, 5 a builder and 6 the default.
        // Any other arg, 2 included, reaches throw null, which raises NullPointerException.
        switch(arg - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objArr = new Object[2];
                objArr[0] = "";
                objArr[1] = "";
                return new RawMessageSchema(SessionProtoMessage.DEFAULT_INSTANCE, "", objArr);
            }
            case 3: {
                return new SessionProtoMessage();
            }
            case 4: {
                return new MessageBuilder(SessionProtoMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return SessionProtoMessage.DEFAULT_INSTANCE;
            }
        }
        throw null;
    }
}
