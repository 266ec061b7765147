package unnamed;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/**
 * The data-binding mapper of the premium part's layouts (what the generated app mapper does for
 * them): each layout id gives its hand-written binding built on the inflated root.
 */
public final class PremiumBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.bottom_sheet_no_internet) {
            return new BottomSheetNoInternetBinding(view);
        } else if (layoutId == R.layout.fragment_subscribed) {
            return new FragmentSubscribedBinding(view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/bottom_sheet_no_internet_0".equals(tag)) {
            return R.layout.bottom_sheet_no_internet;
        } else if ("layout/fragment_subscribed_0".equals(tag)) {
            return R.layout.fragment_subscribed;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
