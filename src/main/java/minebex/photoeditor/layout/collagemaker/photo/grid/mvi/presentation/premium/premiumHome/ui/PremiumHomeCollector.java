/*
 * Turns each effect from the premium view model into an action on PremiumFragment. These actions
 * show or hide the loading view, log fixed analytics names, show an interstitial ad or close the
 * screen, start a purchase, or open subscriptions, a link or a message. Unlike the seasonal
 * screen, event names depend on no fragment state and the ad key is always PREMIUM.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.premiumHome.ui;

import androidx.fragment.app.m;
import androidx.lifecycle.b;

import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.InterAdKey;

import unnamed.Analytics;
import unnamed.CoroutineIntrinsics;
import unnamed.PremiumPurchaseError;
import unnamed.CoroutineLauncher;
import unnamed.ViewHelper;
import unnamed.PremiumFragmentBinding;
import unnamed.ComponentDelegate;
import unnamed.PremiumPurchaseClick;
import unnamed.PremiumOpenSubscriptions;
import unnamed.PremiumCloseClick;
import unnamed.PremiumOpenLink;
import unnamed.PremiumShowMessage;
import unnamed.PremiumHideLoading;
import unnamed.t24;
import unnamed.BindingHolder2;
import unnamed.PremiumShowLoading;
import unnamed.FlowCollector2;
import unnamed.uj0;
import unnamed.PremiumEffect;

// Handles the one-off UI effects emitted for the premium screen.
public final class PremiumHomeCollector implements FlowCollector2 {
    /**
     * Source of the binding, ads holder, activity and view model, all read anew on each emit.
     */
    public final PremiumFragment fragment;

    public PremiumHomeCollector(PremiumFragment premiumFragment) {
        this.fragment = premiumFragment;
    }

    @Override
    public final Object emit(Object value, uj0 continuation) {
        // The cast is unchecked, and an effect type that no branch handles returns null at the
        // last else.
        PremiumEffect effect = (PremiumEffect) value;
        if (effect instanceof PremiumHideLoading) {
            BindingHolder2 binding = this.fragment.binding;
            // getClass() throws NullPointerException if the binding field is null, before the cast
            // to PremiumFragmentBinding.
            binding.getClass();
            ViewHelper.hide(((PremiumFragmentBinding) binding).loadingView);
        } else if (effect instanceof PremiumShowLoading) {
            BindingHolder2 binding = this.fragment.binding;
            binding.getClass();
            ViewHelper.show(((PremiumFragmentBinding) binding).loadingView);
        } else if (effect instanceof PremiumCloseClick) {
            Analytics.logEvent("PREMIUM_CROSS");
            // A ready interstitial is shown with a ComponentDelegate built from the fragment, and
            // the screen stays open here; with no ad loaded, closeScreen runs immediately.
            boolean adLoaded = this.fragment.getAdsHolder().getInterstitialAdManager().isAdLoaded();
            if (adLoaded) {
                this.fragment.getAdsHolder().getInterstitialAdManager().showAd(this.fragment.getActivity(), InterAdKey.PREMIUM, new ComponentDelegate(21, this.fragment));
            } else if (!adLoaded) {
                this.fragment.closeScreen();
            } else {
                CoroutineIntrinsics.noWhenBranchMatched();
                return null;
            }
        } else if (effect instanceof PremiumOpenSubscriptions) {
            CoroutineLauncher.openSubscriptions(this.fragment.getContext());
        } else if (effect instanceof PremiumPurchaseClick) {
            PremiumPurchaseClick purchaseClick = (PremiumPurchaseClick) effect;
            String productId = purchaseClick.productId;
            String basePlanId = purchaseClick.basePlanId;
            String offerToken = purchaseClick.offerToken;
            // This is logged before the activity check, so the tap counts even if the purchase
            // never starts.
            Analytics.logEvent("PREMIUM_BUTTON");
            m activity = this.fragment.getActivity();
            // Without an activity the purchase is not launched; the view model gets a
            // PremiumPurchaseError intent with a fixed message instead.
            if (activity == null) {
                this.fragment.getViewModel().handleIntent(new PremiumPurchaseError("Activity unavailable"));
            } else {
                // Otherwise the purchase coroutine starts from the view lifecycle owner with the
                // activity and the three ids taken from the effect.
                CoroutineLauncher.launch(b.a(this.fragment.getViewLifecycleOwner()), null, null, new PremiumFragment$onPurchaseClick$1(this.fragment, activity, productId, basePlanId, offerToken, null), 3);
            }
        } else if (effect instanceof PremiumOpenLink) {
            CoroutineLauncher.openLink(this.fragment.getContext(), ((PremiumOpenLink) effect).url);
        } else if (effect instanceof PremiumShowMessage) {
            CoroutineLauncher.showMessage(this.fragment.getContext(), ((PremiumShowMessage) effect).message);
        } else {
            CoroutineIntrinsics.noWhenBranchMatched();
            return null;
        }
        return t24.a;
    }
}
