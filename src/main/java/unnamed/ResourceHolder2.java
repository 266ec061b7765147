/*
 * Abstract named resource whose value is either given up front or loaded lazily from a
 * ValueSource, with a creation time and mutable priority and attempt counters; subclasses supply
 * the data bytes and type.
 */
package unnamed;

public abstract class ResourceHolder2 {
    private int attempts;
    private final long createdAt;
    private final String name;
    private int priority;
    private ValueSource provider;
    private Object value;

    public ResourceHolder2(String name, Object value) {
        this.name = name;
        this.value = value;
        // createdAt uses wall-clock time, so ages computed from it shift if the system clock is
        // changed.
        this.createdAt = System.currentTimeMillis();
    }

    public ResourceHolder2(String name, ValueSource provider) {
        this.name = name;
        this.provider = provider;
        this.createdAt = System.currentTimeMillis();
    }

    public String getName() {
        return this.name;
    }

    public abstract byte[] getData();

    public abstract int getType();

    public int getAttempts() {
        return this.attempts;
    }

    // Loads the value from the provider on first access
    public Object getValue() {
        Object obj = this.value;
        if (obj == null) {
            ValueSource source = this.provider;
            if (source != null) {
                Object loaded = source.load();
                // The loaded value is cached, but a null result leaves value null, so each later
                // call asks the provider again.
                this.value = loaded;
                return loaded;
            }
        }
        // Built with a null value and no provider, this returns null.
        return obj;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public long getCreatedAt() {
        return this.createdAt;
    }

    public int getPriority() {
        return this.priority;
    }

    public void setPriority(int i) {
        this.priority = i;
    }

    public void setAttempts(int i) {
        this.attempts = i;
    }
}
