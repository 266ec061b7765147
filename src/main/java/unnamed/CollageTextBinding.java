/*
 * Holds direct references to the views of a collage text screen. They are looked up once by id
 * from a CoordinatorLayout root and exposed as final fields. It extends the data-binding base
 * class but declares no variables or observed fields, so each binding hook does nothing or reports
 * nothing to do.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

import dev.pegasus.stickers.StickerView;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

public final class CollageTextBinding extends ViewDataBinding {
        public final FrameLayout containerFrame;
    public final FrameLayout imageFrame;
    public final ShapeableImageView image;
    public final StickerView stickerView;
    public final TabLayout tabLayout;
    public final MaterialToolbar toolbar;
    public final CoordinatorLayout root;

    public CollageTextBinding(View view) {
        // No binding component and zero local observed fields, matching the empty onFieldChange
        // below.
        super(null, view, 0);
        // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
        root = (CoordinatorLayout) view;
        containerFrame = view.findViewById(R.id.fl_container_Collage_Text);
        imageFrame = view.findViewById(R.id.fl_image_Collage_Text);
        image = view.findViewById(R.id.siv_image_Collage_Text);
        stickerView = view.findViewById(R.id.sv_container_Collage_Text);
        tabLayout = view.findViewById(R.id.tl_container_Collage_Text);
        toolbar = view.findViewById(R.id.toolbar_Collage_Text);
        // Tags the root with this binding so data-binding utilities can find it again from the
        // view.
        setRootTag(view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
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
        // Always false because executeBindings has no work to schedule.
        return false;
    }
}
