/*
 * Base fragment that keeps its inflated root view across view destruction and hands the same view
 * back when the fragment shows again, so on-screen state survives leaving and returning.
 * onCreateView either rebinds the cached root or inflates the layout, onViewCreated runs
 * onFirstViewReady once and onViewReady every time, and onDestroy drops the cache. The edit
 * session, app context and picture view model are built lazily on first access.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import org.koin.java.KoinJavaComponent;

import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.CameraViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.EditViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.FiltersViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.PictureViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.PicturesViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.TemplateViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.permission.BasePermissionFragment;

import unnamed.DrawableManager;

public abstract class BaseConsistentFragment<T extends ViewDataBinding> extends BasePermissionFragment {
    public final int layoutRes;
    public ViewDataBinding binding;
    /**
     * Survives onDestroyView, unlike binding; only onDestroy clears it, which lets the next
     * onCreateView reuse it.
     */
    public View rootView;
    /**
     * True once onFirstViewReady has run for the cached root; reset in onDestroy with rootView so
     * a recreated view initialises again.
     */
    public boolean initialized;
    public final Lazy<Context> contextLazy$delegate;
    public final Lazy<FragmentActivity> lazyHost$delegate;
    public final Lazy<DrawableManager> sessionLazy$delegate;
    public final Lazy<FiltersViewModel> lazyTwo$delegate;
    public final Lazy<PicturesViewModel> lazyThree$delegate;
    public final Lazy<PictureViewModel> pictureViewModelLazy$delegate;
    public final Lazy<CameraViewModel> lazyFive$delegate;

    public BaseConsistentFragment(int layoutRes) {
        this.layoutRes = layoutRes;
        this.contextLazy$delegate = LazyKt.lazy(() -> requireContext().getApplicationContext());
        this.lazyHost$delegate = LazyKt.lazy(() -> requireActivity());
        // Lazies without a mode are synchronized; the view model ones below (NONE) do no locking
        // and must be read from a single thread. The session is the app's shared component.
        this.sessionLazy$delegate = LazyKt.lazy(() -> new DrawableManager());
        // Koin view models held by the activity, but the picture one held by this fragment; the
        // pictures model is Koin's single instance.
        ViewModelLazyKt.viewModelForClass(this, Reflection.getOrCreateKotlinClass(EditViewModel.class), null, () -> requireActivity(), null, null, null);
        this.lazyTwo$delegate = ViewModelLazyKt.viewModelForClass(this, Reflection.getOrCreateKotlinClass(FiltersViewModel.class), null, () -> requireActivity(), null, null, null);
        this.lazyThree$delegate = KoinJavaComponent.inject(PicturesViewModel.class);
        this.pictureViewModelLazy$delegate = ViewModelLazyKt.viewModelForClass(this, Reflection.getOrCreateKotlinClass(PictureViewModel.class), null, () -> this, null, null, null);
        this.lazyFive$delegate = ViewModelLazyKt.viewModelForClass(this, Reflection.getOrCreateKotlinClass(CameraViewModel.class), null, () -> requireActivity(), null, null, null);
        ViewModelLazyKt.viewModelForClass(this, Reflection.getOrCreateKotlinClass(TemplateViewModel.class), null, () -> requireActivity(), null, null, null);
    }

    public final DrawableManager editSession() {
        return this.sessionLazy$delegate.getValue();
    }

    public final Context getAppContext() {
        return this.contextLazy$delegate.getValue();
    }

    public final PictureViewModel pictureViewModel() {
        return this.pictureViewModelLazy$delegate.getValue();
    }

    public final FiltersViewModel getFiltersViewModel() {
        return this.lazyTwo$delegate.getValue();
    }

    public final PicturesViewModel getPicturesViewModel() {
        return this.lazyThree$delegate.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View cachedRoot = this.rootView;
        if (cachedRoot != null) {
            // Reuse the view kept from an earlier creation and detach it from its old parent
            this.binding = DataBindingUtil.getBinding(cachedRoot);
            View currentRoot = this.rootView;
            ViewParent parent;
            if (currentRoot != null) {
                parent = currentRoot.getParent();
            } else {
                parent = null;
            }

            ViewGroup parentGroup = parent instanceof ViewGroup ? (ViewGroup)parent : null;
            if (parentGroup != null) {
                // Without this, adding the returned view to the new container would throw because
                // it still has a parent.
                parentGroup.removeView(this.rootView);
            }

            return cachedRoot;
        }

        // No cached view yet: inflate into the container without attaching, and keep the root so
        // later view recreations can reuse it.
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, this.layoutRes, container, false);
        this.binding = inflated;

        View root = inflated.getRoot();
        this.rootView = root;

        return root;
    }

    public abstract void onViewReady();

    public abstract void onFirstViewReady();

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.initialized = false;
        this.rootView = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!this.initialized) {
            this.initialized = true;
            // Example: the first show runs onFirstViewReady then onViewReady; after returning from
            // another screen, binding was nulled but rootView stayed, so only onViewReady runs on
            // the rebound view.
            this.onFirstViewReady();
        }

        this.onViewReady();
    }
}
