package unnamed;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/**
 * The data-binding mapper of the pictures/projects layouts (what the generated app mapper does for
 * them): each layout id gives its hand-written binding built on the inflated root.
 */
public final class PicturesBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.bottom_sheet_project_delete) {
            return new ProjectDeleteBinding(view);
        } else if (layoutId == R.layout.bottom_sheet_project_detail) {
            return new ProjectDetailBinding(view);
        } else if (layoutId == R.layout.fragment_share) {
            return new FragmentShareBinding(view);
        } else if (layoutId == R.layout.fragment_explore_image) {
            return new FragmentExploreImageBinding(view);
        } else if (layoutId == R.layout.fragment_select_pictures) {
            return new FragmentSelectPicturesBinding(view);
        } else if (layoutId == R.layout.fragment_pictures) {
            return new PicturesBinding(view);
        } else if (layoutId == R.layout.dialog_progress) {
            // The shared progress dialog every saving screen shows.
            return new DialogProgressBinding(view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/bottom_sheet_project_delete_0".equals(tag)) {
            return R.layout.bottom_sheet_project_delete;
        } else if ("layout/bottom_sheet_project_detail_0".equals(tag)) {
            return R.layout.bottom_sheet_project_detail;
        } else if ("layout/fragment_share_0".equals(tag)) {
            return R.layout.fragment_share;
        } else if ("layout/fragment_explore_image_0".equals(tag)) {
            return R.layout.fragment_explore_image;
        } else if ("layout/fragment_select_pictures_0".equals(tag)) {
            return R.layout.fragment_select_pictures;
        } else if ("layout/fragment_pictures_0".equals(tag)) {
            return R.layout.fragment_pictures;
        } else if ("layout/dialog_progress_0".equals(tag)) {
            return R.layout.dialog_progress;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
