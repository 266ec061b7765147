/*
 * Abstract base component that always passes 0 to its superclass constructor.
 */
package unnamed;

public abstract class AbstractDefaultHolder extends BaseComponent implements BundleService {
    public static final int defaultValue = 0;

    protected AbstractDefaultHolder() {
        super(0);
    }
}
