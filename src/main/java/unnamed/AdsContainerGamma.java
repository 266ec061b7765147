/*
 * Final container whose only job is passing its ads object to the base class.
 */
package unnamed;

public final class AdsContainerGamma extends AdsContainerBase {
    public AdsContainerGamma(com.google.android.gms.internal.ads.l9 adsObject) {
        super(adsObject);
    }
}
