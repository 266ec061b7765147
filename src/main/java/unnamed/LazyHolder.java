package unnamed;

public final class LazyHolder {

    /**
     * Holds TemplateProviderInit(5) wrapped as a LazyValue for the holder's lifetime.
     */
    public final LazyValue lazyValue = kotlin.a.a(new TemplateProviderInit(5));
}
