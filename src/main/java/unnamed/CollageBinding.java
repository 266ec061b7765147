/*
 * Holds the collage screen's toolbar, the frame that hosts the collage, and its five tool buttons,
 * each found once by id when the binding is built from the layout root. The layout has no
 * variables, so the data binding overrides never report changes.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/**
 * Data binding of res/layout/fragment_collage.xml, written by hand (no code generation runs);
 * DataBinderMapperImpl builds it. The five tool buttons are Layout, Filters, Draw, Text and Sticker
 * (CollageActionRunner 4 to 8), under the names FragmentCollage gives them.
 */
public class CollageBinding extends ViewDataBinding {
    public final MaterialToolbar toolbar;
    public final FrameLayout collageContainer;
    public final MaterialTextView layoutButton;
    public final MaterialTextView ratioButton;
    public final MaterialTextView borderButton;
    public final MaterialTextView textButton;
    public final MaterialTextView stickerButton;

    public CollageBinding(View root) {
        super(null, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar_Collage);
        this.collageContainer = root.findViewById(R.id.fl_container_Collage);
        // Field names and ids differ here: ratioButton takes the filters id and borderButton the
        // draw id, so code using those fields acts on the Filters and Draw buttons.
        this.layoutButton = root.findViewById(R.id.mtv_layout_Collage);
        this.ratioButton = root.findViewById(R.id.mtv_filters_Collage);
        this.borderButton = root.findViewById(R.id.mtv_draw_Collage);
        this.textButton = root.findViewById(R.id.mtv_text_Collage);
        this.stickerButton = root.findViewById(R.id.mtv_sticker_Collage);
        // Storing the binding on the root lets the data binding library find it again from that
        // view.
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
