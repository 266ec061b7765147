/*
 * Singleton encoder that writes a StorageMetrics object's value under one descriptor named
 * storageMetrics. The options on that descriptor carry a StorageMetricsType entry, which the
 * static initializer builds once.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class StorageMetricsEncoder implements ObjectEncoder {
   public static final StorageMetricsEncoder INSTANCE;
   public static final FieldDescriptor storageMetricsDescriptor;

   static {
      StorageMetricsEncoder encoder = new StorageMetricsEncoder();
      INSTANCE = encoder;
      EncoderFactory factory = new EncoderFactory(1);
      HashMap map = FileNameUtils.withEncoder(StorageMetricsType.class, factory);
      storageMetricsDescriptor = new FieldDescriptor("storageMetrics", FileNameUtils.fieldOptions(map));
   }

   @Override
   public void encode(Object value, Object context) throws IOException {
      // Both arguments are cast without checks. Passing anything other than a StorageMetrics and a
      // FieldWriter throws ClassCastException.
      StorageMetrics metrics = (StorageMetrics)value;
      FieldWriter writer = (FieldWriter)context;
      FieldDescriptor descriptor = storageMetricsDescriptor;
      writer.add(descriptor, metrics.value);
   }
}
