/*
 * Binds the picture picker: the constructor finds, under the root, a toolbar, the selected-count
 * label, next and gallery buttons, a list, a tab strip with its pager and a banner frame. The
 * binding has no variables or observed fields, so setting a variable is refused and executing
 * bindings changes nothing; callers set the views directly.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/**
 * Data binding of res/layout/fragment_select_pictures.xml, written by hand (no code generation
 * runs). DataBinderMapperImpl builds it from the layout's root (tag layout/fragment_select_pictures_0).
 */
public class FragmentSelectPicturesBinding extends ViewDataBinding {
    public final MaterialToolbar toolbar;
    public final TextView tvSelectedCount;
    public final View btnNext;
    public final View btnOpenGallery;
    public final RecyclerView recyclerView;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    /**
     * A plain frame, found like the others; it is null if the layout has no view with this id.
     */
    public final FrameLayout bannerContainer;

    public FragmentSelectPicturesBinding(View root) {
        // No binding component and zero local fields: no observable is registered.
        super(null, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.tvSelectedCount = root.findViewById(R.id.tvSelectedCount);
        this.btnNext = root.findViewById(R.id.btnNext);
        this.btnOpenGallery = root.findViewById(R.id.btnOpenGallery);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.tabLayout = root.findViewById(R.id.tabLayout);
        this.viewPager = root.findViewById(R.id.viewPager);
        this.bannerContainer = root.findViewById(R.id.bannerContainer);
        // Tags the root with this binding so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns false for every id, the signal that this binding uses no variable of that id.
     */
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
