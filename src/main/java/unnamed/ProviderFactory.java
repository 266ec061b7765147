/*
 * A provider whose kind selects the product. Kind 0 creates a component from the host's container
 * through ComponentContainer.FACTORY. Any other kind returns a new ComponentProvider around the
 * host.
 */
package unnamed;

public final class ProviderFactory implements ValueProvider2 {
    public final int kind;

    public final ProviderHolder source;

    public ProviderFactory(ProviderHolder holder, int kind) {
        this.kind = kind;
        this.source = holder;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        ProviderHolder source = this.source;
        switch (kind) {
            case 0:
                ComponentFactory factory = ComponentContainer.FACTORY;
                ComponentContainer container = source.host.container;
                // The getClass calls act as null checks before the values are used.
                factory.getClass();
                return ComponentFactory.create(container);
            default:
                ComponentHost host = source.host;
                host.getClass();
                ComponentProvider providerFactory = new ComponentProvider(host);
                return providerFactory;
        }
    }
}
