/*
 * Message type whose shared default instance is created and registered with ProtoMessageBase when
 * the class loads. dynamicMethod answers int codes by returning that default, a builder over it, a
 * fresh instance, or message info built around it.
 */
package unnamed;

public final class ProtoMessage extends ProtoMessageBase {
    private static final ProtoMessage DEFAULT_INSTANCE;

    static {
        ProtoMessage protoMessage = new ProtoMessage();
        DEFAULT_INSTANCE = protoMessage;
        ProtoMessageBase.registerDefaultInstance(ProtoMessage.class, protoMessage);
    }

    private int bitField;
    private Config config;
    private Settings2 settings;

    @Override
    public final Object dynamicMethod(int n) {
        switch (n) {
            default: {
                throw null;
            }
            case 6: {
                return DEFAULT_INSTANCE;
            }
            case 5: {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            case 4: {
                return new ProtoMessage();
            }
            case 3: {
                Object[] objectArray = new Object[]{"", "", ""};
                ProtoMessage protoMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo(protoMessage, "", objectArray);
            }
            case 1: 
        }
        // Reached only by code 1. Codes 0, 2 and any code above 6 hit the default branch, where
        // throw null raises a NullPointerException.
        return (byte)1;
    }
}
