/*
 * Handles one-shot effects from the weekly premium screen on its fragment. Each value is cast to
 * WeeklyPremiumEffect and matched by type to log analytics for close and purchase taps, open the
 * subscriptions page or the policy link, or show a message. The close branch reads the onboarding
 * flag from the fragment's arguments to choose the ad key. A purchase runs as a coroutine in the
 * fragment's scope (WeeklyPremiumFragment.onPurchaseClick).
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.premiumWeekly.ui;

import androidx.fragment.app.FragmentActivity;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.InterAdKey;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils;

import unnamed.Analytics;
import unnamed.PremiumLinks;
import unnamed.WeeklyPremiumEffect;
import unnamed.WeeklyPremiumIntent;

public final class WeeklyPremiumFragmentEffectHandler implements FlowCollector<Object> {
    /**
     * The source of the arguments, ads, view model and context for every branch.
     */
    public final WeeklyPremiumFragment fragment;

    public WeeklyPremiumFragmentEffectHandler(WeeklyPremiumFragment weeklyPremiumFragment) {
        this.fragment = weeklyPremiumFragment;
    }

    /**
     * Returns Unit.INSTANCE after any handled effect; an unknown effect type throws
     * NoWhenBranchMatchedException. The view model keeps loading in its state and sends no loading
     * or e-mail effect, so this handler has no shimmer or e-mail case to act on.
     */
    @Override
    public final Object emit(Object obj, Continuation<? super Unit> continuation) {
        WeeklyPremiumEffect weeklyPremiumEffect = (WeeklyPremiumEffect) obj;
        if (weeklyPremiumEffect instanceof WeeklyPremiumEffect.ShowMessageAndPop) {
            FragmentUtils.showToast(this.fragment, ((WeeklyPremiumEffect.ShowMessageAndPop) weeklyPremiumEffect).getMessageResId());
        } else if (weeklyPremiumEffect instanceof WeeklyPremiumEffect.Dismiss) {
            Analytics.logEvent("PREMIUM_WEEKLY_CROSS");
            boolean isLoaded = this.fragment.diComponent().getInterstitialAdManager().isAdLoaded();
            if (isLoaded) {
                // The ad key comes from the fromOnboarding argument, ON_BOARDING when true and
                // PREMIUM otherwise, and the screen goes on once the ad is done.
                this.fragment.diComponent().getInterstitialAdManager().showInterstitial(this.fragment.getActivity(), this.fragment.getArgs().getFromOnboarding() ? InterAdKey.ON_BOARDING : InterAdKey.PREMIUM, this.fragment::navigateToNextScreen);
            } else {
                // No interstitial is ready, so the screen closes without showing an ad.
                this.fragment.navigateToNextScreen();
            }
        } else if (weeklyPremiumEffect instanceof WeeklyPremiumEffect.ShowRestore) {
            PremiumLinks.openInfo(this.fragment.getContext());
        } else if (weeklyPremiumEffect instanceof WeeklyPremiumEffect.ShowPurchaseDialog) {
            WeeklyPremiumEffect.ShowPurchaseDialog weeklyPremiumPurchaseClick = (WeeklyPremiumEffect.ShowPurchaseDialog) weeklyPremiumEffect;
            Analytics.logEvent("PREMIUM_WEEKLY_BUTTON");
            FragmentActivity activity = this.fragment.getActivity();
            // No attached activity means no purchase; the view model receives a
            // WeeklyPremiumIntent with the reason text instead.
            if (activity == null) {
                this.fragment.getViewModel().handleIntent(new WeeklyPremiumIntent.ToastRequested("Activity unavailable"));
            } else {
                // The product id, base plan id and offer token pass straight from the effect.
                this.fragment.onPurchaseClick(activity, weeklyPremiumPurchaseClick.getProductId(), weeklyPremiumPurchaseClick.getBasePlanId(), weeklyPremiumPurchaseClick.getOfferToken());
            }
        } else if (weeklyPremiumEffect instanceof WeeklyPremiumEffect.ShowTermsOfUse || weeklyPremiumEffect instanceof WeeklyPremiumEffect.ShowPrivacyPolicy) {
            PremiumLinks.openLink(this.fragment.getContext(), this.fragment.getString(R.string.privacy_policy_link));
        } else if (weeklyPremiumEffect instanceof WeeklyPremiumEffect.ShowToast) {
            FragmentUtils.showToast(this.fragment, ((WeeklyPremiumEffect.ShowToast) weeklyPremiumEffect).getMessage());
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
