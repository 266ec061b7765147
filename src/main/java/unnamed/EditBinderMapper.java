package unnamed;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/**
 * The data-binding mapper of the photo editor's layouts and the progress dialog it shows (what the generated app mapper does for
 * them): each layout id gives its hand-written binding built on the inflated root.
 */
public final class EditBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.fragment_edit) {
            return new FragmentEditBinding(view);
        } else if (layoutId == R.layout.fragment_edit_draw) {
            return new FragmentEditDrawBinding(view);
        } else if (layoutId == R.layout.fragment_edit_text) {
            return new FragmentEditTextBinding(view);
        } else if (layoutId == R.layout.fragment_edit_stickers) {
            return new FragmentEditStickersBinding(view);
        } else if (layoutId == R.layout.fragment_edit_crop) {
            return new FragmentEditCropBinding(view);
        } else if (layoutId == R.layout.fragment_edit_effects) {
            return new FragmentEditEffectsBinding(view);
        } else if (layoutId == R.layout.fragment_edit_adjustments) {
            return new FragmentEditAdjustmentsBinding(view);
        } else if (layoutId == R.layout.fragment_edit_background) {
            return new FragmentEditBackgroundBinding(view);
        } else if (layoutId == R.layout.recycler_view_horizontal_edit) {
            return new RecyclerViewHorizontalEditBinding(view);
        } else if (layoutId == R.layout.view_edit_perspective) {
            return new ViewEditPerspectiveBinding(view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/fragment_edit_0".equals(tag)) {
            return R.layout.fragment_edit;
        } else if ("layout/fragment_edit_draw_0".equals(tag)) {
            return R.layout.fragment_edit_draw;
        } else if ("layout/fragment_edit_text_0".equals(tag)) {
            return R.layout.fragment_edit_text;
        } else if ("layout/fragment_edit_stickers_0".equals(tag)) {
            return R.layout.fragment_edit_stickers;
        } else if ("layout/fragment_edit_crop_0".equals(tag)) {
            return R.layout.fragment_edit_crop;
        } else if ("layout/fragment_edit_effects_0".equals(tag)) {
            return R.layout.fragment_edit_effects;
        } else if ("layout/fragment_edit_adjustments_0".equals(tag)) {
            return R.layout.fragment_edit_adjustments;
        } else if ("layout/fragment_edit_background_0".equals(tag)) {
            return R.layout.fragment_edit_background;
        } else if ("layout/recycler_view_horizontal_edit_0".equals(tag)) {
            return R.layout.recycler_view_horizontal_edit;
        } else if ("layout/view_edit_perspective_0".equals(tag)) {
            return R.layout.view_edit_perspective;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
