/*
 * Builds an EntryMetadata from two zziin types and an a5, with 14 and false, and writes key/value
 * entries through MapFieldWriter using the types stored in that metadata.
 */
package unnamed;

import com.google.android.gms.internal.ads.zziin;

public final class SerializerHelper {
    public final EntryMetadata fieldSet;

    public SerializerHelper(zziin keyType, zziin requestLifecycleHandler, com.google.android.gms.internal.ads.a5 clientSettings1) {
        EntryMetadata metadata = new EntryMetadata(keyType, requestLifecycleHandler, clientSettings1, 14, false);

        this.fieldSet = metadata;
    }

    /**
     * Writes value1 as element 1 with fieldSet.keyType, then value2 as element 2 with
     * fieldSet.valueType, always in that order.
     */
    public static void writeFields(KoinLogger output, EntryMetadata fieldSet, Object value1, Object  value2) {
        MapFieldWriter.writeElement(output, (zziin) fieldSet.keyType, 1, value1);
        MapFieldWriter.writeElement(output, (zziin) fieldSet.valueType, 2, value2);
    }
}
