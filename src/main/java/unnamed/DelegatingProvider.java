/*
 * Supplies objects by asking the wrapped FactorySource for its factory on every call, casting it
 * to ObjectFactory and creating a new object from it.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class DelegatingProvider implements ObjectCreator {
   public final FactorySource delegate;

   public DelegatingProvider(@NonNull FactorySource delegate) {
      this.delegate = delegate;
   }

   @Override
   @NonNull
   public final ProvidedObject provide() {
      return ((ObjectFactory)this.delegate.getFactory()).createObject();
   }
}
