package unnamed;

import android.view.View;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.ViewUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.enhance.FragmentGalleryEnhancer;

public final class EnhancerCallbacks implements ProcessListener, ErrorListener {
    public final FragmentGalleryEnhancer fragment;
    public final String path;

    public EnhancerCallbacks(FragmentGalleryEnhancer fragmentGalleryEnhancer, String str) {
        this.fragment = fragmentGalleryEnhancer;
        this.path = str;
    }

    @Override
    public void onProcessed(boolean result) {
        FragmentGalleryEnhancer fragmentGalleryEnhancer = this.fragment;
        String str = this.path;
        ViewUtils.runSafely(fragmentGalleryEnhancer, new FragmentAdClickAction(fragmentGalleryEnhancer, result, str, 2));
    }

    @Override
    public void onRetry() {
        FragmentGalleryEnhancer fragmentGalleryEnhancer = this.fragment;
        String str = this.path;
        ViewUtils.runSafely(fragmentGalleryEnhancer, new DispatchTask(13, fragmentGalleryEnhancer, str));
    }

    @Override
    public void onDone() {
        this.fragment.getViewModel().getLoader().hide();
    }

    @Override
    public void showError() {
        View view = this.fragment.getView();
        if (view != null) {
            HashUtils.showSnackbar(view, HashUtils.getString(R.string.something_went_wrong_try_again_later, view), 0);
        }
    }
}
