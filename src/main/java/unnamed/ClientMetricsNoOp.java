/*
 * Singleton encoder that rejects every value: encode throws whatever EncoderErrors.unsupported
 * returns for it.
 */
package unnamed;

public final class ClientMetricsNoOp implements ObjectEncoder {
   public static final ClientMetricsNoOp INSTANCE = new ClientMetricsNoOp();

   static {
      FieldDescriptor.of("clientMetrics");
   }

   @Override
   public final void encode(Object value, Object context) {
      throw EncoderErrors.unsupported(value);
   }
}
