/*
 * Holds the generated message type with one list field, registering a shared default instance and
 * answering the base class's dispatch requests.
 */
package unnamed;

public final class ConfigMessage3 extends GeneratedMessageBase {

    private static final ConfigMessage3 DEFAULT_INSTANCE;

    /**
     * Starts out as the shared empty list instead of null.
     */
    private ProtoList fields = ProtoEmptyHolder.EMPTY;

    static {
        // Registers the default instance with the base class as soon as the class loads, before
        // any dispatch call can ask for it.
        ConfigMessage3 config = new ConfigMessage3();
        DEFAULT_INSTANCE = config;
        GeneratedMessageBase.registerDefault(ConfigMessage3.class, config);
    }

    @Override
    public final Object dispatch(int methodToInvoke) {
        // Shifts to a zero-based index: 0 returns byte 1, 2 the field-info wrapper, 3 a new
        // message, 4 a builder, 5 the default instance, and anything else, including 1, throws
        // NullPointerException through throw null.
        int index = methodToInvoke - 1;

        if (index != 0) {
            if (index == 2) {
                return new rs7(
                        ConfigMessage3.DEFAULT_INSTANCE
                        , ""
                        , new Object[] { "", ProtoFieldInfo.VALUE_INFO }
                );
            }
            else if (index == 3) {
                return new ConfigMessage3();
            }
            else if (index == 4) {
                return new MessageBuilder(ConfigMessage3.DEFAULT_INSTANCE);
            }
            else if (index == 5) {
                return ConfigMessage3.DEFAULT_INSTANCE;
            }
            else {
                throw null;
            }
        } else {
            return (byte) 1;
        }
    }

}
