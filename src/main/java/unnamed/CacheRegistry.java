/*
 * Holds one shared registry whose BoundedCache, created with 20, maps string keys to
 * CachedComposition; a null key returns null without touching the cache.
 */
package unnamed;

public final class CacheRegistry {

    public static final CacheRegistry INSTANCE = new CacheRegistry();
    public final BoundedCache cache = new BoundedCache(20);

    public final CachedComposition get(String str) {
        if (str != null) {
            return (CachedComposition) this.cache.get(str);
        }
        return null;
    }
}
