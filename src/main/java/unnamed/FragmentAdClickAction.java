package unnamed;

import android.view.View;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.RewardedInterAdKey;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogLoadingAd;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseFragmentStable;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.cartoon.FragmentGalleryCartoon;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.colorPop.FragmentGalleryColorPop;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.enhance.FragmentGalleryEnhancer;

public final class FragmentAdClickAction implements ValueProvider2 {

    public final int type;
    public final BaseFragmentStable fragment;
    public final boolean premium;
    public final String source;

    public FragmentAdClickAction(BaseFragmentStable fragment, boolean premium, String source, int type) {
        this.type = type;
        this.fragment = fragment;
        this.premium = premium;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                FragmentGalleryCartoon cartoon = (FragmentGalleryCartoon) fragment;
                Assertions.dismissSafely((DialogLoadingAd) cartoon.loadingDialog.getValue());
                if (premium) {
                    AdTemplateOptions options = cartoon.getAdsViewModel().getRewardedInterAd();
                    options.show(cartoon.getActivity(), RewardedInterAdKey.PREMIUM_CARTOON, new GalleryCartoonCallback(cartoon, source));
                } else if (!premium) {
                    View view = cartoon.getView();
                    if (view != null) {
                        HashUtils.showSnackbar(view, HashUtils.getString(R.string.ad_unavailable, view), 0);
                    }
                } else {
                    CoroutineIntrinsics.throwUnreachable();
                    return null;
                }
                break;
            case 1:
                FragmentGalleryColorPop colorPop = (FragmentGalleryColorPop) fragment;
                Assertions.dismissSafely((DialogLoadingAd) colorPop.loadingDialog.getValue());
                if (premium) {
                    AdTemplateOptions options = colorPop.getAdsViewModel().getRewardedInterAd();
                    options.show(colorPop.getActivity(), RewardedInterAdKey.PREMIUM_COLOR_POP, new GalleryColorPopListener(colorPop, source));
                } else if (!premium) {
                    View view = colorPop.getView();
                    if (view != null) {
                        HashUtils.showSnackbar(view, HashUtils.getString(R.string.ad_unavailable, view), 0);
                    }
                } else {
                    CoroutineIntrinsics.throwUnreachable();
                    return null;
                }
                break;
            default:
                FragmentGalleryEnhancer enhancer = (FragmentGalleryEnhancer) fragment;
                Assertions.dismissSafely((DialogLoadingAd) enhancer.loadingDialog.getValue());
                if (premium) {
                    AdTemplateOptions options = enhancer.getAdsViewModel().getRewardedInterAd();
                    options.show(enhancer.getActivity(), RewardedInterAdKey.PREMIUM_ENHANCER, new EnhancerCallbacks(enhancer, source));
                } else if (!premium) {
                    View view = enhancer.getView();
                    if (view != null) {
                        HashUtils.showSnackbar(view, HashUtils.getString(R.string.ad_unavailable, view), 0);
                    }
                } else {
                    CoroutineIntrinsics.throwUnreachable();
                    return null;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
