package unnamed;

/**
 * Builds the remote configuration on the app's shared component, as DispatchingSupplier case 1 does.
 */
public final class RemoteConfigProvider {
    public final RemoteConfigManager2 create() {
        return new RemoteConfigManager2(new DrawableManager());
    }
}
