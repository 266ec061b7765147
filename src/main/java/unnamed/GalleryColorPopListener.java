package unnamed;

import android.view.View;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.ViewUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.colorPop.FragmentGalleryColorPop;

public final class GalleryColorPopListener implements ResultCallback, FailureCallback {

    public final FragmentGalleryColorPop fragment;
    public final String extra;

    public GalleryColorPopListener(FragmentGalleryColorPop fragment, String extra) {
        this.fragment = fragment;
        this.extra = extra;
    }

    @Override
    public void onResult(boolean result) {
        FragmentGalleryColorPop fragment = this.fragment;
        ViewUtils.runOnFragment(fragment, new FragmentAdClickAction(fragment, result, this.extra, 1));
    }

    @Override
    public void onComplete() {
        FragmentGalleryColorPop fragment = this.fragment;
        ViewUtils.runOnFragment(fragment, new DispatchTask(12, fragment, this.extra));
    }

    @Override
    public void onClosed() {
        this.fragment.getController().getAction().run();
    }

    @Override
    public void onFailure() {
        View view = this.fragment.getView();
        if (view != null) {
            HashUtils.showSnackbar(view, HashUtils.getString(R.string.something_went_wrong_try_again_later, view), 0);
        }
    }
}
