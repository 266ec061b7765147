/*
 * Abstract base whose constructor always passes 0 to its superclass, the same value as
 * DEFAULT_VALUE.
 */
package unnamed;

public abstract class AbstractDefaultEnum extends IntBackedBase implements DefaultValueHolder {
   public static final int DEFAULT_VALUE;

   static {
      DEFAULT_VALUE = 0;
   }

   protected AbstractDefaultEnum() {
      super(0);
   }
}
