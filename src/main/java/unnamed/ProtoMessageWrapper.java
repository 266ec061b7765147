/*
 * MessageBuilder subclass that passes the message to its superclass and adds no behavior.
 */
package unnamed;

public final class ProtoMessageWrapper extends MessageBuilder {
    public ProtoMessageWrapper(LiteMessage message) {
        super(message);
    }
}
