/*
 * Destination-change listener whose kind, fixed at construction, picks one of three reactions to
 * navigation. Kinds 0 and 1 cast the target to MainActivity: kind 0 sets the bottom-navigation
 * hide flag and switches the root background between the dashboard gradient and none, and kind 1
 * loads or destroys the dashboard banner and shows or hides its container. Any other kind casts
 * the target to NavigationHelper and reveals its bottom navigation view unless the helper is
 * marked hidden. Because target is typed Object, a kind paired with the wrong target type fails
 * with ClassCastException on the first destination change.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import databinding.ActivityMainBinding;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.banner.presentation.enums.BannerAdKey;
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.banner.presentation.viewModel.ViewModelBanner;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.activities.MainActivity;

public final class NavigationListener implements NavController.OnDestinationChangedListener {
    public final int kind;

    public final Object target;

    public NavigationListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDestinationChanged(NavController trees, NavDestination tree, Bundle arguments) {
        int i = kind;
        switch (i) {
            case 0:
                MainActivity mainActivity = (MainActivity) target;
                // getClass is called only for its side effect: it throws NullPointerException when
                // no destination is passed.
                tree.getClass();

                NavDestination current = tree;
                boolean hideBottomNav;

                // Full-screen destinations, the dashboard and onboarding set the flag true and
                // every other destination sets it false, so the flag is rewritten on each change.
                if (MainActivity.isFullScreenDestination(current.getId())) {
                    hideBottomNav = true;
                } else {
                    int i_ = current.getId();
                    hideBottomNav
                            = i_ == R.id.fragmentDashboard || i_ == R.id.fragmentOnBoarding;
                }

                mainActivity.hideBottomNavigation = hideBottomNav;
                boolean hideTopLinear = ((current.getId() == R.id.fragmentDashboard)
                        || (current.getId() == R.id.avatarGenderFragment));
                int background = hideTopLinear ? 1 : 0;

                // The dashboard and the avatar gender screen get the gradient, and any other
                // destination clears the background to null. Onboarding therefore hides the bottom
                // navigation with no background, while the avatar gender screen gets the gradient
                // without being in the hide list above.
                if (background == 1) {
                    ActivityMainBinding binding = (ActivityMainBinding) mainActivity.getBinding();
                    binding.rootLayout.setBackgroundResource(R.drawable.bg_gradient_dashboard);
                } else if (background == 0) {
                    ActivityMainBinding binding = (ActivityMainBinding) mainActivity.getBinding();
                    binding.rootLayout.setBackground(null);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return;
            case 1:
                MainActivity mainActivity_ = (MainActivity) target;

                // The banner view model is resolved lazily with getValue, and only in the branches
                // that use it.
                Lazy viewModel = mainActivity_.bannerViewModel;

                current = tree;
                ViewModelBanner viewModelBanner;

                // A new AdView gets a dashboard banner load on every change to a destination that
                // is neither full-screen nor in this list.
                if (!MainActivity.isFullScreenDestination(current.getId())) {
                    int i_ = current.getId();
                    if (i_ != R.id.fragmentEntrance && i_ != R.id.fragmentLanguage && i_ != R.id.fragmentOnBoarding &&
                            i_ != R.id.fragmentMenu && i_ != R.id.fragmentSubscribed &&
                            i_ != R.id.fragmentDashboard && i_ != R.id.fragmentSelectPictures &&
                            i_ != R.id.fragmentInAppLanguage && i_ != R.id.avatarGalleryFragment &&
                            i_ != R.id.imagePickerFragment &&
                            i_ != R.id.fragmentGalleryEnhancer &&
                            i_ != R.id.fragmentGalleryCartoon &&
                            i_ != R.id.fragmentGalleryColorPop &&
                            i_ != R.id.fragmentShare && i_ != R.id.shareImageFragment &&
                            i_ != R.id.fragmentExit
                    ) {
                        AdView adView = new AdView(mainActivity_);

                        viewModelBanner = (ViewModelBanner) viewModel.getValue();
                        viewModelBanner.loadBannerAd(adView, BannerAdKey.DASHBOARD);
                    }
                }

                // This list differs from the one above: it leaves out fragmentEntrance and
                // fragmentInAppLanguage and also requires canShowAds. For example, on
                // fragmentEntrance no banner is loaded, yet the container is shown when ads may be
                // shown.
                if (!MainActivity.isFullScreenDestination(current.getId())) {
                    int i_ = current.getId();
                    if (i_ != R.id.fragmentSubscribed && i_ != R.id.fragmentLanguage
                            && i_ != R.id.fragmentOnBoarding && i_ != R.id.fragmentMenu
                            && i_ != R.id.fragmentDashboard && i_ != R.id.fragmentSelectPictures
                            && i_ != R.id.avatarGalleryFragment && i_ != R.id.imagePickerFragment
                            && i_ != R.id.fragmentGalleryEnhancer
                            && i_ != R.id.fragmentGalleryCartoon
                            && i_ != R.id.fragmentGalleryColorPop
                            && i_ != R.id.fragmentShare && i_ != R.id.shareImageFragment
                            && i_ != R.id.fragmentExit
                            && mainActivity_.getAppPreferences().canShowAds()
                    ) {
                        // Returns early when the container is already visible, leaving whatever
                        // banner was loaded above in place.
                        if (((ActivityMainBinding) mainActivity_.getBinding()).bannerContainer.getVisibility()
                                == View.VISIBLE) {
                            return;
                        }
                        ActivityMainBinding binding = (ActivityMainBinding) mainActivity_.getBinding();
                        binding.bannerContainer.setVisibility(View.VISIBLE);
                        return;
                    }
                }

                // Reached for full-screen destinations, listed screens, or when ads may not be
                // shown. For example, on an ordinary screen with canShowAds false, the banner
                // loaded above is destroyed at once and the container is removed from layout with
                // GONE.
                viewModelBanner = (ViewModelBanner) viewModel.getValue();
                viewModelBanner.destroyBanner(BannerAdKey.DASHBOARD);

                ActivityMainBinding mainBinding = (ActivityMainBinding) mainActivity_.getBinding();
                mainBinding.bannerContainer.setVisibility(View.GONE);
                return;
            default:
                // The dashboard's bottom-navigation helper (unnamed/NavigationHelper) registers this
                // kind on its tab controller.
                NavigationHelper callback = (NavigationHelper) target;
                // Same null check on the destination as in kind 0.
                tree.getClass();

                boolean isLanguage = callback.hidden;

                BottomNavigationView view = callback.navigationView;

                // This branch only ever shows the view; a hidden helper leaves the visibility as
                // it was.
                if (!isLanguage) {
                    view.setVisibility(BottomNavigationView.VISIBLE);
                }

                // The posted follow-up (NavBarTask(callback, 1)) has no body in the tree; it is
                // left out until it is found.
                // view.post(
                //         new NavBarTask(callback, 1)
                // );
        }
    }
}
