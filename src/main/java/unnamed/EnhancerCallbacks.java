/*
 * Bridges a rewarded ad's load and show events to the gallery enhancer fragment for one picture
 * path. Load results and the reward both run through ViewUtils.runSafely with the fragment. On
 * reward, a snackbar appears if the fragment has a view, and navigation to the enhancer screen
 * carries the path. A failed show only shows an error snackbar.
 */
package unnamed;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import kotlin.Unit;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.ViewUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.enhance.FragmentGalleryEnhancer;

public final class EnhancerCallbacks implements RewardedLoadListener, RewardedShowListener {
    public final FragmentGalleryEnhancer fragment;
    public final String path;

    public EnhancerCallbacks(FragmentGalleryEnhancer fragmentGalleryEnhancer, String str) {
        this.fragment = fragmentGalleryEnhancer;
        this.path = str;
    }

    @Override
    public void onLoadResult(boolean result) {
        FragmentGalleryEnhancer fragmentGalleryEnhancer = this.fragment;
        String str = this.path;
        // The load result and path go to FragmentAdClickAction with 2 as its last argument; this
        // class does nothing else on load.
        ViewUtils.runSafely(fragmentGalleryEnhancer, new FragmentAdClickAction(fragmentGalleryEnhancer, result, str, 2));
    }

    @Override
    public void onUserEarnedReward() {
        FragmentGalleryEnhancer fragmentGalleryEnhancer = this.fragment;
        String str = this.path;
        // DispatchTask case 13: the reward unlocks the picture, which goes to the enhancer screen.
        ViewUtils.runSafely(fragmentGalleryEnhancer, () -> {
            // getView() is null once the fragment's view is gone; the snackbar is then skipped,
            // but navigation still runs.
            View view = fragmentGalleryEnhancer.getView();
            if (view != null) {
                Snackbar.make(view, view.getContext().getString(R.string.ad_earned), Snackbar.LENGTH_LONG).show();
            }
            ViewUtils.navigateFrom(fragmentGalleryEnhancer, R.id.fragmentGalleryEnhancer, new EnhancerDirections(str));
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onAdDismissed() {
        // The rewarded-ad loading dialog went when the ad answered (FragmentAdClickAction).
    }

    @Override
    public void onAdNotShown() {
        // Runs directly, not through runSafely, and does nothing when the fragment has no view.
        View view = this.fragment.getView();
        if (view != null) {
            Snackbar.make(view, view.getContext().getString(R.string.something_went_wrong_try_again_later), Snackbar.LENGTH_LONG).show();
        }
    }
}
