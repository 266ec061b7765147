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
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
