package unnamed;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/**
 * The data-binding mapper of the dashboard part's layouts (what the generated app mapper does for
 * them): each layout id gives its hand-written binding built on the inflated root.
 */
public final class DashboardBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.fragment_exit) {
            return new FragmentExitBinding(view);
        } else if (layoutId == R.layout.fragment_feedback) {
            return new FragmentFeedbackBinding(view);
        } else if (layoutId == R.layout.fragment_in_app_language) {
            return new InAppLanguageBinding(view);
        } else if (layoutId == R.layout.bottom_sheet_home_features) {
            return new BottomSheetHomeFeaturesBinding(view);
        } else if (layoutId == R.layout.bottom_sheet_consent) {
            return new BottomSheetConsentBinding(view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/fragment_exit_0".equals(tag)) {
            return R.layout.fragment_exit;
        } else if ("layout/fragment_feedback_0".equals(tag)) {
            return R.layout.fragment_feedback;
        } else if ("layout/fragment_in_app_language_0".equals(tag)) {
            return R.layout.fragment_in_app_language;
        } else if ("layout/bottom_sheet_home_features_0".equals(tag)) {
            return R.layout.bottom_sheet_home_features;
        } else if ("layout/bottom_sheet_consent_0".equals(tag)) {
            return R.layout.bottom_sheet_consent;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
