/*
 * Listens to both the loading and the showing of a rewarded ad started from the gallery colour pop
 * screen, keeping that fragment and one string to pass on. Load results go to
 * FragmentAdClickAction. An earned reward shows a message and navigates on with the string. A
 * failed show only displays an error message.
 */
package unnamed;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import kotlin.Unit;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.ViewUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.colorPop.FragmentGalleryColorPop;

public final class GalleryColorPopListener implements RewardedLoadListener, RewardedShowListener {

    public final FragmentGalleryColorPop fragment;
    public final String extra;

    public GalleryColorPopListener(FragmentGalleryColorPop fragment, String extra) {
        this.fragment = fragment;
        this.extra = extra;
    }

    @Override
    public void onLoadResult(boolean result) {
        FragmentGalleryColorPop fragment = this.fragment;
        ViewUtils.runOnFragment(fragment, new FragmentAdClickAction(fragment, result, this.extra, 1));
    }

    @Override
    public void onUserEarnedReward() {
        FragmentGalleryColorPop fragment = this.fragment;
        String extra = this.extra;
        // DispatchTask case 12: the reward unlocks the picture, which goes to the colour pop screen.
        ViewUtils.runOnFragment(fragment, () -> {
            View view = fragment.getView();
            // With no view the message is skipped, but the navigation below still runs.
            if (view != null) {
                Snackbar.make(view, view.getContext().getString(R.string.ad_earned), Snackbar.LENGTH_LONG).show();
            }
            ViewUtils.navigateFrom(fragment, R.id.fragmentGalleryColorPop, new ColorPopDirections(extra));
            // Unit.INSTANCE is returned because the lambda fills a Kotlin function type that
            // yields Unit.
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onAdDismissed() {
        // The rewarded-ad loading dialog went when the ad answered (FragmentAdClickAction).
    }

    @Override
    public void onAdNotShown() {
        // Unlike the reward path, this touches the view directly rather than through
        // ViewUtils.runOnFragment, and it does not navigate.
        View view = this.fragment.getView();
        if (view != null) {
            Snackbar.make(view, view.getContext().getString(R.string.something_went_wrong_try_again_later), Snackbar.LENGTH_LONG).show();
        }
    }
}
