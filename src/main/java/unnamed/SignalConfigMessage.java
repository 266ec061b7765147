/*
 * Message class whose single DEFAULT_INSTANCE is built and registered with GeneratedMessageBase
 * when the class loads. newInstance maps what - 1 to a result: 0 gives the byte 1, 2 a
 * RawMessageInfo over DEFAULT_INSTANCE, 3 a new empty message, 4 a MessageBuilder and 5 the
 * default instance.
 */
package unnamed;

public final class SignalConfigMessage extends GeneratedMessageBase {
    
    private EntryList entries;
    private int version;
    private int flags;
    private ProtoPayloadMessage config;
    
    private static final SignalConfigMessage DEFAULT_INSTANCE;

    @Override
    public final Object newInstance(int what) {
        switch (what - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                // Case 1 and any other code throw NullPointerException.
                throw null;
            case 2:
                String defaultVal = "";
                Object[] objects = {defaultVal, defaultVal, defaultVal, CoroutineExceptionHandlerKey.KEY, defaultVal};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new SignalConfigMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
    
    static {
        DEFAULT_INSTANCE = new SignalConfigMessage();
        GeneratedMessageBase.registerDefaultInstance(SignalConfigMessage.class, DEFAULT_INSTANCE);
    }
}
