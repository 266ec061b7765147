/*
 * Declares clearing, storing and reading a single string value.
 */
package unnamed;

public interface ValueStore {
    void clear();

    void put(long timeNanos, String uuidString);

    String getValue();
}
