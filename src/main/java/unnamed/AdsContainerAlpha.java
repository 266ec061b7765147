/*
 * Final container that passes its ads object straight to the base class.
 */
package unnamed;

public final class AdsContainerAlpha extends AdsContainerBase {
    public AdsContainerAlpha(com.google.android.gms.internal.ads.l9 adsObject) {
        super(adsObject);
    }
}
