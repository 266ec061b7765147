package unnamed;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/**
 * The data-binding mapper of the templates part's layouts (what the generated app mapper does for
 * them): the template editor's progress dialog (DialogProgressSafe) while a picture is saved.
 */
public final class TemplatesBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.dialog_progress) {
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
        return "layout/dialog_progress_0".equals(tag) ? R.layout.dialog_progress : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
