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

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import org.koin.java.KoinJavaComponent;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.CameraViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.EditViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.PicturesViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.permission.BasePermissionFragment;

import unnamed.DrawableManager;

public class BaseFragmentOld<T extends ViewDataBinding> extends BasePermissionFragment {
    public final Lazy<Context> contextLazy$delegate;
    /**
     * The app's shared component, built directly in the constructor, so every instance gets its
     * own.
     */
    public final DrawableManager editSession;
    public final Lazy<PicturesViewModel> picturesViewModelLazy$delegate;
    public final Lazy<EditViewModel> lazyOne$delegate;
    public final Lazy<CameraViewModel> cameraLazy$delegate;
    public T binding;
    public int iconTint;

    public BaseFragmentOld() {
        this.contextLazy$delegate = LazyKt.lazy(() -> requireContext().getApplicationContext());
        this.editSession = new DrawableManager();
        // The pictures model is Koin's single instance in a synchronized lazy, while the other two
        // are Koin view models held by the activity, in NONE lazies that do no locking on first
        // access.
        this.picturesViewModelLazy$delegate = KoinJavaComponent.inject(PicturesViewModel.class);
        this.lazyOne$delegate = ViewModelLazyKt.viewModelForClass(this, Reflection.getOrCreateKotlinClass(EditViewModel.class), null, () -> requireActivity(), null, null, null);
        this.cameraLazy$delegate = ViewModelLazyKt.viewModelForClass(this, Reflection.getOrCreateKotlinClass(CameraViewModel.class), null, () -> requireActivity(), null, null, null);
    }

    public final CameraViewModel cameraViewModel() {
        return this.cameraLazy$delegate.getValue();
    }

    public final Context getAppContext() {
        return this.contextLazy$delegate.getValue();
    }

    public final PicturesViewModel picturesViewModel() {
        return this.picturesViewModelLazy$delegate.getValue();
    }

    /**
     * Returns the binding root for the caller to hand back from onCreateView; attachToRoot is
     * false, so the root is not yet added to the container.
     */
    public final View inflateView(int layoutRes, LayoutInflater inflater, ViewGroup container) {
        T inflated = DataBindingUtil.inflate(inflater, layoutRes, container, false);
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

        return inflated.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }
}
