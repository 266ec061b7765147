/*
 * Reacts to one-off effects from the seasonal premium screen by acting on the fragment it was
 * built with. Each emitted value is cast to PremiumEffect and matched by type to handle a close or
 * purchase tap, leave, load again or show a message. The close and purchase branches both pick
 * their analytics name from the ordinal of the fragment's premium event, so they share the same
 * 0 to 3 ordering. A purchase runs in the fragment's coroutine scope
 * (BaseFragmentPremiumEvent.onPurchaseClick), and a missing activity is reported back to the view
 * model as an intent.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.events.ui;

import androidx.fragment.app.FragmentActivity;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.InterAdKey;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentHelpersKt;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils;

import unnamed.Analytics;
import unnamed.PremiumEffect;
import unnamed.PremiumIntent;

public final class PremiumEventEffectHandler implements FlowCollector<Object> {
    /**
     * Held for the handler's whole life; every branch reaches the ads, view model and context
     * through it.
     */
    public final BaseFragmentPremiumEvent<?> fragment;

    public PremiumEventEffectHandler(BaseFragmentPremiumEvent<?> baseFragmentPremiumEvent) {
        this.fragment = baseFragmentPremiumEvent;
    }

    /**
     * Returns Unit.INSTANCE after any handled effect. An effect type not listed here, or an event
     * ordinal outside 0 to 3, throws NoWhenBranchMatchedException instead. The view model keeps
     * loading in its state and sends no loading, support, link or e-mail effect, so the shimmer,
     * support, link and e-mail cases this handler was written with have nothing to act on here.
     */
    @Override
    public final Object emit(Object obj, Continuation<? super Unit> continuation) {
        PremiumEffect premiumEventEffect = (PremiumEffect) obj;
        if (premiumEventEffect instanceof PremiumEffect.Pop) {
            FragmentHelpersKt.popBackStack(this.fragment, this.fragment.getDestinationId());
        } else if (premiumEventEffect instanceof PremiumEffect.Retry) {
            this.fragment.getPremiumViewModel().handleIntent(PremiumIntent.Load.INSTANCE);
        } else if (premiumEventEffect instanceof PremiumEffect.Close || premiumEventEffect instanceof PremiumEffect.Back) {
            // The name starts as the value for ordinal 3, so 3 keeps it while 0, 1 and 2 replace
            // it; for example, ordinal 1 logs PREMIUM_BLACK_FRIDAY_CROSS.
            int ordinal = this.fragment.getPremiumEvent().ordinal();
            String str = "PREMIUM_NEW_YEAR_CROSS";
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        str = "PREMIUM_CHRISTMAS_CROSS";
                    } else if (ordinal != 3) {
                        throw new NoWhenBranchMatchedException();
                    }
                } else {
                    str = "PREMIUM_BLACK_FRIDAY_CROSS";
                }
            } else {
                str = "PREMIUM_THANKSGIVING_CROSS";
            }
            Analytics.logEvent(str);
            // When an interstitial is ready, the screen is left through the ad show call, using
            // the onboarding key when the fragment is in onboarding, and the screen closes once the
            // ad is done; when none is ready the screen closes at once.
            boolean isLoaded = this.fragment.diComponent().getInterstitialAdManager().isAdLoaded();
            if (isLoaded) {
                this.fragment.diComponent().getInterstitialAdManager().showInterstitial(this.fragment.getActivity(), this.fragment.isFromOnboarding() ? InterAdKey.ON_BOARDING : InterAdKey.PREMIUM, this.fragment::onCloseClick);
            } else {
                this.fragment.onCloseClick();
            }
        } else if (premiumEventEffect instanceof PremiumEffect.PurchaseResult) {
            PremiumEffect.PurchaseResult premiumEventPurchaseClick = (PremiumEffect.PurchaseResult) premiumEventEffect;
            // Uses the same ordinal-to-name rule as the close branch with a BUTTON suffix; ordinal
            // 2, for example, logs PREMIUM_CHRISTMAS_BUTTON.
            int ordinal2 = this.fragment.getPremiumEvent().ordinal();
            String buttonEvent = "PREMIUM_NEW_YEAR_BUTTON";
            if (ordinal2 != 0) {
                if (ordinal2 != 1) {
                    if (ordinal2 == 2) {
                        buttonEvent = "PREMIUM_CHRISTMAS_BUTTON";
                    } else if (ordinal2 != 3) {
                        throw new NoWhenBranchMatchedException();
                    }
                } else {
                    buttonEvent = "PREMIUM_BLACK_FRIDAY_BUTTON";
                }
            } else {
                buttonEvent = "PREMIUM_THANKSGIVING_BUTTON";
            }
            Analytics.logEvent(buttonEvent);
            FragmentActivity activity = this.fragment.getActivity();
            // A detached fragment has no activity to host the purchase, so the failure goes to the
            // view model instead of launching anything.
            if (activity == null) {
                this.fragment.getPremiumViewModel().handleIntent(new PremiumIntent.Show("Activity unavailable"));
            } else {
                // The purchase gets the activity and the effect's product id, base plan id and
                // offer token.
                this.fragment.onPurchaseClick(activity, premiumEventPurchaseClick.getProductId(), premiumEventPurchaseClick.getBasePlanId(), premiumEventPurchaseClick.getOfferToken());
            }
        } else if (premiumEventEffect instanceof PremiumEffect.Show) {
            FragmentUtils.showToast(this.fragment, ((PremiumEffect.Show) premiumEventEffect).getValue());
        } else if (premiumEventEffect instanceof PremiumEffect.ShowMessage) {
            FragmentUtils.showToast(this.fragment, ((PremiumEffect.ShowMessage) premiumEventEffect).getMessageRes());
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
