/*
 * Encodes a StorageMetrics value by writing its current and maximum cache sizes, in bytes, to a
 * FieldWriter under two static field descriptors.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class CacheStatsEncoder implements ObjectEncoder {
    public static final CacheStatsEncoder INSTANCE = new CacheStatsEncoder();
    public static final FieldDescriptor currentCacheSizeDescriptor;
    public static final FieldDescriptor maxCacheSizeDescriptor;

    static {
        // Each descriptor carries a StorageMetricsType annotation map built from an
        // EncoderFactory: 1 for the current size and 2 for the maximum size.
        HashMap currentAnnotations = FileNameUtils.mapOf(StorageMetricsType.class, new EncoderFactory(1));
        currentCacheSizeDescriptor = new FieldDescriptor("currentCacheSizeBytes", FileNameUtils.unmodifiable(currentAnnotations));
        HashMap maxAnnotations = FileNameUtils.mapOf(StorageMetricsType.class, new EncoderFactory(2));
        maxCacheSizeDescriptor = new FieldDescriptor("maxCacheSizeBytes", FileNameUtils.unmodifiable(maxAnnotations));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        StorageMetrics stats = (StorageMetrics) obj;
        FieldWriter fieldWriter = (FieldWriter) obj2;
        fieldWriter.add(currentCacheSizeDescriptor, stats.currentCacheSizeBytes);
        fieldWriter.add(maxCacheSizeDescriptor, stats.maxCacheSizeBytes);
    }
}
