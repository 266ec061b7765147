/*
 * Holds several suppliers and a holder in mutable public fields. Closing resolves
 * closeableSupplier and closes the CloseableResource it returns; the other fields are left
 * untouched, and closeableSupplier must be set first.
 */
package unnamed;

import java.io.Closeable;

public final class ClosableServices implements Closeable {
    public ContextSupplier primarySupplier;
    public ContextProvider contextProvider;
    public ContextSupplier secondarySupplier;
    public TypedHolder holder;
    public ContextSupplier closeableSupplier;
    public ContextSupplier extraSupplier;

    @Override
    public final void close() {
        ((CloseableResource) this.closeableSupplier.get()).close();
    }
}
