/*
 * Message class with three private int fields. Its static block registers one shared default
 * instance with the runtime, and dynamicMethod serves the runtime's requests by ordinal.
 */
package unnamed;

public final class PreferencesProto extends GeneratedMessageBase {
   private static final PreferencesProto DEFAULT_INSTANCE = new PreferencesProto();
   private int zzd;
   private int zze;
   private int zzf;

   static {
      GeneratedMessageBase.registerDefaultInstance(PreferencesProto.class, DEFAULT_INSTANCE);
   }

   // Answers the message runtime's requests, selected by the given method ordinal.
   @Override
   public final Object dynamicMethod(int method) {
      switch(method - 1) {
      case 0:
         return (byte) 1;
      case 1:
      default:
         // Ordinal 2 and every unlisted ordinal reach throw null, which raises
         // NullPointerException.
         throw null;
      case 2:
         Object[] objects = {"", "", AnalyticsSource.VERIFIER, "", AdRequestFactory.VERIFIER};
         // Ordinal 3 returns schema info built from the default instance, an info string and an
         // objects array that includes two verifiers.
         return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         // Ordinal 4 makes a new empty message, 5 a delegate over the default instance and 6 the
         // shared default itself.
         return new PreferencesProto();
      case 4:
         return new ProtoMethodDelegate(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      }
   }
}
