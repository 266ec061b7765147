/*
 * Message class that registers one shared default instance with ProtoMessageBase when the class
 * loads. It answers the base class's numbered requests in dynamicMethod. By request number, it
 * returns a byte value, schema information, a new instance, a ProtoMethodDelegate on the default
 * instance, or the default instance itself.
 */
package unnamed;

public final class ProtoConfigMessage2 extends ProtoMessageBase {
    /**
     * The instance is created before the static block runs, so registration receives a fully built
     * object. It is returned for request 6, and wrapped for requests 3 and 5.
     */
    private static final ProtoConfigMessage2 DEFAULT_INSTANCE = new ProtoConfigMessage2();
    // Field names are resolved by name through the message schema.
    private int zzd;
    private Object zzf;
    private int zze = 0;
    private String zzg = "";
    private String zzh = "";

    static {
        ProtoMessageBase.registerDefaultInstance(ProtoConfigMessage2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Requests map through index = method - 1. Request 1 returns the byte 1, 3 the schema, 4 a
        // new message with field defaults, 5 a ProtoMethodDelegate, and 6 the default instance.
        // Request 2 and every other number reach throw null and fail with NullPointerException.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            throw null;
                        }
                        return ProtoConfigMessage2.DEFAULT_INSTANCE;
                    }
                    return new ProtoMethodDelegate(ProtoConfigMessage2.DEFAULT_INSTANCE);
                }
                return new ProtoConfigMessage2();
            }
            // The array and schema object are built anew on each schema request.
            Object[] objects = {"", "", "", "", ""};
            ProtoConfigMessage2 defaultInstance = ProtoConfigMessage2.DEFAULT_INSTANCE;
            return new MessageSchemaInfo(defaultInstance,
                    "",
                    objects);
        }
        return (byte) 1;
    }
}
