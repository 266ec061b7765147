package unnamed;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/** The collage part's data-binding layouts (a part of the program's DataBinderMapperImpl). */
public final class CollageBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.fragment_collage) {
            return new CollageBinding(view);
        } else if (layoutId == R.layout.fragment_collage_draw) {
            return new CollageDrawBinding(view);
        } else if (layoutId == R.layout.fragment_collage_layout) {
            return new FragmentCollageLayoutBinding(view);
        } else if (layoutId == R.layout.fragment_collage_sticker) {
            return new CollageStickerBinding(view);
        } else if (layoutId == R.layout.recycler_view_vertical) {
            return new RecyclerViewVerticalBinding(view);
        } else if (layoutId == R.layout.fragment_collage_text) {
            return new CollageTextBinding(view);
        } else if (layoutId == R.layout.fragment_collage_pick_color) {
            return new ColorPickBinding(view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/fragment_collage_0".equals(tag)) {
            return R.layout.fragment_collage;
        } else if ("layout/fragment_collage_draw_0".equals(tag)) {
            return R.layout.fragment_collage_draw;
        } else if ("layout/fragment_collage_layout_0".equals(tag)) {
            return R.layout.fragment_collage_layout;
        } else if ("layout/fragment_collage_sticker_0".equals(tag)) {
            return R.layout.fragment_collage_sticker;
        } else if ("layout/fragment_collage_text_0".equals(tag)) {
            return R.layout.fragment_collage_text;
        } else if ("layout/fragment_collage_pick_color_0".equals(tag)) {
            return R.layout.fragment_collage_pick_color;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
