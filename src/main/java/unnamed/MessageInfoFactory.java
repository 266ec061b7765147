/*
 * Supplies protobuf message schema info by class. With selector 0, as used by the shared
 * MESSAGE_INFO_FACTORY, subclasses of com.google.protobuf.c are supported, and lookup asks the
 * message for BUILD_MESSAGE_INFO through its method-invocation hook. Any other selector reports no
 * support and throws on lookup.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;

public final class MessageInfoFactory implements MessageInfoSource {

    public static final MessageInfoFactory MESSAGE_INFO_FACTORY = new MessageInfoFactory(0);
    public final int selector;

    @Override
    public final SchemaInfo messageInfoFor(Class cls) {
        switch (selector) {
            case 0: {
                SchemaInfo info = null;
                // An unsupported class goes to Logger3.illegalArgument and a reflection failure
                // goes to AudioConfigNoop.runtimeFailure. If either returns instead of throwing,
                // the method returns null.
                if (com.google.protobuf.c.class.isAssignableFrom(cls)) {
                    try {
                        info = (SchemaInfo) com.google.protobuf.c.k(cls.asSubclass(com.google.protobuf.c.class))
                                .j(GeneratedMessageLite$MethodToInvoke.BUILD_MESSAGE_INFO);
                    } catch (Exception e) {
                        AudioConfigNoop.runtimeFailure("Unable to get message info for ".concat(cls.getName()), e);
                    }
                } else {
                    Logger3.illegalArgument("Unsupported message type: ".concat(cls.getName()));
                }
                return info;
            }
            default:
                // Reached only when a caller skips isSupported, which returns false for every
                // selector other than 0.
                throw new IllegalStateException("This should never be called.");
        }
    }

    @Override
    public final boolean isSupported(Class cls) {
        switch (selector) {
            case 0:
                return com.google.protobuf.c.class.isAssignableFrom(cls);
            default:
                return false;
        }
    }

    public MessageInfoFactory(int selector) {
        this.selector = selector;
    }
}
