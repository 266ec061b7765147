/*
 * Applies one-shot effects from the premium offer screen to its fragment. Each value is cast to
 * the offer's PremiumEffect and matched by type to log analytics for close and purchase taps, open
 * the subscriptions page or a policy link, or show a message. Closing differs from the other
 * premium screens: when no interstitial is loaded, it leaves the premiumOfferFragment destination
 * through NavigationUtils rather than through a closeScreen of the fragment. A purchase runs in
 * the fragment's own coroutine scope (PremiumOfferFragment.onPurchaseClick).
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.premiumOffer.ui;

import androidx.fragment.app.FragmentActivity;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.InterAdKey;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.premiumOffer.viewModel.CloseScreen;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.premiumOffer.viewModel.OpenPrivacyPolicy;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.premiumOffer.viewModel.OpenSubscriptionInfo;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.premiumOffer.viewModel.OpenTermsOfService;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.premiumOffer.viewModel.PremiumEffect;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.premiumOffer.viewModel.PurchaseResult;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.premiumOffer.viewModel.ShowErrorMessage;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.premiumOffer.viewModel.ShowMessageEffect;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.premiumOffer.viewModel.ShowToastEffect;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.NavigationUtils;

import unnamed.Analytics;
import unnamed.PremiumLinks;

public final class PremiumOfferFragmentEffectHandler implements FlowCollector<Object> {
    /**
     * All branches reach the ads, view model and context through this fragment.
     */
    public final PremiumOfferFragment fragment;

    public PremiumOfferFragmentEffectHandler(PremiumOfferFragment premiumOfferFragment) {
        this.fragment = premiumOfferFragment;
    }

    /**
     * Returns Unit.INSTANCE once an effect is handled; an unlisted effect type throws
     * NoWhenBranchMatchedException. The view model keeps loading in its state and sends no loading
     * or e-mail effect, so the shimmer and e-mail cases this handler was written with have nothing
     * to act on here.
     */
    @Override
    public final Object emit(Object obj, Continuation<? super Unit> continuation) {
        PremiumEffect premiumOfferEffect = (PremiumEffect) obj;
        if (premiumOfferEffect instanceof CloseScreen) {
            Analytics.logEvent("PREMIUM_OFFER_CROSS");
            boolean isLoaded = this.fragment.diComponent().getInterstitialAdManager().isAdLoaded();
            if (isLoaded) {
                // A loaded ad is shown with the PREMIUM key, and the screen is left after it.
                this.fragment.diComponent().getInterstitialAdManager().showInterstitial(this.fragment.getActivity(), InterAdKey.PREMIUM, () -> NavigationUtils.navigateTo(this.fragment, R.id.premiumOfferFragment));
            } else {
                // No ad is ready, so the screen leaves premiumOfferFragment at once.
                NavigationUtils.navigateTo(this.fragment, R.id.premiumOfferFragment);
            }
        } else if (premiumOfferEffect instanceof OpenSubscriptionInfo) {
            PremiumLinks.openInfo(this.fragment.getContext());
        } else if (premiumOfferEffect instanceof PurchaseResult) {
            PurchaseResult premiumOfferPurchaseClick = (PurchaseResult) premiumOfferEffect;
            Analytics.logEvent("PREMIUM_OFFER_BUTTON");
            FragmentActivity activity = this.fragment.getActivity();
            // With no activity attached, the purchase is not attempted and the view model is told
            // why through a ShowErrorMessage intent.
            if (activity == null) {
                this.fragment.getViewModel().handleIntent(new ShowErrorMessage("Activity unavailable"));
            } else {
                // The purchase receives the effect's product id, base plan id and offer token.
                this.fragment.onPurchaseClick(premiumOfferPurchaseClick.getProductId(), premiumOfferPurchaseClick.getBasePlanId(), premiumOfferPurchaseClick.getOfferToken());
            }
        } else if (premiumOfferEffect instanceof OpenPrivacyPolicy || premiumOfferEffect instanceof OpenTermsOfService) {
            PremiumLinks.openLink(this.fragment.getContext(), this.fragment.getString(R.string.privacy_policy_link));
        } else if (premiumOfferEffect instanceof ShowToastEffect) {
            FragmentUtils.showToast(this.fragment, ((ShowToastEffect) premiumOfferEffect).getMessage());
        } else if (premiumOfferEffect instanceof ShowMessageEffect) {
            FragmentUtils.showToast(this.fragment, ((ShowMessageEffect) premiumOfferEffect).getMessageRes());
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
