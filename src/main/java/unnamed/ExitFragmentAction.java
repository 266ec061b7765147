/*
 * Callback for the exit fragment's native ad, returning Unit on both paths. Mode 0 receives a
 * loaded NativeAd and shows it in the large ad view only when the edit session's preferences allow
 * ads. Any other mode hides that view.
 */
package unnamed;

import minebex.photoeditor.layout.collagemaker.photo.grid.admob.natives.presentation.ui.AdNativeLargeView;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.exit.FragmentExit;

public final class ExitFragmentAction implements Function1<Object, Object> {
    public final int mode;
    public final FragmentExit fragment;

    public ExitFragmentAction(FragmentExit fragmentExit, int mode) {
        this.mode = mode;
        this.fragment = fragmentExit;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        FragmentExit fragmentExit = this.fragment;
        switch (mode) {
            case 0:
                NativeAd nativeAd = (NativeAd) obj;
                boolean showAd = fragmentExit.editSession().getPrefs().canShowAds();
                View view = ((FragmentExitBinding) fragmentExit.binding).nativeAdView;
                // Visibility values 0 and 8 are View.VISIBLE and View.GONE, so a disallowed ad
                // leaves no gap in the layout.
                view.setVisibility(showAd ? 0 : 8);
                if (showAd) {
                    AdNativeLargeView adNativeLargeView = ((FragmentExitBinding) fragmentExit.binding).nativeAdView;
                    adNativeLargeView.setNativeAd(nativeAd);
                    break;
                }
                break;
            default:
                // The load-failed stream delivers true.
                Object argument = obj;
                View adView = ((FragmentExitBinding) fragmentExit.binding).nativeAdView;
                // GONE rather than INVISIBLE removes the view's space, just as mode 0 does when
                // ads are not allowed.
                adView.setVisibility(View.GONE);
                break;
        }
        return unit;
    }
}
