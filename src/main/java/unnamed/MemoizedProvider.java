/*
 * Exposes a shared instance whose get returns the delegate's result cast to SomeMemoizedResource.
 */
package unnamed;

public final class MemoizedProvider implements InstanceSupplier {

	public static final MemoizedProvider INSTANCE = new MemoizedProvider();

	public final InstanceSupplier delegate = com.google.common.base.b.b(new SomeMemoizedResource());

	@Override
	public final Object get() {
		return (SomeMemoizedResource) this.delegate.get();
	}
}
