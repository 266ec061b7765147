/*
 * Binds the feedback screen: the constructor finds the toolbar, a progress bar, the issues list
 * layout, the text input and the submit button under the root and keeps them in final fields. No
 * variables or observed fields exist, so the overrides below never rebind anything and callers
 * fill and read the views directly.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/**
 * Data binding of res/layout/fragment_feedback.xml, written by hand (no code generation runs; no
 * variables). DataBinderMapperImpl builds it (tag layout/fragment_feedback_0).
 */
public class FragmentFeedbackBinding extends ViewDataBinding {
    public final MaterialToolbar toolbar;
    public final ProgressBar lpiRendering;
    public final LinearLayout llIssues;
    public final EditText feedbackInput;
    public final MaterialButton btnSubmit;

    public FragmentFeedbackBinding(View root) {
        // No binding component, and zero local fields, so no observable is ever registered.
        super(null, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.lpiRendering = root.findViewById(R.id.lpiRendering);
        this.llIssues = root.findViewById(R.id.llIssues);
        this.feedbackInput = root.findViewById(R.id.feedbackInput);
        this.btnSubmit = root.findViewById(R.id.btnSubmit);
        // Tags the root with this binding, which lets DataBindingUtil.getBinding(root) return it;
        // it runs last, so the binding is complete when found.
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

    /**
     * Always false, so a caller asking whether a rebind is pending is told that none is.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
