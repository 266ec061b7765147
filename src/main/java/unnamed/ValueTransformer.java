/*
 * Single-method function type that maps one value to another through invoke.
 */
package unnamed;

public interface ValueTransformer extends FunctionType {
    Object invoke(Object value);
}
