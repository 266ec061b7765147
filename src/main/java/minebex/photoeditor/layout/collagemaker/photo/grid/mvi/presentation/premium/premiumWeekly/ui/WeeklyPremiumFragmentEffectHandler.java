/*
 * Handles one-shot effects from the weekly premium screen on its fragment. Each value is cast to
 * WeeklyPremiumEffect and matched by type to toggle the shimmer, log analytics for close and
 * purchase taps, or open support, a link or an email. The close branch reads the onboarding flag
 * from the fragment's current state to choose the ad key. A purchase runs as a coroutine in the
 * fragment's view lifecycle scope.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.premiumWeekly.ui;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.InterAdKey;

import unnamed.Analytics;
import unnamed.Assertions;
import unnamed.Collector;
import unnamed.Continuation;
import unnamed.CoroutineLauncher;
import unnamed.ShimmerUtils;
import unnamed.StickerOperationListener;
import unnamed.Unit;
import unnamed.WeeklyPremiumBinding;
import unnamed.WeeklyPremiumCloseClick;
import unnamed.WeeklyPremiumEffect;
import unnamed.WeeklyPremiumHideLoading;
import unnamed.WeeklyPremiumIntent;
import unnamed.WeeklyPremiumOpenEmail;
import unnamed.WeeklyPremiumOpenLink;
import unnamed.WeeklyPremiumOpenSupport;
import unnamed.WeeklyPremiumPurchaseClick;
import unnamed.WeeklyPremiumShowLoading;

public final class WeeklyPremiumFragmentEffectHandler implements Collector {
    /**
     * The source of the binding, state, banner ads, view model and context for every branch; the
     * binding is cast to WeeklyPremiumBinding to reach the shimmer layout.
     */
    public final WeeklyPremiumFragment fragment;

    public WeeklyPremiumFragmentEffectHandler(WeeklyPremiumFragment weeklyPremiumFragment) {
        this.fragment = weeklyPremiumFragment;
    }

    /**
     * Returns Unit.INSTANCE after any handled effect; an unknown effect type reaches
     * Assertions.unreachable and returns null.
     */
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        WeeklyPremiumEffect weeklyPremiumEffect = (WeeklyPremiumEffect) obj;
        if (weeklyPremiumEffect instanceof WeeklyPremiumShowLoading) {
            ShimmerUtils.start(((WeeklyPremiumBinding) this.fragment.binding).shimmerLayout);
        } else if (weeklyPremiumEffect instanceof WeeklyPremiumHideLoading) {
            ShimmerUtils.stop(((WeeklyPremiumBinding) this.fragment.binding).shimmerLayout);
        } else if (weeklyPremiumEffect instanceof WeeklyPremiumCloseClick) {
            Analytics.logEvent("PREMIUM_WEEKLY_CROSS");
            boolean isLoaded = this.fragment.getBannerState().getAds().isLoaded();
            if (isLoaded) {
                // The ad key comes from getState().onboarding at the moment of the tap,
                // ON_BOARDING when true and PREMIUM otherwise, and a StickerOperationListener
                // wrapping the fragment receives what follows the ad.
                this.fragment.getBannerState().getAds().show(this.fragment.getActivity(), this.fragment.getState().onboarding ? InterAdKey.ON_BOARDING : InterAdKey.PREMIUM, new StickerOperationListener(27, this.fragment));
            } else if (!isLoaded) {
                // No interstitial is ready, so the screen closes without showing an ad.
                this.fragment.closeScreen();
            } else {
                Assertions.unreachable();
                return null;
            }
        } else if (weeklyPremiumEffect instanceof WeeklyPremiumOpenSupport) {
            CoroutineLauncher.openInfo(this.fragment.getContext());
        } else if (weeklyPremiumEffect instanceof WeeklyPremiumPurchaseClick) {
            WeeklyPremiumPurchaseClick weeklyPremiumPurchaseClick = (WeeklyPremiumPurchaseClick) weeklyPremiumEffect;
            Analytics.logEvent("PREMIUM_WEEKLY_BUTTON");
            FragmentActivity activity = this.fragment.getActivity();
            // No attached activity means no purchase; the view model receives a
            // WeeklyPremiumIntent with the reason text instead.
            if (activity == null) {
                this.fragment.getViewModel().handleIntent(new WeeklyPremiumIntent("Activity unavailable"));
            } else {
                // The product id, base plan id and offer token pass straight from the effect, and
                // the job ends with the fragment's view lifecycle.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment.getViewLifecycleOwner()), null, null, new WeeklyPremiumFragment$onPurchaseClick$1(this.fragment, activity, weeklyPremiumPurchaseClick.productId, weeklyPremiumPurchaseClick.basePlanId, weeklyPremiumPurchaseClick.offerToken, null), 3);
            }
        } else if (weeklyPremiumEffect instanceof WeeklyPremiumOpenLink) {
            CoroutineLauncher.openLink(this.fragment.getContext(), ((WeeklyPremiumOpenLink) weeklyPremiumEffect).url);
        } else if (weeklyPremiumEffect instanceof WeeklyPremiumOpenEmail) {
            CoroutineLauncher.openEmail(this.fragment.getContext(), ((WeeklyPremiumOpenEmail) weeklyPremiumEffect).email);
        } else {
            Assertions.unreachable();
            return null;
        }
        return Unit.INSTANCE;
    }
}
