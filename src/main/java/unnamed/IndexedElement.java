/*
 * Subclass of kotlinx.coroutines.internal.a that only adds an int index fixed at construction.
 */
package unnamed;

public final class IndexedElement extends kotlinx.coroutines.internal.a
{
   public final int index;

   public IndexedElement(final int index)
   {
      super();
      this.index = index;
   }
}
