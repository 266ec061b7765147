/*
 * Passes the given ads object to AdsComponentBase and adds nothing of its own.
 */
package unnamed;

public final class GmsAdsWrapper extends AdsComponentBase {
   public GmsAdsWrapper(com.google.android.gms.internal.ads.l9 ads) {
      super(ads);
   }
}
