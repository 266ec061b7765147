/*
 * Protocol-buffer message type whose handleOperation answers framework requests by number.
 * Operation 1 returns byte 1, 3 the schema description, 4 a new empty instance, 5 a delegate over
 * the default instance and 6 the shared default. Any other number throws a NullPointerException.
 */
package unnamed;

public final class ProtoConfigMessage extends ProtoMessageBase
{
    private static final ProtoConfigMessage DEFAULT_INSTANCE;
    private int flags;
    private int revision;

    @Override
    public final Object handleOperation(final int operation) {
        switch (operation - 1) {
            default: {
                throw null;
            }
            case 4: {
                return new ProtoMethodDelegate(ProtoConfigMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return ProtoConfigMessage.DEFAULT_INSTANCE;
            }
            case 3: {
                return new ProtoConfigMessage();
            }
            case 2: {
                return new RawMessageInfo(ProtoConfigMessage.DEFAULT_INSTANCE, "", new Object[] { "", "", AvatarRepository.schemaEntry });
            }
            case 0: {
                return (byte) 1;
            }
        }
    }
    
    static {
        // The default instance is created and registered when the class loads, before
        // handleOperation can hand it out.
        registerDefault(ProtoConfigMessage.class, DEFAULT_INSTANCE = new ProtoConfigMessage());
    }
}
