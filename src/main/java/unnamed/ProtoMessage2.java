/*
 * Message type with one string field and a bit field; it registers one shared default instance
 * when the class loads.
 */
package unnamed;

public final class ProtoMessage2 extends GeneratedMessageBase {
    private static final ProtoMessage2 DEFAULT_INSTANCE;
    private int bitField0;
    private String stringValue;

    static {
        DEFAULT_INSTANCE = new ProtoMessage2();
        GeneratedMessageBase.registerDefaultInstance(ProtoMessage2.class, ProtoMessage2.DEFAULT_INSTANCE);
    }

    public ProtoMessage2() {
        super();
        this.stringValue = "";
    }

    @Override
    public final Object dynamicMethod(final int n) {
        // Dispatches on n - 1: n = 6 gives the shared default, 5 a ProtoMethodDelegate on it, 4 a
        // new instance, 3 the schema info and 1 the byte 1. Any other n throws.
        switch (n - 1) {
            case 5: {
                return ProtoMessage2.DEFAULT_INSTANCE;
            }
            case 4: {
                return new ProtoMethodDelegate(ProtoMessage2.DEFAULT_INSTANCE);
            }
            case 3: {
                return new ProtoMessage2();
            }
            case 2: {
                final Object[] value = {"", ""};
                return new MessageSchemaInfo(ProtoMessage2.DEFAULT_INSTANCE, "", value);
            }
            case 0: {
                return (byte)1;
            }
            default: {
                throw null;
            }
        }
    }
}
