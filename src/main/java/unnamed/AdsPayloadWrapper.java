/*
 * MessageBuilder over an l9 message, adding nothing beyond the parent constructor.
 */
package unnamed;

public final class AdsPayloadWrapper extends MessageBuilder {
    public AdsPayloadWrapper(com.google.android.gms.internal.ads.l9 message) {
        super(message);
    }
}
