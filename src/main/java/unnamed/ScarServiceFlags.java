/*
 * Declares one boolean flag, false by default, built by BufferPool.ofBoolean under a fixed key.
 */
package unnamed;

public abstract class ScarServiceFlags {
    public static final BufferPool limitScarServiceThreadFlag = BufferPool.ofBoolean("gads:limit_scar_service_thread_ph:enabled", false);
}
