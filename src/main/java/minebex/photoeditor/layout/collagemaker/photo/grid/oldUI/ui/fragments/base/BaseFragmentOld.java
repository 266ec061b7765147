/*
 * Concrete base fragment that owns an edit session made with the instance and lazily provides the
 * app context and the pictures and camera view models. Subclasses inflate through inflateView,
 * which stores the binding and reads the theme's customIconTint into iconTint; onDestroyView
 * clears the binding, so it is valid only while a view exists.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.CameraViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.PicturesViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.permission.BasePermissionFragment;

import unnamed.BindingHolder;
import unnamed.EditSession;
import unnamed.LazyFactory2;
import unnamed.LazyValue;
import unnamed.OldFragmentAction;
import unnamed.OldFragmentDelegate;
import unnamed.ViewBindingFactory;

public class BaseFragmentOld<T extends BindingHolder> extends BasePermissionFragment {
    public final LazyValue contextLazy$delegate;
    /**
     * Built directly in the constructor, so every instance gets its own new EditSession.
     */
    public final EditSession editSession;
    public final LazyValue picturesViewModelLazy$delegate;
    public final LazyValue lazyOne$delegate;
    public final LazyValue cameraLazy$delegate;
    public BindingHolder binding;
    public int iconTint;

    public BaseFragmentOld() {
        this.contextLazy$delegate = LazyKt.lazy(new OldFragmentAction(this, 0));
        new OldFragmentAction(this, 1);
        this.editSession = new EditSession();
        // The pictures model is a synchronized lazy, while the other two use NONE and do no
        // locking on first access.
        this.picturesViewModelLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new OldFragmentDelegate(this, 2));
        this.lazyOne$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyFactory2(18, this, new OldFragmentDelegate(this, 0)));
        this.cameraLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyFactory2(19, this, new OldFragmentDelegate(this, 1)));
    }

    public final CameraViewModel cameraViewModel() {
        return (CameraViewModel)this.cameraLazy$delegate.getValue();
    }

    public final Context getAppContext() {
        return (Context)this.contextLazy$delegate.getValue();
    }

    public final PicturesViewModel picturesViewModel() {
        return (PicturesViewModel)this.picturesViewModelLazy$delegate.getValue();
    }

    /**
     * Returns the binding root for the caller to hand back from onCreateView; attachToRoot is
     * false, so the root is not yet added to the container.
     */
    public final View inflateView(int layoutRes, LayoutInflater inflater, ViewGroup container) {
        BindingHolder inflated = ViewBindingFactory.mapper.b(layoutRes, inflater.inflate(layoutRes, container, false));
        this.binding = inflated;
        Context context = this.getContext();

        // Icon tint comes from the theme, black when there is no context
        int color;
        if (context != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                    (new int[]{R.attr.customIconTint})
            );

            // Index 0 is the single requested attribute; a theme without it yields the default 0.
            // The array is recycled right after, as TypedArray requires.
            color = typedArray.getColor(0, 0);
            typedArray.recycle();
        } else {
            color = -16777216;
        }

        this.iconTint = color;

        return inflated.root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }
}
