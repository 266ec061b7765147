/*
 * Stores key/value pairs in four sets of parallel arrays, one set each for int, float, String and
 * boolean values, with a count per type. Each append writes the key and value at the current
 * count. When the key array is full, both arrays of that type grow together by doubling. The
 * arrays must be allocated before the first append, and keys are not deduplicated, so one key can
 * appear several times in insertion order.
 */
package unnamed;

import java.util.Arrays;

public final class TypedValueStore {
    public int[] intKeys;
    public int[] intValues;
    public int intCount;
    public int[] floatKeys;
    public float[] floatValues;
    public int floatCount;
    public int[] stringKeys;
    public String[] stringValues;
    public int stringCount;
    public int[] booleanKeys;
    public boolean[] booleanValues;
    public int booleanCount;

    /**
     * Parameters come as value then key, unlike the other three appenders. Growth checks only the
     * key array, so the value array must start at least as long. A zero-length start stays zero
     * after doubling and the write then fails. Example: with length 4 and count 4, both arrays
     * become length 8, the pair goes to index 4, and the count becomes 5.
     */
    public final void appendIntFloatPair(float value, int key) {
        int count = this.floatCount;
        int[] keys = this.floatKeys;
        if (count >= keys.length) {
            this.floatKeys = Arrays.copyOf(keys, keys.length * 2);
            float[] values = this.floatValues;
            this.floatValues = Arrays.copyOf(values, values.length * 2);
        }
        int[] currentKeys = this.floatKeys;
        int index = this.floatCount;
        currentKeys[index] = key;
        float[] currentValues = this.floatValues;
        this.floatCount = index + 1;
        currentValues[index] = value;
    }

    /**
     * Same doubling rule as the float appender. The count is advanced before the value is stored,
     * but both writes use the saved index.
     */
    public final void appendIntPair(int key, int value) {
        int count = this.intCount;
        int[] keys = this.intKeys;
        if (count >= keys.length) {
            this.intKeys = Arrays.copyOf(keys, keys.length * 2);
            int[] values = this.intValues;
            this.intValues = Arrays.copyOf(values, values.length * 2);
        }
        int[] currentKeys = this.intKeys;
        int index = this.intCount;
        currentKeys[index] = key;
        int[] currentValues = this.intValues;
        this.intCount = index + 1;
        currentValues[index] = value;
    }

    /**
     * Slots added by growth hold null until written, so only indexes below stringCount hold real
     * entries.
     */
    public final void appendStringPair(int key, String value) {
        int count = this.stringCount;
        int[] keys = this.stringKeys;
        if (count >= keys.length) {
            this.stringKeys = Arrays.copyOf(keys, keys.length * 2);
            String[] values = this.stringValues;
            this.stringValues = (String[]) Arrays.copyOf(values, values.length * 2);
        }
        int[] currentKeys = this.stringKeys;
        int index = this.stringCount;
        currentKeys[index] = key;
        String[] currentValues = this.stringValues;
        this.stringCount = index + 1;
        currentValues[index] = value;
    }

    /**
     * Grown boolean slots start as false and grown key slots as 0, so readers must stop at
     * booleanCount rather than the array length.
     */
    public final void appendBooleanPair(int key, boolean value) {
        int count = this.booleanCount;
        int[] keys = this.booleanKeys;
        if (count >= keys.length) {
            this.booleanKeys = Arrays.copyOf(keys, keys.length * 2);
            boolean[] values = this.booleanValues;
            this.booleanValues = Arrays.copyOf(values, values.length * 2);
        }
        int[] currentKeys = this.booleanKeys;
        int index = this.booleanCount;
        currentKeys[index] = key;
        boolean[] currentValues = this.booleanValues;
        this.booleanCount = index + 1;
        currentValues[index] = value;
    }
}
