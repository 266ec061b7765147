/*
 * Exposes a shared instance whose get returns the delegate's result cast to SomeLazyResource.
 */
package unnamed;

public final class LazyProvider implements InstanceSupplier {

	public static final LazyProvider INSTANCE = new LazyProvider();

	public final InstanceSupplier delegate = com.google.common.base.b.b(new SomeLazyResource());

	@Override
	public final Object get() {
		return (SomeLazyResource) this.delegate.get();
	}
}
