package unnamed;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/**
 * The data-binding mapper of the AI tools' layouts (cartoon, colour pop, enhancer), what the
 * generated app mapper does for them: each layout id gives its hand-written binding.
 */
public final class AiToolsBinderMapper extends DataBinderMapper {
    private static final int[] LAYOUTS = {
            R.layout.fragment_gallery_cartoon, R.layout.fragment_cartoon, R.layout.fragment_cartoon_result,
            R.layout.bottom_sheet_cartoon_premium, R.layout.fragment_gallery_color_pop, R.layout.fragment_color_pop,
            R.layout.fragment_color_pop_result, R.layout.bottom_sheet_color_pop_premium,
            R.layout.fragment_gallery_enhancer, R.layout.fragment_enhance, R.layout.fragment_enhance_result,
            R.layout.bottom_sheet_enhancer_premium};
    private static final String[] TAGS = {
            "layout/fragment_gallery_cartoon_0", "layout/fragment_cartoon_0", "layout/fragment_cartoon_result_0",
            "layout/bottom_sheet_cartoon_premium_0", "layout/fragment_gallery_color_pop_0", "layout/fragment_color_pop_0",
            "layout/fragment_color_pop_result_0", "layout/bottom_sheet_color_pop_premium_0",
            "layout/fragment_gallery_enhancer_0", "layout/fragment_enhance_0", "layout/fragment_enhance_result_0",
            "layout/bottom_sheet_enhancer_premium_0"};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.fragment_gallery_cartoon) return new FragmentGalleryCartoonBinding(view);
        if (layoutId == R.layout.fragment_cartoon) return new FragmentCartoonBinding(view);
        if (layoutId == R.layout.fragment_cartoon_result) return new FragmentCartoonResultBinding(view);
        if (layoutId == R.layout.bottom_sheet_cartoon_premium) return new CartoonPremiumBottomSheetBinding(view);
        if (layoutId == R.layout.fragment_gallery_color_pop) return new FragmentGalleryColorPopBinding(view);
        if (layoutId == R.layout.fragment_color_pop) return new ColorPopBinding(view);
        if (layoutId == R.layout.fragment_color_pop_result) return new ColorPopResultBinding(view);
        if (layoutId == R.layout.bottom_sheet_color_pop_premium) return new ColorPopPremiumBottomSheetBinding(view);
        if (layoutId == R.layout.fragment_gallery_enhancer) return new FragmentGalleryEnhancerBinding(view);
        if (layoutId == R.layout.fragment_enhance) return new FragmentEnhanceBinding(view);
        if (layoutId == R.layout.fragment_enhance_result) return new FragmentEnhanceResultBinding(view);
        if (layoutId == R.layout.bottom_sheet_enhancer_premium) return new EnhancerPremiumBottomSheetBinding(view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (int i = 0; i < TAGS.length; i++) {
            if (TAGS[i].equals(tag)) return LAYOUTS[i];
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
