/*
 * Binds the collage-layout screen by looking up, under the root given to the constructor, a
 * toolbar, a preview frame, a tab strip, a panel root and a panel frame, and keeping each in a
 * final field for callers. The class declares no variables and no observed fields, so the
 * data-binding overrides below report nothing to do and executing bindings changes no view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/** Data binding of res/layout/fragment_collage_layout.xml, written by hand; DataBinderMapperImpl builds it. */
public class FragmentCollageLayoutBinding extends ViewDataBinding {
    public final MaterialToolbar toolbar;
    public final FrameLayout previewCard;
    public final TabLayout tabLayout;
    public final ViewGroup panelRoot;
    public final FrameLayout panelContainer;

    public FragmentCollageLayoutBinding(View root) {
        // A local field count of zero means no observables are registered, so nothing ever reaches
        // onFieldChange for this binding.
        super(null, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar_Collage_Layout);
        this.previewCard = root.findViewById(R.id.fl_preview_Collage_Layout);
        this.tabLayout = root.findViewById(R.id.tl_tabs_Collage_Layout);
        this.panelRoot = root.findViewById(R.id.ll_panel_Collage_Layout);
        this.panelContainer = root.findViewById(R.id.fl_panel_Collage_Layout);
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
