/*
 * Generated message with no fields; dynamicMethod hands the runtime its default instance, new
 * instances, a builder delegate and field-less message info.
 */
package unnamed;

public final class EmptyMessage extends GeneratedMessageBase {
  private static final EmptyMessage DEFAULT_INSTANCE;
  static {
    EmptyMessage defaultInstance = new EmptyMessage();
    GeneratedMessageBase.registerDefaultInstance(EmptyMessage.class, DEFAULT_INSTANCE = defaultInstance);
  }

  @Override
  public final Object dynamicMethod(int i) {
    switch (i - 1) {
      case 0: return (byte) 1;
      // The object array is null because there are no fields to describe.
      case 2: return new RawMessageInfo(DEFAULT_INSTANCE, "", null);
      case 3: return new EmptyMessage();
      case 4: return new ProtoMethodDelegate(DEFAULT_INSTANCE);
      case 5: return DEFAULT_INSTANCE;
      default: throw null;
    }
  }
}
