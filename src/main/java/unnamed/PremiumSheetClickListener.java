/*
 * Handles clicks on the premium bottom sheets. Each constructor fixes the tool index from the
 * sheet's concrete type, and onClick uses that index to choose the analytics prefix, the gallery
 * destination, the ad key and the callback class. Every click first dismisses the sheet. The
 * credit and rewarded actions then go on only if the sheet still holds a gallery callback pair,
 * and each logs its event before it navigates or loads an ad.
 */
package unnamed;

import android.view.View;

import kotlin.Pair;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.RewardedInterAdKey;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.ViewUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseFragmentStable;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.cartoon.FragmentGalleryCartoon;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.colorPop.FragmentGalleryColorPop;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.enhance.FragmentGalleryEnhancer;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.sheets.BottomSheetCartoonPremium;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.sheets.BottomSheetColorPopPremium;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.sheets.BottomSheetEnhancerPremium;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.sheets.base.BaseSheet;

/**
 * Action 0 only closes the sheet, 1 opens the weekly premium screen, and any other value starts
 * the rewarded ad flow. It serves the premium sheets of the three AI tools (tool 0 cartoon,
 * 1 colour pop, 2 enhancer; their sheets also call it CartoonPremiumClickListener and
 * EnhancerPremiumClickListener).
 */
public final class PremiumSheetClickListener implements View.OnClickListener {
    public final int action;
    public final BaseSheet<?> sheet;
    /**
     * Only the constructors set this, to 0, 1 or 2, always together with the matching sheet type;
     * callback() relies on that pairing for its cast.
     */
    public final int tool;

    public PremiumSheetClickListener(BottomSheetColorPopPremium bottomSheetColorPopPremium, int i) {
        this.action = i;
        this.sheet = bottomSheetColorPopPremium;
        this.tool = 1;
    }

    public PremiumSheetClickListener(BottomSheetCartoonPremium sheet, int i) {
        this.action = i;
        this.sheet = sheet;
        this.tool = 0;
    }

    public PremiumSheetClickListener(BottomSheetEnhancerPremium sheet, int i) {
        this.action = i;
        this.sheet = sheet;
        this.tool = 2;
    }

    /** The gallery that showed the sheet and the picture, or null. */
    private Pair<? extends BaseFragmentStable<?>, String> callback() {
        // Tool 2 takes the default case. Each constructor stores the tool together with its own
        // sheet type, so every cast here matches the sheet that was stored.
        switch (this.tool) {
            case 0:
                return ((BottomSheetCartoonPremium) this.sheet).callback;
            case 1:
                return ((BottomSheetColorPopPremium) this.sheet).callback;
            default:
                return ((BottomSheetEnhancerPremium) this.sheet).callback;
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The tool selects the event prefix. For example, tool 1 gives PHOTO_COLOR_POP, so the
        // credit button logs PHOTO_COLOR_POP_BOTTOM_SHEET_BUTTON_CREDIT.
        String event = this.tool == 0 ? "PHOTO_CARTOON" : this.tool == 1 ? "PHOTO_COLOR_POP" : "PHOTO_ENHANCER";
        // The navigation source is the gallery destination of the same tool, so the tool index
        // must agree with the screen that showed the sheet.
        int galleryId = this.tool == 0 ? R.id.fragmentGalleryCartoon : this.tool == 1 ? R.id.fragmentGalleryColorPop : R.id.fragmentGalleryEnhancer;
        switch (this.action) {
            case 0:
                this.sheet.dismissSheet();
                break;
            case 1:
                this.sheet.dismissSheet();
                Pair<? extends BaseFragmentStable<?>, String> pair = callback();
                // With no callback pair, the click only dismisses the sheet: nothing is logged and
                // there is no navigation.
                if (pair != null) {
                    Analytics.logEvent(event + "_BOTTOM_SHEET_BUTTON_CREDIT");
                    // Navigates from the tool's gallery to the weekly premium screen, using the
                    // fragment that opened the sheet.
                    ViewUtils.navigate(galleryId, R.id.action_global_weeklyPremiumFragment, pair.getFirst());
                }
                break;
            default:
                this.sheet.dismissSheet();
                Pair<? extends BaseFragmentStable<?>, String> pair2 = callback();
                if (pair2 != null) {
                    // The picture string is passed to the ad callback together with the gallery
                    // fragment.
                    String str = pair2.getSecond();
                    Analytics.logEvent(event + "_BOTTOM_SHEET_BUTTON_REWARDED");
                    // The rewarded-ad loading dialog shows while the ad loads.
                    pair2.getFirst().loadingDialog.getValue().showNow(pair2.getFirst().getChildFragmentManager(), "LoadingAdDialog");
                    // The rewarded ad manager comes from the gallery fragment's edit session, and
                    // the loading dialog is already showing when the load starts.
                    RewardedInterAdManager ads = pair2.getFirst().editSession().getRewardedInterAdManager();
                    // Each tool uses its own ad key and callback class. The cast needs the pair's
                    // fragment to be that tool's gallery type, or it throws ClassCastException.
                    if (this.tool == 0) {
                        ads.loadRewardedInterAd(RewardedInterAdKey.PREMIUM_CARTOON, new GalleryCartoonCallback((FragmentGalleryCartoon) pair2.getFirst(), str));
                    } else if (this.tool == 1) {
                        ads.loadRewardedInterAd(RewardedInterAdKey.PREMIUM_COLOR_POP, new GalleryColorPopListener((FragmentGalleryColorPop) pair2.getFirst(), str));
                    } else {
                        ads.loadRewardedInterAd(RewardedInterAdKey.PREMIUM_ENHANCER, new EnhancerCallbacks((FragmentGalleryEnhancer) pair2.getFirst(), str));
                    }
                }
                break;
        }
    }
}
