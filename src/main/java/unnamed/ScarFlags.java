/*
 * Declares one boolean flag, false by default, built by BufferPool.ofBoolean under a fixed key.
 */
package unnamed;

public abstract class ScarFlags {
    public static final BufferPool limitScarFlag = BufferPool.ofBoolean("45786131", false);
}
