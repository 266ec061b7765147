/*
 * Abstract BaseMessage subclass whose constructor always passes null to its superclass.
 */
package unnamed;

public abstract class BaseEntry extends BaseMessage implements BaseInterface {
    public static final int DEFAULT_FLAGS = 0;

    protected BaseEntry() {
        super(null);
    }

}
