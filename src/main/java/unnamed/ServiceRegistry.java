/*
 * Builds and holds eighteen providers. Each is a BufferPool with an index from 0 to 17, each index
 * used exactly once, wrapped by Memoizer.memoize, and given the parent component and this
 * registry. Fifteen are stored directly in listener fields named after their index. The other
 * three reach the registry through TaggedDelegate holders that are created empty first and filled
 * later with setDelegateOnce.
 */
package unnamed;

public final class ServiceRegistry {
    public final SignalContext context;
    public final ItemListener listener2;
    public final ItemListener listener1;
    public final ItemListener listener4;
    public final TaggedDelegate delegate3;
    public final TaggedDelegate delegate7;
    public final TaggedDelegate delegate8;
    public final ItemListener listener9;
    public final ItemListener listener10;
    public final ItemListener listener11;
    public final ItemListener listener6;
    public final ItemListener listener5;
    public final ItemListener listener13;
    public final ItemListener listener14;
    public final ItemListener listener12;
    public final ItemListener listener15;
    public final ItemListener listener17;
    public final ItemListener listener16;
    public final ItemListener listener0;

    public ServiceRegistry(AppComponent parent, SignalContext context) {
        this.context = context;

        // Every pool receives this while the constructor is still running, so any field assigned
        // later is still null at that point; a pool must not read this registry's fields until
        // construction has finished.
        this.listener2 = Memoizer.memoize(new BufferPool(parent, this, 2, 5));
        this.listener1 = Memoizer.memoize(new BufferPool(parent, this, 1, 5));
        this.listener4 = Memoizer.memoize(new BufferPool(parent, this, 4, 5));

        // The three delegates are created before the pools stored through them, so they already
        // exist when the pools built in between are constructed.
        this.delegate3 = new TaggedDelegate(8, false);
        this.delegate7 = new TaggedDelegate(8, false);
        this.delegate8 = new TaggedDelegate(8, false);

        this.listener9 = Memoizer.memoize(new BufferPool(parent, this, 9, 5));

        // Delegates 8 and 7 are filled before pools 10, 11, 6 and 5 are built, and delegate 3 only
        // after them. Changing this order changes which delegates are already filled when each
        // later pool is constructed.
        TaggedDelegate.setDelegateOnce(
                this.delegate8,
                Memoizer.memoize(new BufferPool(parent, this, 8, 5)));

        TaggedDelegate.setDelegateOnce(
                this.delegate7,
                Memoizer.memoize(new BufferPool(parent, this, 7, 5)));

        this.listener10 = Memoizer.memoize(new BufferPool(parent, this, 10, 5));
        this.listener11 = Memoizer.memoize(new BufferPool(parent, this, 11, 5));
        this.listener6 = Memoizer.memoize(new BufferPool(parent, this, 6, 5));
        this.listener5 = Memoizer.memoize(new BufferPool(parent, this, 5, 5));

        TaggedDelegate.setDelegateOnce(
                this.delegate3,
                Memoizer.memoize(new BufferPool(parent, this, 3, 5)));

        this.listener13 = Memoizer.memoize(new BufferPool(parent, this, 13, 5));
        this.listener14 = Memoizer.memoize(new BufferPool(parent, this, 14, 5));
        this.listener12 = Memoizer.memoize(new BufferPool(parent, this, 12, 5));
        this.listener15 = Memoizer.memoize(new BufferPool(parent, this, 15, 5));
        this.listener17 = Memoizer.memoize(new BufferPool(parent, this, 17, 5));
        this.listener16 = Memoizer.memoize(new BufferPool(parent, this, 16, 5));
        // Index 0 is built last; the index is the only argument that differs between the pools.
        this.listener0 = Memoizer.memoize(new BufferPool(parent, this, 0, 5));
    }

}
