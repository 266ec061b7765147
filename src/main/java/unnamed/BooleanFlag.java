/*
 * Boolean flag built on m1. It supplies its default, parses text, casts raw values to Boolean, and
 * keeps the current value in a volatile field so reads and writes are seen across threads.
 */
package unnamed;

public final class BooleanFlag extends com.google.android.gms.internal.measurement.m1 {
   public final boolean defaultValue;
   public volatile boolean value;

   public BooleanFlag(String name, GmsAssetFetcher fetcher, boolean defaultValue) {
      super(name, fetcher);
      this.defaultValue = defaultValue;
   }

   @Override
   public final Object a() {
      return Boolean.valueOf(this.defaultValue);
   }

   @Override
   public final Object b(String text) {
      // Only "true", in any letter case, gives true. Any other text, or null, gives false.
      return Boolean.valueOf(text);
   }

   @Override
   public final Object c(Object raw) {
      return (Boolean)raw;
   }

   @Override
   public final Object d() {
      return Boolean.valueOf(this.value);
   }

   @Override
   public final void e(Object newValue) {
      this.value = ((Boolean)newValue).booleanValue();
   }
}
