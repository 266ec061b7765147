/*
 * Turns each effect from the premium offer view model into an action on PremiumOfferFragment.
 * These actions toggle the loading view, log analytics, show an interstitial ad or navigate back
 * on close, launch a purchase, or open subscriptions, a link or a message. Closing without an ad
 * pops the navigation back stack to the offer destination rather than calling a fragment close
 * method. A purchase that cannot start for lack of an activity is fed back to the view model as an
 * error intent.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.premiumOffer.ui;

import androidx.fragment.app.m;
import androidx.lifecycle.b;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.InterAdKey;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.ViewUtils;

import unnamed.Analytics;
import unnamed.CoroutineIntrinsics;
import unnamed.PremiumOfferPurchaseError;
import unnamed.CoroutineLauncher;
import unnamed.ViewHelper;
import unnamed.PremiumOfferFragmentBinding;
import unnamed.PremiumOfferPurchaseClick;
import unnamed.PremiumOfferOpenSubscriptions;
import unnamed.PremiumOfferCloseClick;
import unnamed.PremiumOfferOpenLink;
import unnamed.PremiumOfferShowMessage;
import unnamed.t24;
import unnamed.BindingHolder2;
import unnamed.PremiumOfferHideLoading;
import unnamed.FlowCollector2;
import unnamed.uj0;
import unnamed.PremiumOfferShowLoading;
import unnamed.Cancellable3;
import unnamed.PremiumOfferEffect;

// Handles the one-off UI effects emitted for the premium offer screen.
public final class PremiumOfferCollector implements FlowCollector2 {
    /**
     * This is the only state the collector touches; each emit reads the binding, ads holder and
     * view model from it.
     */
    public final PremiumOfferFragment fragment;

    public PremiumOfferCollector(PremiumOfferFragment premiumOfferFragment) {
        this.fragment = premiumOfferFragment;
    }

    @Override
    public final Object emit(Object value, uj0 continuation) {
        // The cast is unchecked: non-PremiumOfferEffect values throw ClassCastException, and
        // unmatched subtypes return null at the last else.
        PremiumOfferEffect effect = (PremiumOfferEffect) value;
        if (effect instanceof PremiumOfferHideLoading) {
            BindingHolder2 binding = this.fragment.binding;
            // This acts as a null check on the binding field before the cast, so a null binding
            // throws NullPointerException.
            binding.getClass();
            ViewHelper.hide(((PremiumOfferFragmentBinding) binding).loadingView);
        } else if (effect instanceof PremiumOfferShowLoading) {
            BindingHolder2 binding = this.fragment.binding;
            binding.getClass();
            ViewHelper.show(((PremiumOfferFragmentBinding) binding).loadingView);
        } else if (effect instanceof PremiumOfferCloseClick) {
            Analytics.logEvent("PREMIUM_OFFER_CROSS");
            // The ad branch shows the interstitial under PREMIUM with a Cancellable3 built from
            // the fragment and does no navigation itself.
            boolean adLoaded = this.fragment.getAdsHolder().getInterstitialAdManager().isAdLoaded();
            if (adLoaded) {
                this.fragment.getAdsHolder().getInterstitialAdManager().showAd(this.fragment.getActivity(), InterAdKey.PREMIUM, new Cancellable3(23, this.fragment));
            } else if (!adLoaded) {
                // With no ad ready, the back stack is popped at once using the offer fragment's
                // destination id.
                ViewUtils.popBackStack(this.fragment, R.id.premiumOfferFragment);
            } else {
                CoroutineIntrinsics.noWhenBranchMatched();
                return null;
            }
        } else if (effect instanceof PremiumOfferOpenSubscriptions) {
            CoroutineLauncher.openSubscriptions(this.fragment.getContext());
        } else if (effect instanceof PremiumOfferPurchaseClick) {
            PremiumOfferPurchaseClick purchaseClick = (PremiumOfferPurchaseClick) effect;
            String productId = purchaseClick.productId;
            String basePlanId = purchaseClick.basePlanId;
            String offerToken = purchaseClick.offerToken;
            // This is logged ahead of the activity check, so taps are counted even when no
            // purchase starts.
            Analytics.logEvent("PREMIUM_OFFER_BUTTON");
            m activity = this.fragment.getActivity();
            // A missing activity becomes a PremiumOfferPurchaseError intent with a fixed message
            // instead of a launched purchase.
            if (activity == null) {
                this.fragment.getViewModel().handleIntent(new PremiumOfferPurchaseError("Activity unavailable"));
            } else {
                // Otherwise the purchase coroutine is built from the fragment, the activity and
                // the effect's product, base plan and offer token, and it is launched from the
                // view lifecycle owner.
                CoroutineLauncher.launch(b.a(this.fragment.getViewLifecycleOwner()), null, null, new PremiumOfferFragment$onPurchaseClick$1(this.fragment, activity, productId, basePlanId, offerToken, null), 3);
            }
        } else if (effect instanceof PremiumOfferOpenLink) {
            CoroutineLauncher.openLink(this.fragment.getContext(), ((PremiumOfferOpenLink) effect).url);
        } else if (effect instanceof PremiumOfferShowMessage) {
            CoroutineLauncher.showMessage(this.fragment.getContext(), ((PremiumOfferShowMessage) effect).message);
        } else {
            CoroutineIntrinsics.noWhenBranchMatched();
            return null;
        }
        // Every handled effect reaches this return; only an unmatched effect type returns null.
        return t24.a;
    }
}
