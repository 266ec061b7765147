package unnamed;

public abstract class PhenotypeApis {
   public static final TaggedHolder PHENOTYPE_API;

   static {
      AdRequestFactory requestFactory = new AdRequestFactory(18);
      ViewHelper viewHelper = new ViewHelper(5);
      PHENOTYPE_API = new TaggedHolder("Phenotype.API", viewHelper, requestFactory);
   }
}
