/*
 * Reacts to one-off effects from the seasonal premium screen by acting on the fragment it was
 * built with. Each emitted value is cast to PremiumEventEffect and matched by type to start or
 * stop the shimmer, handle a close or purchase tap, or open support, a link or an email. The close
 * and purchase branches both pick their analytics name from the ordinal of the fragment's premium
 * event, so they share the same 0 to 3 ordering. A purchase runs in a coroutine bound to the
 * fragment's view lifecycle, and a missing activity is reported back to the view model as an
 * intent.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.events.ui;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.facebook.shimmer.ShimmerFrameLayout;

import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.InterAdKey;

import unnamed.Analytics;
import unnamed.Assertions;
import unnamed.Collector;
import unnamed.Continuation;
import unnamed.CoroutineLauncher;
import unnamed.MultiRoleHolder;
import unnamed.PremiumEventCloseClick;
import unnamed.PremiumEventEffect;
import unnamed.PremiumEventHideLoading;
import unnamed.PremiumEventIntent;
import unnamed.PremiumEventOpenEmail;
import unnamed.PremiumEventOpenLink;
import unnamed.PremiumEventOpenSupport;
import unnamed.PremiumEventPurchaseClick;
import unnamed.PremiumEventShowLoading;
import unnamed.ShimmerUtils;
import unnamed.Unit;

public final class PremiumEventEffectHandler implements Collector {
    /**
     * Held for the handler's whole life; every branch reaches the binding, banner ads, view model
     * and context through it.
     */
    public final BaseFragmentPremiumEvent fragment;

    public PremiumEventEffectHandler(BaseFragmentPremiumEvent baseFragmentPremiumEvent) {
        this.fragment = baseFragmentPremiumEvent;
    }

    /**
     * Returns Unit.INSTANCE after any handled effect. An effect type not listed here, or an event
     * ordinal outside 0 to 3, goes to Assertions.unreachable and returns null instead.
     */
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        PremiumEventEffect premiumEventEffect = (PremiumEventEffect) obj;
        if (premiumEventEffect instanceof PremiumEventShowLoading) {
            ShimmerUtils.start((ShimmerFrameLayout) this.fragment.getBinding().shimmerLayout);
        } else if (premiumEventEffect instanceof PremiumEventHideLoading) {
            ShimmerUtils.stop((ShimmerFrameLayout) this.fragment.getBinding().shimmerLayout);
        } else if (premiumEventEffect instanceof PremiumEventCloseClick) {
            // The name starts as the value for ordinal 3, so 3 keeps it while 0, 1 and 2 replace
            // it; for example, ordinal 1 logs PREMIUM_BLACK_FRIDAY_CROSS.
            int ordinal = this.fragment.getPremiumEvent().ordinal();
            String str = "PREMIUM_NEW_YEAR_CROSS";
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        str = "PREMIUM_CHRISTMAS_CROSS";
                    } else if (ordinal != 3) {
                        Assertions.unreachable();
                        return null;
                    }
                } else {
                    str = "PREMIUM_BLACK_FRIDAY_CROSS";
                }
            } else {
                str = "PREMIUM_THANKSGIVING_CROSS";
            }
            Analytics.logEvent(str);
            // When an interstitial is ready, the screen is left through the ad show call, using
            // the onboarding key when the fragment is in onboarding, and a MultiRoleHolder
            // wrapping the fragment takes what follows the ad; when none is ready the screen
            // closes at once.
            boolean isLoaded = this.fragment.getBannerState().getAds().isLoaded();
            if (isLoaded) {
                this.fragment.getBannerState().getAds().show(this.fragment.getActivity(), this.fragment.isOnboarding() ? InterAdKey.ON_BOARDING : InterAdKey.PREMIUM, new MultiRoleHolder(3, this.fragment));
            } else if (!isLoaded) {
                this.fragment.closeScreen();
            } else {
                Assertions.unreachable();
                return null;
            }
        } else if (premiumEventEffect instanceof PremiumEventOpenSupport) {
            CoroutineLauncher.openInfo(this.fragment.getContext());
        } else if (premiumEventEffect instanceof PremiumEventPurchaseClick) {
            PremiumEventPurchaseClick premiumEventPurchaseClick = (PremiumEventPurchaseClick) premiumEventEffect;
            // Uses the same ordinal-to-name rule as the close branch with a BUTTON suffix; ordinal
            // 2, for example, logs PREMIUM_CHRISTMAS_BUTTON.
            int ordinal2 = this.fragment.getPremiumEvent().ordinal();
            String str2 = "PREMIUM_NEW_YEAR_BUTTON";
            if (ordinal2 != 0) {
                if (ordinal2 != 1) {
                    if (ordinal2 == 2) {
                        str2 = "PREMIUM_CHRISTMAS_BUTTON";
                    } else if (ordinal2 != 3) {
                        Assertions.unreachable();
                        return null;
                    }
                } else {
                    str2 = "PREMIUM_BLACK_FRIDAY_BUTTON";
                }
            } else {
                str2 = "PREMIUM_THANKSGIVING_BUTTON";
            }
            Analytics.logEvent(str2);
            FragmentActivity activity = this.fragment.getActivity();
            // A detached fragment has no activity to host the purchase, so the failure goes to the
            // view model instead of launching anything.
            if (activity == null) {
                this.fragment.getViewModel().handleIntent(new PremiumEventIntent("Activity unavailable"));
            } else {
                // The purchase block gets the fragment, the activity and the effect's product id,
                // base plan id and offer token, and because it runs in the view lifecycle scope it
                // is cancelled when the fragment's view is destroyed.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment.getViewLifecycleOwner()), null, null, new BaseFragmentPremiumEvent$onPurchaseClick$1(this.fragment, activity, premiumEventPurchaseClick.productId, premiumEventPurchaseClick.basePlanId, premiumEventPurchaseClick.offerToken, null), 3);
            }
        } else if (premiumEventEffect instanceof PremiumEventOpenLink) {
            CoroutineLauncher.openLink(this.fragment.getContext(), ((PremiumEventOpenLink) premiumEventEffect).url);
        } else if (premiumEventEffect instanceof PremiumEventOpenEmail) {
            CoroutineLauncher.openEmail(this.fragment.getContext(), ((PremiumEventOpenEmail) premiumEventEffect).email);
        } else {
            Assertions.unreachable();
            return null;
        }
        return Unit.INSTANCE;
    }
}
