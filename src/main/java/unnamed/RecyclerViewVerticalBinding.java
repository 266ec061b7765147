/*
 * Exposes the vertical list layout's RecyclerView through the data binding base class; the layout
 * has no variables or observed fields, so every binding hook reports nothing and does nothing.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/** Data binding of res/layout/recycler_view_vertical.xml, written by hand; DataBinderMapperImpl builds it. */
public class RecyclerViewVerticalBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public RecyclerViewVerticalBinding(View root) {
        super(null, root, 0);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        // Tags the root so the data binding runtime can find this binding from the view later.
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
