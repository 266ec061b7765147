/*
 * Holds the views of the picker tab layout, each looked up once by id from the root in the
 * constructor. The binding has no variables and no observable fields, so every data-binding hook
 * is a no-op that reports nothing changed or pending.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/**
 * Data binding of res/layout/fragment_pictures.xml (one picker tab), written by hand.
 * DataBinderMapperImpl builds it from the layout's root (tag layout/fragment_pictures_0).
 */
public class PicturesBinding extends ViewDataBinding {
    public final ViewGroup container;
    public final RecyclerView recyclerView;
    public final LottieAnimationView animationView;
    public final View emptyView;

    public PicturesBinding(View root) {
        super(null, root, 0);
        // The root must itself be a ViewGroup, or this cast throws ClassCastException.
        this.container = (ViewGroup) root;
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.animationView = root.findViewById(R.id.animationView);
        this.emptyView = root.findViewById(R.id.emptyView);
        // Tags the root with this binding so the binding can be fetched again from the view.
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false tells data binding that no variable id is accepted.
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
