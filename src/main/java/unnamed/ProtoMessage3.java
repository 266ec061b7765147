/*
 * Defines a protobuf-style message with a bit field, metadata, payload and version fields. Its
 * default instance is registered with GeneratedMessageBase when the class loads. dispatchMethod
 * answers the base class's numbered requests for this type.
 */
package unnamed;

public final class ProtoMessage3 extends GeneratedMessageBase {
    private int bitField;
    private MessageMetadata metadata;
    private EntryList payload;
    private int version;

    private static final ProtoMessage3 DEFAULT_INSTANCE;
    static {
        ProtoMessage3 protoMessage = new ProtoMessage3();
        DEFAULT_INSTANCE = protoMessage;
        GeneratedMessageBase.registerDefaultInstance(ProtoMessage3.class, protoMessage);
    }

    @Override
    public final Object dispatchMethod(int i) {
        // Requests are numbered from 1. For example, 4 gives i2 = 3 and a fresh instance, 5 gives
        // a builder over the default instance, and 6 gives the default instance itself.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 == 3) {
                return new ProtoMessage3();
            }
            if (i2 == 4) {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                throw null;
            }
            return DEFAULT_INSTANCE;
        }
        Object[] objArr = {"", "", "", CoroutineExceptionHandlerKey.VERIFIER, ""};
        ProtoMessage3 protoMessage = DEFAULT_INSTANCE;
        return new RawMessageInfo(protoMessage, "", objArr);
    }
}
