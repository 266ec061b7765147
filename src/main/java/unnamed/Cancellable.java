/*
 * Contract for work that can report whether it is cancellable and can be cancelled.
 */
package unnamed;

public interface Cancellable {

    public abstract boolean isCancellable();

    public abstract void cancel();

}
