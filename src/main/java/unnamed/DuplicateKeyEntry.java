/*
 * Holds a key that was seen with two values and builds the exception that reports the clash.
 */
package unnamed;

public final class DuplicateKeyEntry {
    public final Object key;
    public final Object firstValue;

    public final Object secondValue;

    public DuplicateKeyEntry(Object key, Object firstValue, Object secondValue) {
        this.key = key;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    public final IllegalArgumentException duplicateKeyException() {
        Object key = this.key;
        String keyText = String.valueOf(key);
        String firstText = String.valueOf(this.firstValue);
        String repeatedKeyText = String.valueOf(key);
        String secondText = String.valueOf(this.secondValue);
        // For key k with values 1 and 2 the pieces spell "Multiple entries with same key: k=1 and
        // k=2"; the exception is returned, not thrown.
        return new IllegalArgumentException(FileNameUtils.concat(FileNameUtils.concat("Multiple entries with same key: ", keyText, "=", firstText, " and "), repeatedKeyText, "=", secondText));
    }
}
