/*
 * Holds the collage draw screen's views: the toolbar, a container frame, the brush size slider
 * with its size text, and the list of colours. Each is found once by id when the binding is built,
 * and the binding is tagged onto the root. No variables are bound, so the data binding overrides
 * are no-ops.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.slider.Slider;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/** Data binding of res/layout/fragment_collage_draw.xml, written by hand; DataBinderMapperImpl builds it. */
public class CollageDrawBinding extends ViewDataBinding {
    public final MaterialToolbar toolbar;
    public final FrameLayout drawContainer;
    public final Slider sizeSlider;
    public final TextView brushSizeText;
    public final RecyclerView colorsRecycler;

    /**
     * Each typed field is cast on assignment, so a view of another type under its id throws
     * ClassCastException, while a missing id only leaves the field null.
     */
    public CollageDrawBinding(View root) {
        super(null, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar_Collage_Draw);
        this.drawContainer = root.findViewById(R.id.fl_container_Collage_Draw);
        this.sizeSlider = root.findViewById(R.id.s_size_Collage_Draw);
        this.brushSizeText = root.findViewById(R.id.tv_size_Collage_Draw);
        this.colorsRecycler = root.findViewById(R.id.rv_colors_Collage_Draw);
        setRootTag(root);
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
        return false;
    }
}
