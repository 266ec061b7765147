/*
 * Passes the message unchanged to DelegateWrapper and adds no behaviour.
 */
package unnamed;

public final class VideoDelegate extends DelegateWrapper {
    public VideoDelegate(com.google.android.gms.internal.ads.l9 message) {
        super(message);
    }
}
