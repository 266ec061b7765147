/*
 * Single shared value representing null, serialized by NullSerializer and named "null".
 */
package unnamed;

public final class NullSerializerObject extends SerializableBase {
    public static final NullSerializerObject INSTANCE = new NullSerializerObject();

    public final JsonSerializer serializer() {
        return NullSerializer.INSTANCE;
    }

    @Override
    public final String getValueName() {
        return "null";
    }
}
