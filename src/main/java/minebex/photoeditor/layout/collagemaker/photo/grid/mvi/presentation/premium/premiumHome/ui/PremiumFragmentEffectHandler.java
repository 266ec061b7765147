/*
 * Carries out one-shot effects from the main premium screen on its fragment. Each value is cast to
 * PremiumHomeEffect and matched by type to log fixed analytics names for close and purchase taps,
 * open the subscriptions page or the terms, show a message, or leave. A close tap shows an
 * interstitial under the PREMIUM key when one is loaded and otherwise closes the fragment
 * directly, while a purchase starts a coroutine in the fragment's view lifecycle scope.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.premiumHome.ui;

import androidx.fragment.app.FragmentActivity;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.InterAdKey;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils;

import unnamed.Analytics;
import unnamed.CloseEffect;
import unnamed.OpenTermsEffect;
import unnamed.PopBackEffect;
import unnamed.PremiumHomeEffect;
import unnamed.PremiumLinks;
import unnamed.PurchaseLaunchEffect;
import unnamed.RestoreEffect;
import unnamed.ShowMessageEffect;
import unnamed.ShowMessageIntent;
import unnamed.ShowToastEffect;

public final class PremiumFragmentEffectHandler implements FlowCollector<Object> {
    /** The single target for all effects. */
    public final PremiumFragment fragment;

    public PremiumFragmentEffectHandler(PremiumFragment premiumFragment) {
        this.fragment = premiumFragment;
    }

    /**
     * Returns Unit.INSTANCE for every known effect; any other effect type throws
     * NoWhenBranchMatchedException. The view model keeps loading in its state and sends no loading
     * or e-mail effect, so the shimmer and e-mail cases this handler was written with (and its other
     * copy PremiumHomeCollector) have nothing to act on here.
     */
    @Override
    public final Object emit(Object obj, Continuation<? super Unit> continuation) {
        PremiumHomeEffect premiumHomeEffect = (PremiumHomeEffect) obj;
        if (premiumHomeEffect instanceof PopBackEffect) {
            this.fragment.closeScreen();
        } else if (premiumHomeEffect instanceof CloseEffect) {
            Analytics.logEvent("PREMIUM_CROSS");
            boolean isLoaded = this.fragment.diComponent().getInterstitialAdManager().isAdLoaded();
            if (isLoaded) {
                // Unlike the event screen, the ad key here is always PREMIUM, and the screen
                // closes once the ad is done.
                this.fragment.diComponent().getInterstitialAdManager().showInterstitial(this.fragment.getActivity(), InterAdKey.PREMIUM, this.fragment::closeScreen);
            } else {
                this.fragment.closeScreen();
            }
        } else if (premiumHomeEffect instanceof RestoreEffect) {
            PremiumLinks.openInfo(this.fragment.getContext());
        } else if (premiumHomeEffect instanceof PurchaseLaunchEffect) {
            PurchaseLaunchEffect premiumHomePurchaseClick = (PurchaseLaunchEffect) premiumHomeEffect;
            Analytics.logEvent("PREMIUM_BUTTON");
            FragmentActivity activity = this.fragment.getActivity();
            // Without an attached activity no purchase is started, and the view model gets an
            // intent that carries the reason text.
            if (activity == null) {
                this.fragment.getViewModel().handleIntent(new ShowMessageIntent("Activity unavailable"));
            } else {
                // Passes the product id, base plan id and offer token unchanged from the effect,
                // and the job is cancelled along with the fragment's view lifecycle.
                this.fragment.onPurchaseClick(activity, premiumHomePurchaseClick.getProductId(), premiumHomePurchaseClick.getBasePlanId(), premiumHomePurchaseClick.getOfferToken());
            }
        } else if (premiumHomeEffect instanceof OpenTermsEffect) {
            PremiumLinks.openLink(this.fragment.getContext(), this.fragment.getString(R.string.privacy_policy_link));
        } else if (premiumHomeEffect instanceof ShowMessageEffect) {
            FragmentUtils.showToast(this.fragment, ((ShowMessageEffect) premiumHomeEffect).getMessage());
        } else if (premiumHomeEffect instanceof ShowToastEffect) {
            FragmentUtils.showToast(this.fragment, ((ShowToastEffect) premiumHomeEffect).getMessageRes());
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
