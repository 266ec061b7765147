/*
 * Transforms an input future's value by casting the stored function to SafeFunction and applying
 * it, then publishes the outcome through set.
 */
package unnamed;

public final class FunctionAdapter extends TransformingFuture {
    public FunctionAdapter(InputFuture input, Object function) {
        super(input, function);
    }

    @Override
    public final Object doTransform(Object function, Object input) {
        return ((SafeFunction) function).apply(input);
    }

    @Override
    public final void setResult(Object instance) {
        this.set(instance);
    }
}
