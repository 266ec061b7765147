/*
 * Holder of a version, a key and a set of entries; the set is stored without copying, so it stays
 * mutable.
 */
package unnamed;

import java.util.HashSet;

public final class FlagSnapshot {
    public final HashSet entries;
    public final String key;
    public final Long version;

    public FlagSnapshot(Long version, String key, HashSet entries) {
        this.version = version;
        this.key = key;
        this.entries = entries;
    }
}
