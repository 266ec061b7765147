/*
 * Abstract task with a single runTask method, alongside two shared LockToken instances.
 */
package unnamed;

public abstract class SyncHolder {

    public static final LockToken readLock = new LockToken();
    public static final LockToken writeLock = new LockToken();

    public abstract void runTask();
}
