/*
 * Abstract ObjectFactory base that declares nothing itself; subclasses supply the interface's
 * methods.
 */
package unnamed;

public abstract class BaseProvider
implements ObjectFactory {
}
