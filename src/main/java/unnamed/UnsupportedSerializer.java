/*
 * Codec that only exposes its wrapped serializer as its one child; encode, decode and
 * getDescriptor all throw IllegalStateException, so any path that encodes, decodes or asks for a
 * descriptor through it fails at runtime.
 */
package unnamed;

public final class UnsupportedSerializer implements Codec {
    public final JsonSerializer serializer;

    public UnsupportedSerializer(JsonSerializer serializer) {
        this.serializer = serializer;
    }

    @Override
    public final void encode(kotlinx.serialization.json.internal.c encoder, Object obj) {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public final Object decode(ValueDecoder decoder) {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public final JsonSerializer[] childSerializers() {
        return new JsonSerializer[]{this.serializer};
    }

    @Override
    public final NodeDescriptor getDescriptor() {
        throw new IllegalStateException("unsupported");
    }
}
