package unnamed;

/**
 * Protocol buffer message with a flags word, a text label and two nested config fields; its
 * default instance is registered with the base class when the class loads.
 */
public final class ProtoSettingsMessage2 extends GeneratedMessageBase {
  private static final ProtoSettingsMessage2 DEFAULT_INSTANCE = new ProtoSettingsMessage2();

  private int flags;

  private String label = "";

  private NestedConfig nested;

  private ExtraConfig extra;

  static {
    GeneratedMessageBase.registerDefaultInstance(ProtoSettingsMessage2.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object dynamicMethod(int method) {
    // Shifted dispatch: method 1 returns 1, 3 the message info, 4 a new empty message, 5 a
    // ProtoMethodDelegate on the default, 6 the default instance; 2 and any other value throw.
    int index = method - 1;
    if (index != 0) {
      if (index != 2) {
        if (index != 3) {
          if (index != 4) {
            if (index != 5) {
              throw null;
            }
            return DEFAULT_INSTANCE;
          }
          return new ProtoMethodDelegate(DEFAULT_INSTANCE);
        }
        return new ProtoSettingsMessage2();
      }
      Object[] objects = {"", "", "", ""};
      return new RawMessageInfo(DEFAULT_INSTANCE,
          "",
          objects);
    }
    return (byte) 1;
  }
}
