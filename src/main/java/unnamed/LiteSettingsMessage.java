/*
 * Message class whose dispatch method answers numbered requests from its base class with an
 * initialized marker, schema info, a new instance, a builder or the shared default instance. The
 * default instance is created and registered once when the class loads.
 */
package unnamed;

public final class LiteSettingsMessage extends GeneratedMessageBase {
   private static final LiteSettingsMessage DEFAULT_INSTANCE;
   private int flagsA;
   private int flagsB;
   private int flagsC;
   private int flagsD;
   private int flagsE;
   private int flagsF;
   private int flagsG;
   private String nameValue = "";
   private String descriptionValue = "";

   static {
      // Codes 3, 5 and 6 all build on this single instance.
      LiteSettingsMessage defaultInstance = new LiteSettingsMessage();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageBase.registerDefaultInstance(LiteSettingsMessage.class, defaultInstance);
   }

   // Operation codes are offset by one; unsupported codes throw.
   @Override
   public final Object dispatch(int operation) {
      // For example, dispatch(4) reaches case 3 and returns a fresh instance, while dispatch(2)
      // lands on case 1 and, like any unlisted code, raises NullPointerException through throw
      // null.
      switch (operation - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            throw null;
         case 2:
            Object[] objects = new Object[]{
               "",
               "",
               SettingsFieldVerifier.INSTANCE,
               "",
               "",
               "",
               "",
               AdRequestFactory.VERIFIER,
               "",
               "",
               ThemeKeys.VERIFIER,
               "",
               CoroutineExceptionHandlerKey.VERIFIER
            };
            LiteSettingsMessage defaultInstance = DEFAULT_INSTANCE;
            Object info = "";
            return new RawMessageInfo(defaultInstance, (String)info, objects);
         case 3:
            return new LiteSettingsMessage();
         case 4:
            return new MessageBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }
}
