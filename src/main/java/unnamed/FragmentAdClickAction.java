/*
 * Callback run once a rewarded ad request answers. It dismisses the fragment's loading dialog,
 * then chooses one of three gallery screens by type. For a premium request it shows a rewarded
 * interstitial with that screen's key and a callback carrying source. Otherwise it shows an
 * ad-unavailable snackbar.
 */
package unnamed;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.RewardedInterAdKey;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.common.LoadingAdDialog;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseFragmentStable;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.cartoon.FragmentGalleryCartoon;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.colorPop.FragmentGalleryColorPop;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.enhance.FragmentGalleryEnhancer;

public final class FragmentAdClickAction implements Function0<Unit> {

    /**
     * 0 selects the cartoon gallery, 1 the color-pop gallery and any other value the enhancer. The
     * fragment must really be of the matching class, or the cast in invoke throws
     * ClassCastException.
     */
    public final int type;
    public final BaseFragmentStable fragment;
    /**
     * True shows the rewarded interstitial; false only shows the unavailable message.
     */
    public final boolean premium;
    /**
     * Forwarded untouched to the screen-specific ad callback.
     */
    public final String source;

    public FragmentAdClickAction(BaseFragmentStable fragment, boolean premium, String source, int type) {
        this.type = type;
        this.fragment = fragment;
        this.premium = premium;
        this.source = source;
    }

    @Override
    public final Unit invoke() {
        // The rewarded ad has answered: its loading dialog goes.
        LoadingAdDialog loading = (LoadingAdDialog) fragment.loadingDialog.getValue();
        // dismissAllowingStateLoss is used only while the dialog is attached. Allowing state loss
        // avoids the exception a plain dismiss throws once the host state has been saved.
        if (loading.isAdded()) {
            loading.dismissAllowingStateLoss();
        }
        switch (type) {
            case 0:
                FragmentGalleryCartoon cartoon = (FragmentGalleryCartoon) fragment;
                if (premium) {
                    RewardedInterAdManager options = cartoon.editSession().getRewardedInterAdManager();
                    // The callback gets the fragment and source, so the result of the ad can be
                    // handled on this same screen.
                    options.showRewardedInter(cartoon.getActivity(), RewardedInterAdKey.PREMIUM_CARTOON, new GalleryCartoonCallback(cartoon, source));
                } else {
                    View view = cartoon.getView();
                    // getView is null once the fragment has no view, and a Snackbar needs a view
                    // to attach to, so the message is skipped then.
                    if (view != null) {
                        Snackbar.make(view, view.getContext().getString(R.string.ad_unavailable), Snackbar.LENGTH_LONG).show();
                    }
                }
                break;
            case 1:
                FragmentGalleryColorPop colorPop = (FragmentGalleryColorPop) fragment;
                if (premium) {
                    RewardedInterAdManager options = colorPop.editSession().getRewardedInterAdManager();
                    options.showRewardedInter(colorPop.getActivity(), RewardedInterAdKey.PREMIUM_COLOR_POP, new GalleryColorPopListener(colorPop, source));
                } else {
                    View view = colorPop.getView();
                    if (view != null) {
                        Snackbar.make(view, view.getContext().getString(R.string.ad_unavailable), Snackbar.LENGTH_LONG).show();
                    }
                }
                break;
            default:
                FragmentGalleryEnhancer enhancer = (FragmentGalleryEnhancer) fragment;
                if (premium) {
                    RewardedInterAdManager options = enhancer.editSession().getRewardedInterAdManager();
                    options.showRewardedInter(enhancer.getActivity(), RewardedInterAdKey.PREMIUM_ENHANCER, new EnhancerCallbacks(enhancer, source));
                } else {
                    View view = enhancer.getView();
                    if (view != null) {
                        Snackbar.make(view, view.getContext().getString(R.string.ad_unavailable), Snackbar.LENGTH_LONG).show();
                    }
                }
                break;
        }
        // Function0 must return a value, so the Kotlin Unit singleton is returned.
        return Unit.INSTANCE;
    }
}
