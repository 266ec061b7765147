/*
 * Passes the message unchanged to DelegateWrapper and adds no behaviour.
 */
package unnamed;

public final class AdDelegate extends DelegateWrapper {
    public AdDelegate(com.google.android.gms.internal.ads.l9 message) {
        super(message);
    }
}
