package unnamed;

import android.view.View;

import kotlin.Pair;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.RewardedInterAdKey;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.ViewUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.cartoon.FragmentGalleryCartoon;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.sheets.BottomSheetCartoonPremium;

/**
 * Action 0 only closes the sheet, 1 opens the weekly premium screen, and any other value starts
 * the rewarded ad flow.
 */
public final class CartoonPremiumClickListener implements View.OnClickListener {
    public final int action;
    public final BottomSheetCartoonPremium sheet;

    public CartoonPremiumClickListener(BottomSheetCartoonPremium sheet, int i) {
        this.action = i;
        this.sheet = sheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BottomSheetCartoonPremium sheet = this.sheet;
        switch (this.action) {
            case 0:
                // Every branch closes the sheet first. When callback is null, closing is all that
                // happens.
                sheet.dismissSheet();
                break;
            case 1:
                sheet.dismissSheet();
                Pair<FragmentGalleryCartoon, String> pair = sheet.callback;
                if (pair != null) {
                    Analytics.logEvent("PHOTO_CARTOON_BOTTOM_SHEET_BUTTON_CREDIT");
                    ViewUtils.navigate(R.id.fragmentGalleryCartoon, R.id.action_global_weeklyPremiumFragment, pair.getFirst());
                }
                break;
            default:
                sheet.dismissSheet();
                Pair<FragmentGalleryCartoon, String> pair2 = sheet.callback;
                if (pair2 != null) {
                    FragmentGalleryCartoon fragment = pair2.getFirst();
                    String str = pair2.getSecond();
                    Analytics.logEvent("PHOTO_CARTOON_BOTTOM_SHEET_BUTTON_REWARDED");
                    // The rewarded-ad loading dialog (LoadingAdDialog, not in the build yet) shows
                    // here while the ad loads.
                    // The string from the callback pair is handed to the listener along with the
                    // fragment.
                    fragment.editSession().getRewardedInterAdManager().loadRewardedInterAd(RewardedInterAdKey.PREMIUM_CARTOON, new GalleryCartoonCallback(fragment, str));
                }
                break;
        }
    }
}
