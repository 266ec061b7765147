/*
 * Serializes Kotlin byte values under the primitive descriptor named kotlin.Byte, through one
 * shared instance.
 */
package unnamed;

public final class ByteSerializer implements JsonSerializer {
  public static final ByteSerializer INSTANCE = new ByteSerializer();
  public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Byte", PrimitiveKind.BYTE
  );

  @Override
  public void serialize(kotlinx.serialization.json.internal.c encoder, Object obj) {
    // Any Number is narrowed with byteValue, so an Integer 300 is written as 44.
    byte value = ((Number) obj).byteValue();
    encoder.c(value);
  }

  @Override
  public Object deserialize(JsonDecoder decoder) {
    return decoder.decodeByte();
  }

  @Override
  public NodeDescriptor getDescriptor() {
    return descriptor;
  }


}
