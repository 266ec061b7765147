/*
 * Declares two ad feature flags, each created by BufferPool.create from a string key and boolean.
 */
package unnamed;

/**
 * Ad feature flags.
 */
public abstract class AdFlags {
    public static final BufferPool AD_KEY_ENABLED = BufferPool.create("gads:ad_key_enabled", true);

    public static final BufferPool ADSHIELD_INSTRUMENTATION_ENABLED = BufferPool.create("gads:adshield:enable_adshield_instrumentation", false);
}
