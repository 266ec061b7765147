/*
 * Player that always reports itself ready with a zero timeout and answers lookups from nothing it
 * stores: selectValue hands back the caller's default, while findValue and lookup return null.
 */
package unnamed;

import java.util.Map;

import kotlin.collections.EmptyList;

public final class EmptyConfigState implements Player {
    /**
     * Built once per instance and returned as is by getEntries.
     */
    public final Map entries = kotlin.collections.a.K();
    public final PlaybackError config = new PlaybackError(EmptyList.a, null, null, null, null, 62);

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final long getTimeoutMillis() {
        return 0L;
    }

    @Override
    public final PlaybackError getConfig() {
        return this.config;
    }

    @Override
    public final Map getEntries() {
        return this.entries;
    }

    @Override
    public final Object selectValue(ConfigKey key, ConfigValue defaultValue) {
        return defaultValue;
    }

    @Override
    public final Object findValue(ConfigKey key) {
        return null;
    }

    @Override
    public final Object lookup(EncodedData encodedData) {
        return null;
    }
}
