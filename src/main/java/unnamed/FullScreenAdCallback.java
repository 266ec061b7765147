/*
 * Handles full-screen ad events for two ad types, chosen by kind. Kind 0 is a rewarded
 * interstitial whose ad is kept in a RewardedInterstitialHolder; any other kind is a rewarded ad
 * kept in a RewardedHolder. Each event is logged. Dismissal and show failure also notify the owner
 * and clear the holder's ad. Showing clears the ad without notifying the owner.
 */
package unnamed;

import android.util.Log;

public final class FullScreenAdCallback extends CallbackBase {
    public final int kind;
    /**
     * For any kind other than 0, this must be a RewardedAdListener, or the cast in the handlers
     * throws ClassCastException.
     */
    public final AdEventListener owner;
    /**
     * Must be a RewardedInterstitialHolder when kind is 0 and a RewardedHolder otherwise, since
     * every handler but onAdImpression casts it.
     */
    public final Object target;

    public FullScreenAdCallback(AdEventListener owner, Object target, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        int kind = this.kind;
        Object target = this.target;
        AdEventListener owner = this.owner;
        switch(kind) {
        case 0:
            Log.d("", "admob RewardedInter onAdDismissedFullScreenContent");
            // The owner is notified before the holder's ad reference is cleared.
            owner.onDismissed();
            ((RewardedInterstitialHolder) target).ad = null;
            break;
        default:
            Log.d("", "admob Rewarded onAdDismissedFullScreenContent");
            ((RewardedAdListener) owner).onDismissed();
            ((RewardedHolder) target).ad = null;
        }

    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdFailure failure) {
        int kind = this.kind;
        Object target = this.target;
        AdEventListener owner = this.owner;
        switch(kind) {
        case 0:
            // The failure message is included in the error log before the owner is told and the ad
            // is cleared.
            Log.e("", "admob RewardedInter onAdFailedToShowFullScreenContent: " + failure.message);
            owner.onShowFailed();
            ((RewardedInterstitialHolder) target).ad = null;
            break;
        default:
            Log.e("", "admob Rewarded onAdFailedToShowFullScreenContent: " + failure.message);
            ((RewardedAdListener) owner).onShowFailed();
            ((RewardedHolder) target).ad = null;
        }

    }

    @Override
    public final void onAdImpression() {
        switch (this.kind) {
            case 0:
                Log.v("", "admob RewardedInter onAdImpression");
                break;

            default:
                Log.v("", "admob Rewarded onAdImpression");
        }

    }

    @Override
    public final void onAdShowedFullScreenContent() {
        int kind = this.kind;
        Object target = this.target;
        switch(kind) {
        case 0:
            Log.d("", "admob RewardedInter onAdShowedFullScreenContent");
            ((RewardedInterstitialHolder) target).ad = null;
            break;
        default:
            Log.d("", "admob Rewarded onAdShowedFullScreenContent");
            ((RewardedHolder) target).ad = null;
        }

    }
}
