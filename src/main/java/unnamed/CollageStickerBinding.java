/*
 * Looks up six views once from the given root and exposes them as fields, using the IDs listed in
 * the constructor. It declares no binding variables or observed fields, so the binding callbacks
 * do nothing, accept nothing and never report pending work.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

import dev.pegasus.stickers.StickerView;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

public final class CollageStickerBinding extends ViewDataBinding
{
    public final FrameLayout frameLayout;
    public final ShapeableImageView imageView;
    public final StickerView stickerView;
    public final TabLayout tabLayout;
    public final MaterialToolbar toolbar;
    public final ViewPager2 viewPager;

    public CollageStickerBinding(final View view) {
        // No binding component and zero local fields to observe.
        super(null, view, 0);
        // findViewById returns null for any ID that is missing from the view's hierarchy, leaving
        // that field null.
        this.frameLayout = view.findViewById(R.id.fl_image_Collage_Sticker);
        this.imageView = view.findViewById(R.id.siv_image_Collage_Sticker);
        this.stickerView = view.findViewById(R.id.sv_container_Collage_Sticker);
        this.tabLayout = view.findViewById(R.id.tl_container_Collage_Sticker);
        this.toolbar = view.findViewById(R.id.toolbar_Collage_Sticker);
        this.viewPager = view.findViewById(R.id.vp_container_Collage_Sticker);
        // Tagging the root lets data binding map the view back to this binding object.
        setRootTag(view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false reports that no variable ID is accepted.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
