/*
 * Rewarded-ad listener for the cartoon gallery screen, bound to one fragment and one picture name.
 * A load result goes to a FragmentAdClickAction with the same name through
 * ViewUtils.runWhenActive. Earning the reward shows a confirmation snackbar and navigates to the
 * cartoon screen with the name. A failure to show the ad gives a try-again-later snackbar.
 */
package unnamed;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import kotlin.Unit;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.ViewUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.cartoon.FragmentGalleryCartoon;

public final class GalleryCartoonCallback implements RewardedLoadListener, RewardedShowListener {
    public final FragmentGalleryCartoon fragment;
    public final String name;

    public GalleryCartoonCallback(FragmentGalleryCartoon fragmentGalleryCartoon, String name) {
        this.fragment = fragmentGalleryCartoon;
        this.name = name;
    }

    @Override
    public void onLoadResult(boolean success) {
        FragmentGalleryCartoon fragmentGalleryCartoon = this.fragment;
        String name = this.name;
        // success and the name are passed through unchanged, so the action knows which picture the
        // load result belongs to.
        ViewUtils.runWhenActive(fragmentGalleryCartoon, new FragmentAdClickAction(fragmentGalleryCartoon, success, name, 0));
    }

    @Override
    public void onUserEarnedReward() {
        FragmentGalleryCartoon fragmentGalleryCartoon = this.fragment;
        String name = this.name;
        // DispatchTask case 11: the reward unlocks the picture, which goes to the cartoon screen.
        ViewUtils.runWhenActive(fragmentGalleryCartoon, () -> {
            View view = fragmentGalleryCartoon.getView();
            // getView() is null once the fragment's view is gone. In that case the snackbar is
            // skipped, but the navigation below still runs.
            if (view != null) {
                Snackbar.make(view, view.getContext().getString(R.string.ad_earned), Snackbar.LENGTH_LONG).show();
            }
            // The gallery destination id and a CartoonDirections carrying the picture name are
            // passed to navigateFrom.
            ViewUtils.navigateFrom(fragmentGalleryCartoon, R.id.fragmentGalleryCartoon, new CartoonDirections(name));
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onAdDismissed() {
        // The rewarded-ad loading dialog went when the ad answered (FragmentAdClickAction).
    }

    @Override
    public void onAdNotShown() {
        // Unlike the reward path, this runs directly rather than through runWhenActive, and only
        // the null-view check guards it.
        View view = this.fragment.getView();
        if (view != null) {
            Snackbar.make(view, view.getContext().getString(R.string.something_went_wrong_try_again_later), Snackbar.LENGTH_LONG).show();
        }
    }
}
