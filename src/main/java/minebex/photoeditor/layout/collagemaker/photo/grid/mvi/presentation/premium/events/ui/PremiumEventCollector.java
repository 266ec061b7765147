/*
 * Turns each effect from the seasonal premium view model into an action on the owning fragment.
 * These actions show or hide the shimmer placeholder, log analytics, show an interstitial ad or
 * close the screen, start a purchase, or open subscriptions, a link or a message. The binding,
 * premium event, ads holder, activity and view model are read from the fragment on every emit
 * rather than cached. Close and purchase taps are logged under a name picked by the fragment's
 * PremiumEvent ordinal.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.events.ui;

import androidx.fragment.app.m;
import androidx.lifecycle.b;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.InterAdKey;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.entity.billing.PremiumEvent;

import unnamed.Analytics;
import unnamed.ProductHolder;
import unnamed.CoroutineIntrinsics;
import unnamed.PremiumEventHideLoading;
import unnamed.PremiumEventShowLoading;
import unnamed.PremiumEventEffect;
import unnamed.CoroutineLauncher;
import unnamed.ViewHelper;
import unnamed.PremiumEventPurchaseError;
import unnamed.t24;
import unnamed.FlowCollector2;
import unnamed.uj0;
import unnamed.PremiumEventPurchaseClick;
import unnamed.PremiumEventCloseClick;
import unnamed.PremiumEventOpenSubscriptions;
import unnamed.PremiumEventOpenLink;
import unnamed.PremiumEventShowMessage;

// Handles the one-off UI effects emitted for the seasonal premium screen.
public final class PremiumEventCollector implements FlowCollector2 {
    /**
     * Source of every view, ad manager and view model this collector touches; the collector keeps
     * no state of its own.
     */
    public final BaseFragmentPremiumEvent fragment;

    public PremiumEventCollector(BaseFragmentPremiumEvent baseFragmentPremiumEvent) {
        this.fragment = baseFragmentPremiumEvent;
    }

    @Override
    public final Object emit(Object value, uj0 continuation) {
        String eventName;
        // The cast is unchecked: a value that is not a PremiumEventEffect throws
        // ClassCastException, while an effect type no branch matches falls to the last else and
        // returns null.
        PremiumEventEffect effect = (PremiumEventEffect) value;
        if (effect instanceof PremiumEventHideLoading) {
            ViewHelper.hide((ShimmerFrameLayout) this.fragment.getBinding().shimmerView);
        } else if (effect instanceof PremiumEventShowLoading) {
            ViewHelper.show((ShimmerFrameLayout) this.fragment.getBinding().shimmerView);
        } else if (effect instanceof PremiumEventCloseClick) {
            FirebaseAnalytics firebaseAnalytics = Analytics.firebaseAnalytics;
            PremiumEvent premiumEvent = this.fragment.getPremiumEvent();
            // getClass() doubles as a null check, so a missing premium event throws
            // NullPointerException before its ordinal is read.
            premiumEvent.getClass();
            // Only ordinals 0 to 3 have names; for example, ordinal 1 gives
            // PREMIUM_BLACK_FRIDAY_CROSS. Any other ordinal returns null before anything is logged
            // or closed.
            switch (premiumEvent.ordinal()) {
                case 0:
                    eventName = "PREMIUM_THANKSGIVING_CROSS";
                    break;
                case 1:
                    eventName = "PREMIUM_BLACK_FRIDAY_CROSS";
                    break;
                case 2:
                    eventName = "PREMIUM_CHRISTMAS_CROSS";
                    break;
                case 3:
                    eventName = "PREMIUM_NEW_YEAR_CROSS";
                    break;
                default:
                    CoroutineIntrinsics.noWhenBranchMatched();
                    return null;
            }
            Analytics.logEvent(eventName);
            // With an interstitial ready, the ad is shown and closeScreen is not called here; with
            // none, the screen closes straight away.
            boolean adLoaded = this.fragment.getAdsHolder().getInterstitialAdManager().isAdLoaded();
            if (adLoaded) {
                BaseFragmentPremiumEvent baseFragmentPremiumEvent = this.fragment;
                // Arrivals from onboarding show the ad under ON_BOARDING, and all others under
                // PREMIUM.
                boolean fromOnBoarding = baseFragmentPremiumEvent.isFromOnBoarding();
                InterAdKey interAdKey = InterAdKey.PREMIUM;
                if (fromOnBoarding) {
                    interAdKey = InterAdKey.ON_BOARDING;
                } else if (fromOnBoarding) {
                    CoroutineIntrinsics.noWhenBranchMatched();
                    return null;
                }
                baseFragmentPremiumEvent.getAdsHolder().getInterstitialAdManager().showAd(this.fragment.getActivity(), interAdKey, new ProductHolder(3, this.fragment));
            } else if (!adLoaded) {
                this.fragment.closeScreen();
            } else {
                CoroutineIntrinsics.noWhenBranchMatched();
                return null;
            }
        } else if (effect instanceof PremiumEventOpenSubscriptions) {
            CoroutineLauncher.openSubscriptions(this.fragment.getContext());
        } else if (effect instanceof PremiumEventPurchaseClick) {
            PremiumEventPurchaseClick purchaseClick = (PremiumEventPurchaseClick) effect;
            String productId = purchaseClick.productId;
            String basePlanId = purchaseClick.basePlanId;
            String offerToken = purchaseClick.offerToken;
            FirebaseAnalytics firebaseAnalytics = Analytics.firebaseAnalytics;
            PremiumEvent premiumEvent = this.fragment.getPremiumEvent();
            premiumEvent.getClass();
            // This uses the same ordinal mapping as the close tap but with the BUTTON suffix, so
            // ordinal 3 logs PREMIUM_NEW_YEAR_BUTTON. The event is logged before the activity
            // check, so it is recorded even when no purchase starts.
            switch (premiumEvent.ordinal()) {
                case 0:
                    eventName = "PREMIUM_THANKSGIVING_BUTTON";
                    break;
                case 1:
                    eventName = "PREMIUM_BLACK_FRIDAY_BUTTON";
                    break;
                case 2:
                    eventName = "PREMIUM_CHRISTMAS_BUTTON";
                    break;
                case 3:
                    eventName = "PREMIUM_NEW_YEAR_BUTTON";
                    break;
                default:
                    CoroutineIntrinsics.noWhenBranchMatched();
                    return null;
            }
            Analytics.logEvent(eventName);
            m activity = this.fragment.getActivity();
            // A purchase needs the activity, so without one the failure goes back to the view
            // model as a PremiumEventPurchaseError intent with a fixed message.
            if (activity == null) {
                this.fragment.getViewModel().handleIntent(new PremiumEventPurchaseError("Activity unavailable"));
            } else {
                // The purchase coroutine is built from the fragment, the activity checked above
                // and the effect's product, base plan and offer token, and it is launched from the
                // view lifecycle owner.
                CoroutineLauncher.launch(b.a(this.fragment.getViewLifecycleOwner()), null, null, new BaseFragmentPremiumEvent$onPurchaseClick$1(this.fragment, activity, productId, basePlanId, offerToken, null), 3);
            }
        } else if (effect instanceof PremiumEventOpenLink) {
            CoroutineLauncher.openLink(this.fragment.getContext(), ((PremiumEventOpenLink) effect).url);
        } else if (effect instanceof PremiumEventShowMessage) {
            CoroutineLauncher.showMessage(this.fragment.getContext(), ((PremiumEventShowMessage) effect).message);
        } else {
            CoroutineIntrinsics.noWhenBranchMatched();
            return null;
        }
        // Every handled effect ends here; only unmatched ordinals or effect types return null.
        return t24.a;
    }
}
