/*
 * Adds nothing to AdBase; its constructor passes its argument straight through.
 */
package unnamed;

public final class NativeAdBridge extends AdBase {
    public NativeAdBridge(com.google.android.gms.internal.ads.l9 ad) {
        super(ad);
    }
}
