/*
 * Resolves a flag value in one of four ways. resolve returns the override if one is given, the
 * default when no context is set up, a cached value on the main thread, and otherwise a fresh load
 * from the provider. A load off the main thread also refreshes cachedValue for every flag in
 * Flags.registered, so later main-thread reads see recent values. sLock guards those cache reads
 * and writes across all keys.
 */
package unnamed;

import java.util.List;

public final class FlagKey {
    /**
     * Class-wide lock shared by every FlagKey for reading and writing cachedValue.
     */
    public static final Object
            sLock =
            new Object();

    public final Object lock = new Object();

    public final String name;
    public final Object defaultValue;
    public final FlagSource provider;

    /**
     * Value from the last refresh. Null means either no refresh has happened or the provider
     * returned null; on the main thread both read as defaultValue.
     */
    public volatile Object cachedValue = null;

    public FlagKey(String name, Object defaultValue, FlagSource provider) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.provider = provider;
    }

    public final Object resolve(Object override) {
        // Empty block only waits for any holder of the lock to finish.
        synchronized (lock) {
        }
        if (override != null) {
            return override;
        }

        // Without a context nothing is loaded, so the default is returned even off the main
        // thread.
        if (TypefaceCallback.context == null) {

            return defaultValue;
        }

        synchronized (sLock) {
            // Main-thread callers never call a provider; they only read the cache. For example,
            // cachedValue null gives defaultValue, while cachedValue 5 gives 5.
            if (ComponentConfig.isMainThread()) {
                return this.cachedValue == null ? defaultValue : this.cachedValue;
            }
        }

        try {
            // Refresh the cached value of every registered flag.
            for (final FlagKey flag : (List<FlagKey>) Flags.registered) {
                if (ComponentConfig.isMainThread()) {
                    throw new IllegalStateException(
                            "Refreshing flag cache must be done on a worker thread.");
                }

                Object lastValue = null;
                try {
                    FlagSource provider = flag.provider;
                    if (provider != null) {
                        lastValue = provider.load();
                    }
                } catch (IllegalStateException ignored) {
                }
                synchronized (sLock) {
                    flag.cachedValue = lastValue;
                }
            }
        } catch (SecurityException ignored) {
        }

        // This flag's provider is loaded again instead of reading the value just cached. If that
        // load fails, or there is no provider, defaultValue is returned.
        if (this.provider != null) {
            try {
                return this.provider.load();
            } catch (SecurityException | IllegalStateException ignored) {
            }
        }
        return defaultValue;
    }
}
