/*
 * Wraps a fixed ScopeContext so it can act as a ScopeOwner, returning that same context on every
 * call and printing it in toString.
 */
package unnamed;

public final class CoroutineScopeHolder implements ScopeOwner {
   public final ScopeContext coroutineContext;

   public CoroutineScopeHolder(ScopeContext coroutineContext) {
      super();
      this.coroutineContext = coroutineContext;
   }

   @Override
   public final ScopeContext getCoroutineContext() {
      return this.coroutineContext;
   }

   @Override
   public final String toString() {
      return "CoroutineScope(coroutineContext=" + this.coroutineContext + ')';
   }
}
