/*
 * One callback class whose id, fixed at construction, selects an on-boarding screen action:
 * advancing or finishing the pager (0), showing a banner ad (1), hiding or emptying the top ad
 * container (2, 3), hiding the small native ad (4) or showing a native ad (any other id). The
 * fragment supplies the binding, the dependency component and navigation. Every branch returns
 * Unit, because Function1 must return a value.
 */
package unnamed;

import android.view.View;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavDirections;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.InterAdKey;
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.natives.presentation.ui.NativeAdSmallView;
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentOnBoardingBinding;
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.onBoarding.FragmentOnBoarding;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.ViewUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.activities.MainActivity;

public final class OnBoardingInvoker implements Function1<Object, Object> {
  public final FragmentOnBoarding fragment;

  public final int id;

  public OnBoardingInvoker(FragmentOnBoarding fragment, int id) {
    this.id = id;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object value) {
    Unit unit = Unit.INSTANCE;
    FragmentOnBoarding fragment = this.fragment;
    switch (id) {
      case 0: {
        // value must be the current page index as an Integer, or the cast throws; pages before the
        // last move forward by one, e.g. position 1 goes to 2.
        int position = (Integer) value;
        // The last page finishes the on-boarding
        if (position == 3) {
          Analytics.logEvent("ON_BOARDING_SCREEN_GET_STARTED");
          SharedPreferences.Editor editor = fragment.getDiComponent().getPrefs().preferences.edit();
          // Written with apply, so the change is saved asynchronously before whichever of the
          // three exits below is taken.
          editor.putBoolean("AppLanguage", false);
          editor.apply();
          // Exit order: the premium screen if enabled, else an interstitial when one is loaded and
          // enabled, which calls navigateNext when done, else navigateNext directly.
          if ((Boolean) fragment.isPremiumScreenEnabled().getValue()) {
            // The stored PTPremiumFirstTime count, defaulting to 0, is passed with two true flags;
            // a null direction falls back to a PremiumDirection with the same two flags.
            NavDirections direction = PremiumNavigation.toPremium(
                fragment.getDiComponent().getPrefs().preferences.getInt("PTPremiumFirstTime", 0), true, true);
            ViewUtils.navigate(fragment, R.id.fragmentOnBoarding,
                direction == null ? new PremiumDirection(true, true) : direction);
          } else if (fragment.getDiComponent().getInterstitialAdManager().isAdLoaded()
              && (Boolean) fragment.isInterAdEnabled().getValue()) {
            fragment.getDiComponent().getInterstitialAdManager().showInterstitial(fragment.getActivity(), InterAdKey.ON_BOARDING,
                fragment::navigateNext);
          } else {
            fragment.navigateNext();
          }
        } else {
          ((FragmentOnBoardingBinding) fragment.binding).viewPagerOnBoarding.setCurrentItem(position + 1);
        }
        return unit;
      }
      case 1: {
        AdView bannerAd = (AdView) value;
        // 0 and 8 are View.VISIBLE and View.GONE; when ads may not be shown the container is
        // hidden and the banner is never added.
        boolean showAds = fragment.getDiComponent().getPrefs().canShowAds();
        ((FragmentOnBoardingBinding) fragment.binding).flAdContainerTopOnBoarding.setVisibility(showAds ? 0 : 8);
        if (showAds) {
          FragmentActivity hostActivity = fragment.getActivity();
          MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
          // Top padding is the status bar height only when the host is MainActivity, otherwise 0,
          // so the banner sits below the status bar.
          int topPadding = mainActivity != null ? mainActivity.getStatusBarHeight() : 0;
          ((FragmentOnBoardingBinding) fragment.binding).flAdContainerTopOnBoarding.setPadding(0, topPadding, 0, 0);
          ((FragmentOnBoardingBinding) fragment.binding).flAdContainerTopOnBoarding.addView(bannerAd);
        }
        return unit;
      }
      // Hides the top ad container but keeps its views, unlike id 3, which empties it but keeps
      // its visibility.
      case 2:
        ((FragmentOnBoardingBinding) fragment.binding).flAdContainerTopOnBoarding.setVisibility(View.GONE);
        return unit;
      case 3:
        ((FragmentOnBoardingBinding) fragment.binding).flAdContainerTopOnBoarding.removeAllViews();
        return unit;
      case 4:
        ((FragmentOnBoardingBinding) fragment.binding).nativeAdViewSmallOnBoarding.setVisibility(View.GONE);
        return unit;
      // Handles every id other than 0 to 4, and value must be a NativeAd; the view is shown and
      // filled only when ads may be shown, otherwise hidden.
      default: {
        NativeAd nativeAd = (NativeAd) value;
        boolean showAds = fragment.getDiComponent().getPrefs().canShowAds();
        ((FragmentOnBoardingBinding) fragment.binding).nativeAdViewSmallOnBoarding.setVisibility(!showAds ? 8 : 0);
        if (showAds) {
          NativeAdSmallView nativeAdView = ((FragmentOnBoardingBinding) fragment.binding).nativeAdViewSmallOnBoarding;
          nativeAdView.setNativeAd(nativeAd);
        }
        return unit;
      }
    }
  }
}
