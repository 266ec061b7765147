/*
 * Adapts a ValueCollector to the Action emit callback: each emitted value goes to collectValue
 * with the continuation. A COROUTINE_SUSPENDED result is passed through so the caller suspends,
 * and any other result becomes UnitValue.INSTANCE.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FlowCollectorAdapter implements Action {

    public final ValueCollector delegate;

    public FlowCollectorAdapter(FlowValueCollector delegate) {
        this.delegate= delegate;
    }

    @Override
    public final Object emit(Object value, SuspendContinuation continuation) {
        Object result = this.delegate.collectValue(continuation, value);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
    }
}
