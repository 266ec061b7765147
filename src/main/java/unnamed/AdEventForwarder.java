/*
 * Forwards ad callbacks to two optional listeners held in public fields. Clicks, closes, opens and
 * app events go to listener, a failure to show goes to failureListener as a VolleyRetryPolicy
 * built with 24, and load success or load failure is ignored. Each handler copies the field into a
 * local before the null check, so the call cannot hit a null even if the field is cleared between
 * the check and the call.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zze;

public final class AdEventForwarder extends AdCallbackBase {
   public ObjectsEquality listener;
   public AdFailureListener failureListener;

   @Override
   public final void onAdClicked() {
      ObjectsEquality listener = this.listener;
      if (listener != null) {
         listener.notifyClicked();
      }
   }

   @Override
   public final void onAdClosed() {
      ObjectsEquality listener = this.listener;
      if (listener != null) {
         listener.notifyClosed();
      }
   }

   @Override
   public final void onAdFailedToLoad(int errorCode) {
   }

   @Override
   public final void onAdFailedToShow(AdFailureInfo info) {
      AdFailureListener failureListener = this.failureListener;
      if (failureListener != null) {
         failureListener.onFailure(new VolleyRetryPolicy(24));
      }
   }

   @Override
   public final void onAdLoaded() {
   }

   @Override
   public final void onAdOpened() {
      ObjectsEquality listener = this.listener;
      if (listener != null) {
         listener.notifyOpened();
      }
   }

   @Override
   public final void onAppEvent(zze event) {
      ObjectsEquality listener = this.listener;
      if (listener != null) {
         listener.notifyEvent(event.a());
      }
   }
}
