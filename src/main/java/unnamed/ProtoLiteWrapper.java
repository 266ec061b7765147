/*
 * Thin subclass that hands its constructor argument unchanged to LiteWrapperBase and adds no
 * behavior.
 */
package unnamed;

public final class ProtoLiteWrapper extends LiteWrapperBase {
    public ProtoLiteWrapper(com.google.protobuf.c message) {
        super(message);
    }
}
