/*
 * kind picks both the SpecMode passed to source.build and a fixed duration, so the two switches
 * must change together. For example, kind 3 builds with SpecMode(6) and reports 45. Any kind
 * outside 0 to 3 uses FULL and 51.
 */
package unnamed;

public final class ProductSpecFactory implements ProductSpecSource {
   public final int kind;
   public final SpecProvider source;

   public ProductSpecFactory(SpecProvider source, int kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final ProductSpec create() {
      switch (this.kind) {
         case 0: return this.source.build(new SpecMode(2));
         case 1: return this.source.build(SpecMode.BASIC);
         case 2: return this.source.build(SpecMode.STANDARD);
         case 3: return this.source.build(new SpecMode(6));
         default: return this.source.build(SpecMode.FULL);
      }
   }

   @Override
   public final int getDuration() {
      switch (this.kind) {
         case 0: return 55;
         case 1: return 20;
         case 2: return 24;
         case 3: return 45;
         default: return 51;
      }
   }
}
