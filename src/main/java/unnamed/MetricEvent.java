/*
 * Defines the generated message with a payload and a timestamp, each tracked by a presence bit.
 * The fields are written through static setters that set their bit, and instances come from the
 * registered default through dispatch or newBuilder.
 */
package unnamed;

public final class MetricEvent extends ProtoMessageBase2 {
    private static final MetricEvent DEFAULT_INSTANCE;

    /**
     * Presence bits: 1 marks the payload as set, 2 marks the timestamp as set.
     */
    private int bitField;

    private Payload payload;

    private long timestamp;

    static {
        MetricEvent message = new MetricEvent();
        DEFAULT_INSTANCE = message;
        ProtoMessageBase2.registerDefault(MetricEvent.class, message);
    }

    public static MetricEventBuilder newBuilder() {
        // Asks the registered default instance for a builder and casts it to MetricEventBuilder.
        return (MetricEventBuilder) DEFAULT_INSTANCE.makeBuilder();
    }

    public static void setPayload(MetricEvent message, Payload payload) {
        // Assigns the payload and raises bit 1 even when the payload is null.
        message.payload = payload;
        message.bitField |= 1;
    }
    public static void setTimestamp(MetricEvent message, long timestamp) {
        message.bitField |= 2;
        message.timestamp = timestamp;
    }
    @Override
    public final Object dispatch(int methodToInvoke) {
        // Index 0 returns byte 1, 2 the field-info wrapper, 3 a new message, 4 a builder and 5 the
        // default; 1 and anything above 5 throw NullPointerException.
        int index = methodToInvoke - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            throw null;
                        } else {
                            return DEFAULT_INSTANCE;
                        }
                    } else {
                        return new MetricEventBuilder(DEFAULT_INSTANCE);
                    }
                } else {
                    return new MetricEvent();
                }
            }

            Object[] fieldInfo = new Object[]{"", "", ""};
            MetricEvent defaultInstance = DEFAULT_INSTANCE;
            return new MessageWrapper(defaultInstance, "", fieldInfo);
        } else {
            return (byte) 1;
        }
    }

}
