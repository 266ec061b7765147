/*
 * Element-wise codec for short arrays, built on PrimitiveArrayCodec with ShortCodec as the element
 * codec. Decoding goes through a ShortArrayAccumulator: toBuilder seeds one with an existing
 * array, and decodeElement appends one short at a time. Encoding writes the first n elements in
 * index order.
 */
package unnamed;

public final class ShortArrayCodec
extends PrimitiveArrayCodec {
    public static final ShortArrayCodec instance = new ShortArrayCodec(ShortCodec.INSTANCE);

    public ShortArrayCodec(ValueCodec elementCodec) {
        super(elementCodec);
    }

    @Override
    public final int sizeOf(Object object) {
        short[] array = (short[]) object;
        array.getClass();
        return array.length;
    }

    @Override
    public final void decodeElement(ElementDecoder decoder, int n, Object object) {
        ShortArrayAccumulator accumulator = (ShortArrayAccumulator) object;
        accumulator.getClass();
        short s = decoder.readShortElement(this.descriptor, n);
        // reserve runs before the store, and then position advances by one. Example: at position 3
        // the decoded short lands in buffer[3] and position becomes 4, whatever n is.
        ArrayAccumulatorBase.reserve(accumulator);
        accumulator.buffer[accumulator.position++] = s;
    }

    @Override
    public final Object toBuilder(Object object) {
        short[] array = (short[]) object;
        array.getClass();
        ShortArrayAccumulator accumulator = new ShortArrayAccumulator();
        // The accumulator starts on the given array itself, with position at its end, so decoded
        // elements are appended after the existing ones. ensureCapacity(10) is then called before
        // any append.
        accumulator.buffer = array;
        accumulator.position = array.length;
        accumulator.ensureCapacity(10);
        return accumulator;
    }

    @Override
    public final Object empty() {
        return new short[0];
    }

    @Override
    public final void encodeElements(kotlinx.serialization.json.internal.c encoder, Object object, int n) {
        short[] array = (short[]) object;
        encoder.getClass();
        array.getClass();
        // n must not exceed the array length, or an ArrayIndexOutOfBoundsException follows. For
        // each element the encoder first receives the descriptor and index, then the value.
        for (int index = 0; index < n; index++) {
            short value = array[index];
            encoder.f(this.descriptor, index);
            encoder.q(value);
        }
    }
}
