package unnamed;

import android.view.View;

import kotlin.Pair;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.RewardedInterAdKey;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.ViewUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.colorPop.FragmentGalleryColorPop;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.sheets.BottomSheetColorPopPremium;

/**
 * Action 0 only closes the sheet, 1 opens the weekly premium screen, and any other value starts
 * the rewarded ad flow.
 */
public final class PremiumSheetClickListener implements View.OnClickListener {
    public final int action;
    public final BottomSheetColorPopPremium sheet;

    public PremiumSheetClickListener(BottomSheetColorPopPremium bottomSheetColorPopPremium, int i) {
        this.action = i;
        this.sheet = bottomSheetColorPopPremium;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BottomSheetColorPopPremium bottomSheetColorPopPremium = this.sheet;
        switch (this.action) {
            case 0:
                // Every branch closes the sheet first. When callback is null, closing is all that
                // happens.
                bottomSheetColorPopPremium.dismissSheet();
                break;
            case 1:
                bottomSheetColorPopPremium.dismissSheet();
                Pair<FragmentGalleryColorPop, String> pair = bottomSheetColorPopPremium.callback;
                if (pair != null) {
                    Analytics.logEvent("PHOTO_COLOR_POP_BOTTOM_SHEET_BUTTON_CREDIT");
                    ViewUtils.navigate(R.id.fragmentGalleryColorPop, R.id.action_global_weeklyPremiumFragment, pair.getFirst());
                }
                break;
            default:
                bottomSheetColorPopPremium.dismissSheet();
                Pair<FragmentGalleryColorPop, String> pair2 = bottomSheetColorPopPremium.callback;
                if (pair2 != null) {
                    FragmentGalleryColorPop fragmentGalleryColorPop = pair2.getFirst();
                    String str = pair2.getSecond();
                    Analytics.logEvent("PHOTO_COLOR_POP_BOTTOM_SHEET_BUTTON_REWARDED");
                    // The rewarded-ad loading dialog (LoadingAdDialog, not in the build yet) shows
                    // here while the ad loads.
                    // The string from the callback pair is handed to the listener along with the
                    // fragment.
                    fragmentGalleryColorPop.editSession().getRewardedInterAdManager().loadRewardedInterAd(RewardedInterAdKey.PREMIUM_COLOR_POP, new GalleryColorPopListener(fragmentGalleryColorPop, str));
                }
                break;
        }
    }
}
