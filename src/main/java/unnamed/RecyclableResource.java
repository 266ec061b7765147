/*
 * Wraps a pooled resource and forwards size, resource class and value to it. While locked, a
 * recycle request only sets a flag, and unlock carries the recycle out later. A completed recycle
 * recycles the wrapped resource, drops it and releases this wrapper back to RESOURCE_POOL.
 */
package unnamed;

public final class RecyclableResource implements PooledResource, VerifiablePoolable {
    public boolean locked;
    public final RecycleStateChecker stateVerifier = new RecycleStateChecker();
    public static final ObjectPool RESOURCE_POOL = ObjectPools.create(20, new ExpandIconAction(1));
    public boolean recycled;
    public PooledResource wrapped;

    @Override
    public final int getSize() {
        return this.wrapped.getSize();
    }

    @Override
    public final Class getResourceClass() {
        return this.wrapped.getResourceClass();
    }

    @Override
    public final Object get() {
        return this.wrapped.get();
    }

    @Override
    public final RecycleStateChecker getStateVerifier() {
        return this.stateVerifier;
    }

    @Override
    public final synchronized void recycle() {
        this.stateVerifier.checkNotRecycled();
        this.recycled = true;
        if (!this.locked) {
            this.wrapped.recycle();
            this.wrapped = null;
            RESOURCE_POOL.release(this);
        }

    }

    /**
     * Throws IllegalStateException when not locked. If a recycle was requested while locked, it
     * runs now, within the same lock on this object.
     */
    public final synchronized void unlock() {
        this.stateVerifier.checkNotRecycled();
        if (this.locked) {
            this.locked = false;
            if (this.recycled) {
                this.recycle();
            }

        } else {
            throw new IllegalStateException("Already unlocked");
        }
    }
}
