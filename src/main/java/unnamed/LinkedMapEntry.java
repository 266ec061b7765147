/*
 * A key-value entry whose key and value never change, carrying prev and next links so entries can
 * be chained into a doubly linked list. Equality, hashing and string form use only the key and
 * value.
 */
package unnamed;

import java.util.Map;

public final class LinkedMapEntry implements Map.Entry {
    /**
     * Key and value must be non-null, because equals and hashCode call methods on them.
     */
    public final Object key;
    public final Object value;
    /**
     * The links are the only mutable state, and they are left for the enclosing list to manage.
     */
    public LinkedMapEntry prev;
    public LinkedMapEntry next;

    public LinkedMapEntry(final Object key, final Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(final Object o) {
        // Matches only another LinkedMapEntry with equal key and value; the links are ignored.
        return o == this || (o instanceof LinkedMapEntry && this.key.equals(((LinkedMapEntry) o).key) && this.value.equals(((LinkedMapEntry) o).value));
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        // XOR of the key and value hashes, the same formula the Map.Entry contract uses.
        return key.hashCode() ^ value.hashCode();
    }

    @Override
    public final Object setValue(final Object o) {
        // Entries are immutable, so this always throws.
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
