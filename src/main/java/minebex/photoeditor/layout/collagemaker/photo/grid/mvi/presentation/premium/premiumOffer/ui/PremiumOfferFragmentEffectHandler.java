/*
 * Applies one-shot effects from the premium offer screen to its fragment. Each value is cast to
 * PremiumOfferEffect and matched by type to toggle the shimmer, log analytics for close and
 * purchase taps, or open support, a link or an email. Closing differs from the other premium
 * screens: when no interstitial is loaded, it navigates to the premiumOfferFragment destination
 * through NavigationUtils rather than closing the screen. A purchase runs in a coroutine tied to
 * the fragment's view lifecycle.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.premiumOffer.ui;

import androidx.fragment.app.FragmentActivity;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.InterAdKey;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.NavigationUtils;

import unnamed.Analytics;
import unnamed.Assertions;
import unnamed.Collector;
import unnamed.Continuation;
import unnamed.CoroutineLauncher;
import unnamed.DialogDismissListener;
import unnamed.PremiumOfferBinding;
import unnamed.PremiumOfferCloseClick;
import unnamed.PremiumOfferEffect;
import unnamed.PremiumOfferHideLoading;
import unnamed.PremiumOfferIntent;
import unnamed.PremiumOfferOpenEmail;
import unnamed.PremiumOfferOpenLink;
import unnamed.PremiumOfferOpenSupport;
import unnamed.PremiumOfferPurchaseClick;
import unnamed.PremiumOfferShowLoading;
import unnamed.ShimmerUtils;
import unnamed.Unit;

public final class PremiumOfferFragmentEffectHandler implements Collector {
    /**
     * All branches reach the binding, banner ads, view model and context through this fragment;
     * the binding is cast to PremiumOfferBinding to get the shimmer layout.
     */
    public final PremiumOfferFragment fragment;

    public PremiumOfferFragmentEffectHandler(PremiumOfferFragment premiumOfferFragment) {
        this.fragment = premiumOfferFragment;
    }

    /**
     * Returns Unit.INSTANCE once an effect is handled; an unlisted effect type goes to
     * Assertions.unreachable and returns null.
     */
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        PremiumOfferEffect premiumOfferEffect = (PremiumOfferEffect) obj;
        if (premiumOfferEffect instanceof PremiumOfferShowLoading) {
            ShimmerUtils.start(((PremiumOfferBinding) this.fragment.binding).shimmerLayout);
        } else if (premiumOfferEffect instanceof PremiumOfferHideLoading) {
            ShimmerUtils.stop(((PremiumOfferBinding) this.fragment.binding).shimmerLayout);
        } else if (premiumOfferEffect instanceof PremiumOfferCloseClick) {
            Analytics.logEvent("PREMIUM_OFFER_CROSS");
            boolean isLoaded = this.fragment.getBannerState().getAds().isLoaded();
            if (isLoaded) {
                // A loaded ad is shown with the PREMIUM key, and a DialogDismissListener holding
                // the fragment takes over after it.
                this.fragment.getBannerState().getAds().show(this.fragment.getActivity(), InterAdKey.PREMIUM, new DialogDismissListener(23, this.fragment));
            } else if (!isLoaded) {
                // The navigation target is R.id.premiumOfferFragment, passed together with the
                // fragment as the navigation source.
                NavigationUtils.navigateTo(this.fragment, R.id.premiumOfferFragment);
            } else {
                Assertions.unreachable();
                return null;
            }
        } else if (premiumOfferEffect instanceof PremiumOfferOpenSupport) {
            CoroutineLauncher.openInfo(this.fragment.getContext());
        } else if (premiumOfferEffect instanceof PremiumOfferPurchaseClick) {
            PremiumOfferPurchaseClick premiumOfferPurchaseClick = (PremiumOfferPurchaseClick) premiumOfferEffect;
            Analytics.logEvent("PREMIUM_OFFER_BUTTON");
            FragmentActivity activity = this.fragment.getActivity();
            // With no activity attached, the purchase is not attempted and the view model is told
            // why through a PremiumOfferIntent.
            if (activity == null) {
                this.fragment.getViewModel().handleIntent(new PremiumOfferIntent("Activity unavailable"));
            } else {
                // The coroutine receives the effect's product id, base plan id and offer token,
                // and it is cancelled along with the fragment's view lifecycle.
                CoroutineLauncher.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.fragment.getViewLifecycleOwner()), null, null, new PremiumOfferFragment$onPurchaseClick$1(this.fragment, activity, premiumOfferPurchaseClick.productId, premiumOfferPurchaseClick.basePlanId, premiumOfferPurchaseClick.offerToken, null), 3);
            }
        } else if (premiumOfferEffect instanceof PremiumOfferOpenLink) {
            CoroutineLauncher.openLink(this.fragment.getContext(), ((PremiumOfferOpenLink) premiumOfferEffect).url);
        } else if (premiumOfferEffect instanceof PremiumOfferOpenEmail) {
            CoroutineLauncher.openEmail(this.fragment.getContext(), ((PremiumOfferOpenEmail) premiumOfferEffect).email);
        } else {
            Assertions.unreachable();
            return null;
        }
        return Unit.INSTANCE;
    }
}
