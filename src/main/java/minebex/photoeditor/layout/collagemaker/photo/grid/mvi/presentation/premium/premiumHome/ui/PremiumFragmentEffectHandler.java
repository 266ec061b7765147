/*
 * Carries out one-shot effects from the main premium screen on its fragment. Each value is cast to
 * PremiumHomeEffect and matched by type to toggle the shimmer, log fixed analytics names for close
 * and purchase taps, or open support, a link or an email. A close tap shows an interstitial under
 * the PREMIUM key when one is loaded and otherwise closes the fragment directly, while a purchase
 * starts a coroutine in the fragment's view lifecycle scope.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.premiumHome.ui;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.InterAdKey;

import unnamed.Analytics;
import unnamed.Assertions;
import unnamed.Collector;
import unnamed.Continuation;
import unnamed.CoroutineLauncher;
import unnamed.DismissListener;
import unnamed.PremiumHomeBinding;
import unnamed.PremiumHomeCloseClick;
import unnamed.PremiumHomeEffect;
import unnamed.PremiumHomeHideLoading;
import unnamed.PremiumHomeIntent;
import unnamed.PremiumHomeOpenEmail;
import unnamed.PremiumHomeOpenLink;
import unnamed.PremiumHomeOpenSupport;
import unnamed.PremiumHomePurchaseClick;
import unnamed.PremiumHomeShowLoading;
import unnamed.ShimmerUtils;
import unnamed.Unit;

public final class PremiumFragmentEffectHandler implements Collector {
    /**
     * The single target for all effects; its binding field is cast to PremiumHomeBinding each time
     * to reach the shimmer layout.
     */
    public final PremiumFragment fragment;

    public PremiumFragmentEffectHandler(PremiumFragment premiumFragment) {
        this.fragment = premiumFragment;
    }

    /**
     * Returns Unit.INSTANCE for every known effect; any other effect type reaches
     * Assertions.unreachable and returns null.
     */
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        PremiumHomeEffect premiumHomeEffect = (PremiumHomeEffect) obj;
        if (premiumHomeEffect instanceof PremiumHomeShowLoading) {
            PremiumHomeBinding binding1 = (PremiumHomeBinding) this.fragment.binding;
            ShimmerUtils.start(binding1.shimmerLayout);
        } else if (premiumHomeEffect instanceof PremiumHomeHideLoading) {
            PremiumHomeBinding binding = (PremiumHomeBinding) this.fragment.binding;
            ShimmerUtils.stop(binding.shimmerLayout);
        } else if (premiumHomeEffect instanceof PremiumHomeCloseClick) {
            Analytics.logEvent("PREMIUM_CROSS");
            boolean isLoaded = this.fragment.getBannerState().getAds().isLoaded();
            if (isLoaded) {
                // Unlike the event screen, the ad key here is always PREMIUM, and the
                // DismissListener built around the fragment receives what follows the ad.
                this.fragment.getBannerState().getAds().show(this.fragment.getActivity(), InterAdKey.PREMIUM, new DismissListener(21, this.fragment));
            } else if (!isLoaded) {
                this.fragment.closeScreen();
            } else {
                Assertions.unreachable();
                return null;
            }
        } else if (premiumHomeEffect instanceof PremiumHomeOpenSupport) {
            CoroutineLauncher.openInfo(this.fragment.getContext());
        } else if (premiumHomeEffect instanceof PremiumHomePurchaseClick) {
            PremiumHomePurchaseClick premiumHomePurchaseClick = (PremiumHomePurchaseClick) premiumHomeEffect;
            Analytics.logEvent("PREMIUM_BUTTON");
            FragmentActivity activity = this.fragment.getActivity();
            // Without an attached activity no purchase is started, and the view model gets an
            // intent that carries the reason text.
            if (activity == null) {
                this.fragment.getViewModel().handleIntent(new PremiumHomeIntent("Activity unavailable"));
            } else {
                // Passes the product id, base plan id and offer token unchanged from the effect,
                // and the job is cancelled along with the fragment's view lifecycle.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment.getViewLifecycleOwner()), null, null, new PremiumFragment$onPurchaseClick$1(this.fragment, activity, premiumHomePurchaseClick.productId, premiumHomePurchaseClick.basePlanId, premiumHomePurchaseClick.offerToken, null), 3);
            }
        } else if (premiumHomeEffect instanceof PremiumHomeOpenLink) {
            CoroutineLauncher.openLink(this.fragment.getContext(), ((PremiumHomeOpenLink) premiumHomeEffect).url);
        } else if (premiumHomeEffect instanceof PremiumHomeOpenEmail) {
            CoroutineLauncher.openEmail(this.fragment.getContext(), ((PremiumHomeOpenEmail) premiumHomeEffect).email);
        } else {
            Assertions.unreachable();
            return null;
        }
        return Unit.INSTANCE;
    }
}
