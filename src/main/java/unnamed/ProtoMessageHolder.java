/*
 * Message type with three int fields whose default instance is registered when the class loads.
 * dispatch answers numbered requests from the message base class.
 */
package unnamed;

public final class ProtoMessageHolder extends GeneratedMessageBase {

    private final static ProtoMessageHolder DEFAULT_INSTANCE;

    @Override
    public final Object dispatch(int i)
    {
        // Requests are numbered from 1. 1 returns byte 1, 3 a RawMessageInfo built on the default
        // instance, 4 a new empty message, 5 a ProtoMethodDelegate and 6 the default instance.
        // Number 2 and any other number end in a thrown NullPointerException.
        switch(i-1)
        {
            case 0:
                return (byte)1;
            case 1:
                break;

            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{ "", "", CoroutineExceptionHandlerKey.verifier, "", AppInfo.verifier });

            case 3:
                return new ProtoMessageHolder();

            case 4:
                return new ProtoMethodDelegate(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

            default:
                break;
        }
        throw null;
    }

    static
    {
        // The default instance must exist before it is registered, because both dispatch and the
        // registry hand it out.
        ProtoMessageHolder instance = new ProtoMessageHolder();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageBase.registerDefaultInstance(ProtoMessageHolder.class, instance);
    }

    private int versionCode;
    private int flagsA;
    private int flagsB;

}
