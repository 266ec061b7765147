/*
 * Builder that writes a RequestPayload into the ConsentRequestMessage it wraps, calling
 * ensureMutable before each write.
 */
package unnamed;

public final class ConsentRequestBuilder extends ProtoBuilder {
    public ConsentRequestBuilder(ProtoMessageBase2 message) {
        super(message);
    }

    public final void setPayload(RequestPayload payload) {
        ensureMutable();
        ConsentRequestMessage.setPayload((ConsentRequestMessage) super.instance, payload);
    }

}
