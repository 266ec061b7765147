package unnamed;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/**
 * The data-binding mapper of the filters and camera layouts (what the generated app mapper does
 * for them): each layout id gives its hand-written binding built on the inflated root.
 */
public final class FiltersBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.fragment_filters) {
            return new FragmentFiltersBinding(view);
        } else if (layoutId == R.layout.bottom_sheet_filter_premium) {
            return new FilterPremiumBottomSheetBinding(view);
        } else if (layoutId == R.layout.fragment_camera) {
            return new CameraBinding(view);
        } else if (layoutId == R.layout.fragment_camera_save) {
            return new CameraSaveBinding(view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/fragment_filters_0".equals(tag)) {
            return R.layout.fragment_filters;
        } else if ("layout/bottom_sheet_filter_premium_0".equals(tag)) {
            return R.layout.bottom_sheet_filter_premium;
        } else if ("layout/fragment_camera_0".equals(tag)) {
            return R.layout.fragment_camera;
        } else if ("layout/fragment_camera_save_0".equals(tag)) {
            return R.layout.fragment_camera_save;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
