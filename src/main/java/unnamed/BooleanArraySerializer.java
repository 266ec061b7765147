/*
 * Serializes boolean arrays through the primitive-array base class. Encoding writes the first i
 * elements in order, each announced by its index. Decoding appends into a BooleanArrayBuilder from
 * toBuilder, which wraps an existing array with its position at the array's end. empty supplies
 * the zero-length starting array.
 */
package unnamed;

public final class BooleanArraySerializer extends PrimitiveArraySerializer {
    public static final BooleanArraySerializer INSTANCE = new BooleanArraySerializer(EmptyDescriptors.INSTANCE);

    @Override
    public final int getSize(Object obj) {
        boolean[] arr = (boolean[]) obj;
        return arr.length;
    }

    @Override
    public final void readElement(Decoder decoder, int i, Object obj) {
        BooleanArrayBuilder builder = (BooleanArrayBuilder) obj;
        boolean decodeBooleanElement = decoder.decodeBooleanElement(descriptor, i);
        // The buffer must have room before the write, because position is read as the store index
        // and then advanced.
        PrimitiveArrayBuilder.ensureCapacityDefault(builder);
        boolean[] arr = builder.buffer;
        int index = builder.position;
        builder.position = index + 1;
        arr[index] = decodeBooleanElement;
    }

    @Override
    public final Object toBuilder(Object obj) {
        boolean[] toBuilder = (boolean[]) obj;
        BooleanArrayBuilder booleanArrayBuilder = new BooleanArrayBuilder();
        booleanArrayBuilder.buffer = toBuilder;
        // Position starts at the array length, so decoded elements go after the existing ones; for
        // a 3-element array the next element lands at index 3.
        booleanArrayBuilder.position = toBuilder.length;
        booleanArrayBuilder.ensureCapacity(10);
        return booleanArrayBuilder;
    }

    @Override
    public final Object empty() {
        return new boolean[0];
    }

    @Override
    public final void writeContent(kotlinx.serialization.json.internal.c encoder, Object obj, int i) {
        boolean[] content = (boolean[]) obj;
        // Only indexes 0 to i-1 are written, so i must not exceed the array length or the read
        // throws ArrayIndexOutOfBoundsException.
        for (int index = 0; index < i; index++) {
            boolean z = content[index];
            encoder.f(descriptor, index);
            encoder.b(z);
        }
    }

    public BooleanArraySerializer(ElementSerializer elementSerializer) {
        super(elementSerializer);
    }
}
