package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;

import java.io.File;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/**
 * Data binding of res/layout/fragment_explore_image.xml, written by hand (no code generation
 * runs): its one variable, imagePath, is shown in the image view when the binding executes with
 * dirty bit 1 set. DataBinderMapperImpl builds it (tag layout/fragment_explore_image_0).
 */
public class FragmentExploreImageBinding extends ViewDataBinding {
    public final View root;
    public final ImageView image;
    public String imagePath;
    public long dirtyFlags;

    public FragmentExploreImageBinding(View root) {
        super(null, root, 0);
        this.root = root;
        this.image = root.findViewById(R.id.image);
        setRootTag(root);
    }

    /** Tells observers of the binding that its variables changed. */
    public void notifyBindingChanged() {
        notifyChange();
    }

    /** Asks for executeBindings on the next frame. */
    public void scheduleRebind() {
        requestRebind();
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
        long flags;
        String path;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
            path = imagePath;
        }
        if ((flags & 1) != 0 && path != null) {
            Glide.with(image).load(new File(path)).into(image);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
