/*
 * Binds the filters screen: the constructor finds a toolbar, a GL surface view for rendering, a
 * plain preview image, a panel frame and a tab strip under the root. No variables or observed
 * fields exist, so the data-binding overrides report no work and executeBindings touches no view.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import org.wysaid.view.ImageGLSurfaceView;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/**
 * Data binding of res/layout/fragment_filters.xml, written by hand (no code generation runs).
 * DataBinderMapperImpl builds it from the layout's root (tag layout/fragment_filters_0).
 */
public class FragmentFiltersBinding extends ViewDataBinding {
    public final MaterialToolbar toolbar;
    public final ImageGLSurfaceView surfaceView;
    public final ImageView previewImage;
    public final FrameLayout panel;
    /**
     * The field named recycler holds a TabLayout, found by id recycler; callers must treat it as
     * tabs.
     */
    public final TabLayout recycler;

    public FragmentFiltersBinding(View root) {
        // Zero local fields means nothing is observed and onFieldChange has no field to report.
        super(null, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.surfaceView = root.findViewById(R.id.surfaceView);
        this.previewImage = root.findViewById(R.id.previewImage);
        this.panel = root.findViewById(R.id.panel);
        this.recycler = root.findViewById(R.id.recycler);
        // Tags the root with this binding so DataBindingUtil.getBinding(root) can return it once
        // all lookups are done.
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
