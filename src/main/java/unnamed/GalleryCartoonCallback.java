package unnamed;

import android.view.View;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.ViewUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.cartoon.FragmentGalleryCartoon;

public final class GalleryCartoonCallback implements ResultCallback, StateCallback {
    public final FragmentGalleryCartoon fragment;
    public final String name;

    public GalleryCartoonCallback(FragmentGalleryCartoon fragmentGalleryCartoon, String name) {
        this.fragment = fragmentGalleryCartoon;
        this.name = name;
    }

    @Override
    public void onResult(boolean success) {
        FragmentGalleryCartoon fragmentGalleryCartoon = this.fragment;
        String name = this.name;
        ViewUtils.runWhenActive(fragmentGalleryCartoon, new FragmentAdClickAction(fragmentGalleryCartoon, success, name, 0));
    }

    @Override
    public void onCancel() {
        FragmentGalleryCartoon fragmentGalleryCartoon = this.fragment;
        String name = this.name;
        ViewUtils.runWhenActive(fragmentGalleryCartoon, new DispatchTask(11, fragmentGalleryCartoon, name));
    }

    @Override
    public void onReset() {
        this.fragment.getSharedViewModel().getLoader().hide();
    }

    @Override
    public void showError() {
        View view = this.fragment.getView();
        if (view != null) {
            HashUtils.showSnackbar(view, HashUtils.getString(R.string.something_went_wrong_try_again_later, view), 0);
        }
    }
}
