/*
 * Final container that hands its ads object unchanged to the base class.
 */
package unnamed;

public final class AdsContainerBeta extends AdsContainerBase {
    public AdsContainerBeta(com.google.android.gms.internal.ads.l9 adsObject) {
        super(adsObject);
    }
}
