/*
 * Binds the exit screen: the constructor finds the exit and cancel buttons and a native ad view
 * under the root, and wraps the included toolbar in the nested Toolbar holder that finds its back
 * button. With no variables or observed fields, the data-binding overrides do nothing and report
 * no pending work.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/**
 * Data binding of res/layout/fragment_exit.xml, written by hand (no code generation runs; no
 * variables). DataBinderMapperImpl builds it (tag layout/fragment_exit_0).
 */
public class FragmentExitBinding extends ViewDataBinding {
    public final View btnExit;
    public final View btnCancel;
    public final Toolbar toolbar;
    public final minebex.photoeditor.layout.collagemaker.photo.grid.admob.natives.presentation.ui.AdNativeLargeView nativeAdView;

    /** The included toolbar's views. */
    public static final class Toolbar {
        public final View btnBack;

        /**
         * The lookup runs under the toolbar view only, so btnBack must lie inside it.
         */
        Toolbar(View root) {
            this.btnBack = root.findViewById(R.id.btnBack);
        }
    }

    public FragmentExitBinding(View root) {
        super(null, root, 0);
        this.btnExit = root.findViewById(R.id.btnExit);
        this.btnCancel = root.findViewById(R.id.btnCancel);
        // If no view has id toolbar, null reaches the Toolbar constructor and its findViewById
        // call throws a NullPointerException.
        this.toolbar = new Toolbar(root.findViewById(R.id.toolbar));
        this.nativeAdView = root.findViewById(R.id.nativeAdView);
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
