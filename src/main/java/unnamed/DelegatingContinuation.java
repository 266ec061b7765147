/*
 * A Continuation with an empty coroutine context. resumeWith stores the outcome in the public
 * result field and clears delegate, so callers read the result from the field.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;

public final class DelegatingContinuation implements Continuation {

    public TriFunction scope;
    public Continuation delegate;
    public Object result;

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object obj) {
        this.delegate = null;
        this.result = obj;
    }
}
