/*
 * Builder for MetricEvent messages. Each setter calls copyOnWrite before writing to instance, so
 * the write lands on the builder's own copy rather than on a message it already built.
 */
package unnamed;

public final class MetricEventBuilder extends MessageBuilder {
    public final void setMetadata(MetricEvent event) {
        copyOnWrite();
        ((MetricEvent) instance).setMetadata(event);
    }

    public final void setEndTime(long time) {
        copyOnWrite();
        ((MetricEvent) instance).setEndTime(time);
    }

    public final void setEventName(String name) {
        copyOnWrite();
        ((MetricEvent) instance).setName(name);
    }

    public final void putMetric(long value, String name) {
        // Throws NullPointerException on a null name before copyOnWrite runs, so a bad call leaves
        // the builder untouched.
        name.getClass();
        copyOnWrite();
        ((MetricEvent) instance).getMutableMetrics().put(name, value);
    }

    public final void setStartTime(long time) {
        copyOnWrite();
        ((MetricEvent) instance).setStartTime(time);
    }

    public MetricEventBuilder(com.google.protobuf.c defaultInstance) {
        super(defaultInstance);
    }
}
