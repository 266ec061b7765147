/*
 * Builds the shared CONFIG once at class load: an EncoderRegistry with ValueEncoder.INSTANCE
 * registered for this class and EncodedValue, wrapped in a TaggedDelegate tagged 20.
 */
package unnamed;

public abstract class ProtoEncoderConfig {

    public static final TaggedDelegate CONFIG;

    static {
        final TaggedDelegate configurator;
        final EncoderRegistry harness = new EncoderRegistry();

        final var autotype = EncodedValue.class;
        final var aggregate = ProtoEncoderConfig.class;
        harness.register(aggregate, ValueEncoder.INSTANCE);
        harness.register(autotype, ValueEncoder.INSTANCE);
        configurator = new TaggedDelegate(20, harness);

        CONFIG = configurator;
    }
}
