/*
 * Protocol buffer message with a flags word and two nested message fields; its default instance is
 * registered with the base class when the class loads.
 */
package unnamed;

public final class ProtoPayloadMessage extends GeneratedMessageBase {
  private static final ProtoPayloadMessage DEFAULT_INSTANCE = new ProtoPayloadMessage();

  private int flags;

  private NestedMessage nested;

  private ExtraMessage extra;

  static {
    GeneratedMessageBase.registerDefaultInstance(ProtoPayloadMessage.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object dynamicMethod(int method) {
    // Shifted dispatch: method 1 returns 1, 3 the message info, 4 a new empty message, 5 a builder
    // on the default, 6 the default instance; 2 and any other value throw.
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
          return new MessageBuilder(DEFAULT_INSTANCE);
        }
        return new ProtoPayloadMessage();
      }
      Object[] objects = {"", "", ""};
      return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
    }
    return (byte) 1;
  }
}
