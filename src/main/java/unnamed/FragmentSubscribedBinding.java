/*
 * Holds the views of the subscribed screen's layout, each looked up by id under the root once,
 * when the binding is built. No variables are bound, so every binding hook does nothing or returns
 * false. The public fields are how the screen reaches its views.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/**
 * Data binding of res/layout/fragment_subscribed.xml, written by hand (no code generation runs).
 * DataBinderMapperImpl builds it from the layout's root (tag layout/fragment_subscribed_0).
 */
public class FragmentSubscribedBinding extends ViewDataBinding {
    public final View backButton;
    public final TextView title;
    public final TextView body;
    public final View untrial;
    public final View manageButton;

    /**
     * A null component and 0 local fields mean nothing is observed. setRootTag tags the root with
     * this binding so that a data-binding lookup of that view returns it.
     */
    public FragmentSubscribedBinding(View root) {
        super(null, root, 0);
        this.backButton = root.findViewById(R.id.backButton);
        this.title = root.findViewById(R.id.title);
        this.body = root.findViewById(R.id.body);
        this.untrial = root.findViewById(R.id.untrial);
        this.manageButton = root.findViewById(R.id.manageButton);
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
