/*
 * Thin AdDelegateBase subclass that passes its delegate straight to the base constructor.
 */
package unnamed;

public final class NativeAdWrapper extends AdDelegateBase {
    public NativeAdWrapper(com.google.android.gms.internal.ads.l9 delegate) {
        super(delegate);
    }
}
