/*
 * Generated protocol-buffer message class whose dynamicMethod answers the runtime's requests for
 * message info, a fresh instance, a builder delegate and the default instance.
 */
package unnamed;

public final class ConfigMessage extends GeneratedMessageBase {
  private int bitField0;
  private int count;
  private int limit;
  private int mode;
  private int flags;
  private ProtoSubMessage subMessage;
  private ProtoList items = ProtoEmptyHolder.EMPTY;
  private String name = "";
  private static final ConfigMessage DEFAULT_INSTANCE;
  static {
    ConfigMessage defaultInstance = new ConfigMessage();
    // The default instance is registered when the class loads, before any dynamicMethod call can
    // reach it.
    GeneratedMessageBase.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE = defaultInstance);
  }

  @Override
  public final Object dynamicMethod(int i) {
    // Codes are shifted down by one; unlisted ones, including 2, end in throw null, which raises a
    // NullPointerException.
    switch (i - 1) {
      case 0: return (byte) 1;
      case 2: return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", CoroutineExceptionHandlerKey.VERIFIER, "", AppInfo.VERIFIER, "", DisplayHelper.VERIFIER, "", ThemeKeys.VERIFIER, "", ""});
      case 3: return new ConfigMessage();
      case 4: return new ProtoMethodDelegate(DEFAULT_INSTANCE);
      case 5: return DEFAULT_INSTANCE;
      default: throw null;
    }
  }
}
