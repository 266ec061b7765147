package unnamed;

/**
 * Serializer for short values, exposed as a shared INSTANCE with a primitive SHORT descriptor.
 */
public final class ShortSerializer implements JsonSerializer {
  public static final ShortSerializer INSTANCE = new ShortSerializer();
  public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Short", PrimitiveKind.SHORT);

  @Override
  public final void serialize(kotlinx.serialization.json.internal.c encoder, Object value) {
    // Any Number is narrowed to short, so 70000 wraps to 4464.
    encoder.q(((Number)value).shortValue());
  }

  @Override
  public final Object deserialize(JsonDecoder decoder) {
    return decoder.decodeShort();
  }

  @Override
  public final NodeDescriptor getDescriptor() {
    return descriptor;
  }
}
